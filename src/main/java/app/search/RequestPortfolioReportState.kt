/*
 * Holds the load state and visibility of a portfolio report request, along with the optional user,
 * list, bond details and per-list amounts it uses.
 */
package app.search

import app.bond.ui.LoadState
import bond.model.BondInListAmountCollection
import app.bonds.BondInfo
import bond.model.BondList
import bond.model.UserProfile

data class RequestPortfolioReportState(
    val viewState: LoadState,
    val isShow: Boolean,
    val user: UserProfile?,
    val list: BondList?,
    val bondInfos: List<BondInfo>?,
    val portfolioAmounts: BondInListAmountCollection?
)
