package bond.model

/**
 * The name a listing filter is sent under (Filter.name); key is the wire name.
 */
enum class FilterName(val key: String) {
    Actual("actual"),
    Callable("callable"),
    Convertible("convertible"),
    CouponPaymentFrequency("couponPaymentFrequency"),
    Currency("currency"),
    Floater("floater"),
    ForQualifiedInvestor("forQualifiedInvestor"),
    Perpetual("perpetual"),
    PlacingType("placingType"),
    Putable("putable"),
    Sector("sector"),
    Structured("structured"),
    Subord("subord"),
    ZeroCoupon("zeroCoupon"),
}
