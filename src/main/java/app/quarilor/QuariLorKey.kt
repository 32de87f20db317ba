package app.quarilor

import kotlinx.datetime.LocalDate
import bond.model.BrokerType

/**
 * Cache key combining the broker code, the ISIN and the date.
 *
 * @property key Composite string `"$broker$isin$today"`.
 */
class QuariLorKey(isin: String, brokerType: BrokerType, today: LocalDate) {
    /**
     * The date suffix makes each entry reachable only on the date it was written.
     */
    val key: String = when (brokerType) {
        BrokerType.ANY -> "any"
        BrokerType.SCB -> "scb"
        BrokerType.ALFA -> "alfa"
        BrokerType.VTB -> "vtb"
        BrokerType.TCS -> "tcs"
    } + isin + today
}
