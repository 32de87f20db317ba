package bond.model

/**
 * The field a bond list is sorted by (BondSorting.type). Stored by constant name; the sort menu
 * labels follow this declaration order.
 */
enum class SortOrder {
    Rating, Duration, Yield, Spread, EffectivePremium, Issuer, Original, Date
}
