package app.search

import app.result.BondResult
import kotlinx.coroutines.flow.combine

class MarketFlowContinuation(private val viewModel: SearchViewModel) {
    // The amount flow is requested before the bond summary flow.
    suspend operator fun invoke(
        result: BondResult)
    = viewModel.marketRepository.amountFlow().let { amounts ->
        combine(
            viewModel.securitiesRepository.fetchBondSummary(),
            amounts,
            PortfolioCombiner(result)
        )
    }
}
