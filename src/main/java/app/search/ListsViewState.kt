/*
 * Holds one immutable snapshot of the lists screen: all bond lists and the active one, its bonds,
 * volumes in a chosen currency, portfolio amounts, banner, price-type, settings and view-mode
 * states, plus an optional today date.
 */
package app.search

import app.bond.ui.ItemType
import app.bond.ui.ViewMode
import app.state.ViewState
import app.time.CalendarDate
import bond.model.Bond
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.Currency
import bond.model.LiveQuoteVolumes
import garbevo.settings.UserSettingsViewState

data class ListsViewState(
    val viewState: ViewState,
    val lists: List<BondList>,
    val activeList: BondList,
    val bondInfos: List<Bond>,
    val volumeCcy: Currency,
    val volumes: LiveQuoteVolumes,
    val today: CalendarDate?,
    val portfolioAmounts: BondInListAmountCollection,
    val portfolioReportBannersState: PortfolioReportBannersState,
    val priceValueType: ItemType,
    val userSettingsViewState: UserSettingsViewState,
    val viewMode: ViewMode,
)
