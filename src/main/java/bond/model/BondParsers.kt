/*
 * Holds shared helpers: difference returns end minus start, e.g. (2.0, 5.0) gives 3.0, or null if
 * either is missing.
 */
package bond.model

fun difference(start: Double?, end: Double?): Double? {
    if (start == null || end == null) return null
    return end - start
}

/**
 * Matching is case-sensitive; null stays null, while any unlisted non-null string becomes
 * BondStatus.Unknown.
 */
fun parseDefaultReason(value: String?): BondStatus? = when (value) {
    "redemption_default" -> BondStatus.RedemptionDefault
    "expected" -> BondStatus.Expected
    "suspended" -> BondStatus.Suspended
    "outstanding" -> BondStatus.Outstanding
    "being_placed" -> BondStatus.BeingPlaced
    "redeemed" -> BondStatus.Redeemed
    "early_redeemed" -> BondStatus.EarlyRedeemed
    "cancelled" -> BondStatus.Cancelled
    "restructured" -> BondStatus.Restructured
    "exchanged" -> BondStatus.Exchanged
    "approved_by_issuer" -> BondStatus.ApprovedByIssuer
    null -> null
    else -> BondStatus.Unknown
}

/**
 * Lowercases first, so "STABLE" maps to Stable; null or any other text gives null.
 */
fun parseOutlook(value: String?): Outlook? = when (value?.lowercase()) {
    "stable" -> Outlook.Stable
    "positive" -> Outlook.Positive
    "negative" -> Outlook.Negative
    else -> null
}
