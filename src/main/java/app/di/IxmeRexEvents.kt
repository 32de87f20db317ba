package app.di

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import bond.model.BondInListAmount
import bond.model.BondList
import bond.model.ChartType
import bond.model.Period

/** The bond card screen as the place an analytics event comes from (sent as FROM). */
object IxmeRexSource {
    const val key: String = "ixme_rex"
}

/** A change to the recent-bonds list. */
enum class RecentListAction(val eventName: String) {
    AddToRecent("add_to_recent"),
    RemoveFromRecent("remove_from_recent"),
}

/** The recent list changed; [count] is its size after the change. */
fun recentListEvent(action: RecentListAction, count: Int, source: IxmeRexSource): AnalyticsEvent =
    AnalyticsEvent(
        action.eventName,
        mapOf(AnalyticsParam.COUNT to count, AnalyticsParam.FROM to source.key)
    )

/**
 * A bond was added to a user list that held [count] bonds. A held amount with both quantity and
 * price is sent as its value.
 */
fun addToListEvent(list: BondList, count: Int, bondName: String?, amount: BondInListAmount?): AnalyticsEvent {
    val params = mutableMapOf<AnalyticsParam, Any?>(
        AnalyticsParam.LIST_ID to list.id,
        AnalyticsParam.LIST_NAME to list.name,
        AnalyticsParam.COUNT to count,
        AnalyticsParam.BOND_NAME to bondName,
    )
    val quantity = amount?.quantity
    val price = amount?.price
    if (quantity != null && price != null) {
        params[AnalyticsParam.PORTFOLIO_VALUE] = quantity * price
    }
    return AnalyticsEvent("add_to_list", params)
}

/** A bond was removed from a user list that held [count] bonds. */
fun removeFromListEvent(list: BondList, count: Int): AnalyticsEvent =
    AnalyticsEvent(
        "remove_from_list",
        mapOf(AnalyticsParam.LIST_ID to list.id, AnalyticsParam.LIST_NAME to list.name, AnalyticsParam.COUNT to count)
    )

/** The amount held of a bond in a list changed (the same event the watchlist sends). */
fun amountChangedEvent(isin: String, source: IxmeRexSource, listId: String?): AnalyticsEvent =
    AnalyticsEvent(
        "update_position_info",
        mapOf(AnalyticsParam.ISIN to isin, AnalyticsParam.FROM to source.key, AnalyticsParam.LIST_ID to (listId ?: ""))
    )

/** The bond card chart was loaded for [period] with [chartType]. */
fun chartPeriodEvent(period: Period, chartType: ChartType): AnalyticsEvent =
    AnalyticsEvent(
        "chart_period",
        mapOf(AnalyticsParam.PERIOD to period.name, AnalyticsParam.YIELD_TYPE to chartType.name)
    )
