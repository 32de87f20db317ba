/*
 * Observes all portfolio amount rows in the local database, maps them with AmountListMapper,
 * applies flowMap with PortfolioHoldingsComparator, and hands each result to SearchEventHandler
 * kind 0. collect suspends while the database flow stays open.
 */
package app.search

import app.api.LocalDatabase
import kotlinx.coroutines.flow.transform

internal suspend fun searchInitContinuation(viewModel: SearchViewModel) {
    (viewModel.bondPortfolioAmountStore as LocalDatabase).dao.observeAll()
        .transform(AmountListMapper)
        .flowMap(PortfolioHoldingsComparator(viewModel))
        .collect(SearchEventHandler(viewModel, 0))
}
