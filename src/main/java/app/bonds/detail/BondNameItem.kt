/*
 * Name list row; isFirst decides which modifier BondListItemContent builds for it, and its id
 * comes from itemTypeName.
 */
package app.bonds.detail

import app.bond.card.itemTypeName
import app.ixmerex.CardBondInfo
import app.broker.BrokerViewState

data class BondNameItem(
    val bondInfo: CardBondInfo,
    val isFirst: Boolean,
    val brokerViewState: BrokerViewState
) : ChartItem {
    override val id: String
        get() = itemTypeName(this)
}
