package bond.model

/**
 * Life-cycle status of a bond issue; parseDefaultReason (BondParsers.kt) maps the backend's
 * snake_case values onto these, and any other value onto Unknown.
 */
enum class BondStatus {
    RedemptionDefault,
    Expected,
    Suspended,
    Outstanding,
    BeingPlaced,
    Redeemed,
    EarlyRedeemed,
    Cancelled,
    Restructured,
    Exchanged,
    ApprovedByIssuer,
    Unknown
}
