/*
 * Builds a property map for a watchlist selection and sends it as one "watchlist_selection"
 * analytics event. The counts, portfolio volume and display labels come in as arguments. Only the
 * sort entry is derived here, from the list's sort order.
 */
package app.search

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsParam
import bond.model.BondList
import bond.model.Money
import bond.model.SortOrder

private suspend fun SearchViewModel.trackWatchlistSelection(
    list: BondList,
    lists: Int,
    cardTypes: Int,
    payment: Money,
    isSpreadVisible: String,
    ratings: String,
    podcast: String
) {
    // The map is mutable so the SORT entry can be added after construction. Payment is stored in
    // its decimal form.
    val properties = mutableMapOf(
        AnalyticsParam.LIST_ID to list.id,
        AnalyticsParam.LIST_NAME to list.name,
        AnalyticsParam.CARD_TYPE to list.card.type.key(),
        AnalyticsParam.COUNT_WITH_PRICE to lists,
        AnalyticsParam.COUNT_WITH_QUANTITY to cardTypes,
        AnalyticsParam.PORTFOLIO_VOLUME_RUB to payment.toDecimal(),
        AnalyticsParam.SHOW_SPREAD to isSpreadVisible,
        AnalyticsParam.YIELD_TYPE to ratings,
        AnalyticsParam.COUPON_PER_YEAR to podcast
    )

    // Original order adds no SORT key. Each other order stores its own name, so SortOrder.Spread
    // gives SORT = "Spread".
    when (list.sorting.order) {
        SortOrder.Original -> Unit
        SortOrder.Rating -> properties[AnalyticsParam.SORT] = "Rating"
        SortOrder.Duration -> properties[AnalyticsParam.SORT] = "Duration"
        SortOrder.YieldEffective -> properties[AnalyticsParam.SORT] = "YieldEffective"
        SortOrder.Spread -> properties[AnalyticsParam.SORT] = "Spread"
        SortOrder.EffectivePremium -> properties[AnalyticsParam.SORT] = "EffectivePremium"
        SortOrder.Issuer -> properties[AnalyticsParam.SORT] = "Issuer"
        SortOrder.Date -> properties[AnalyticsParam.SORT] = "Date"
    }

    analytics.log(AnalyticsEvent(name = "watchlist_selection", properties = properties))
}
