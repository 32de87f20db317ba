/*
 * Pairs a sort field with a direction and defines eight presets. Yield, spread and effective
 * premium sort descending, and the rest sort ascending.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class BondSorting(val type: SortOrder, val order: SortDirection)
{
    companion object {
        val ISSUER_ASC = BondSorting(SortOrder.Issuer, SortDirection.Ascending)
        val RATING_ASC = BondSorting(SortOrder.Rating, SortDirection.Ascending)
        val YIELD_DESC = BondSorting(SortOrder.Yield, SortDirection.Descending)
        val DURATION_ASC = BondSorting(SortOrder.Duration, SortDirection.Ascending)
        val ORIGINAL_ASC = BondSorting(SortOrder.Original, SortDirection.Ascending)
        val DATE_ASC = BondSorting(SortOrder.Date, SortDirection.Ascending)
        val SPREAD_DESC = BondSorting(SortOrder.Spread, SortDirection.Descending)
        val EFFECTIVE_PREMIUM_DESC = BondSorting(SortOrder.EffectivePremium, SortDirection.Descending)

        /**
         * This list orders the presets differently from their declarations: ORIGINAL_ASC and
         * DATE_ASC come last, after SPREAD_DESC and EFFECTIVE_PREMIUM_DESC.
         */
        val ALL_SORTINGS = listOf(
            ISSUER_ASC,
            RATING_ASC,
            YIELD_DESC,
            DURATION_ASC,
            SPREAD_DESC,
            EFFECTIVE_PREMIUM_DESC,
            ORIGINAL_ASC,
            DATE_ASC
        )
    }
}
