package app.bonds

/**
 * Облигация: set of data
 */
data class Bond(
    val isin: String,
    val info: BondInfo?,
    val yields: List<YieldInfo>?,
    val daily: BondDaily?,
    val schedule: BondSchedule?,
    val ratings: CompositeRatings?,
    val guarantorsCompositeRatings: GuarantorsCompositeRatings?,
    val guarantors: List<Guarantor>?,
    val issuerInfo: IssuerInfo?,
    val defaults: List<BondDefault>?,
    val ratingsHistory: List<DatedChanges>?
)
