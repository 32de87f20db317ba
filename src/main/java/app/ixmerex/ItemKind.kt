package app.ixmerex

/**
 * The kind of a dated item of a bond's schedule (OptionInfo.title, a schedule event's kind). The
 * order counts: BondLabelLambda colours the kinds by ordinal (Call, Put, then Maturity).
 */
enum class ItemKind {
    Call,
    Put,
    Maturity,
}
