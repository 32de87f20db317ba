/*
 * Loads bond summaries for the tickers' isin values, combines them with the selected broker, then
 * loads advised bonds using the current source's volumes. The result is collected into the view
 * model by the issuer-bond collector, with upstream work moved to the IO dispatcher.
 */
package app.ixmerex

import bond.model.BondIssue
import bond.model.LiveQuoteVolumes
import app.bond.flow.BondFlowTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class IxmeRexLoader(
    private val tickers: ArrayList<BondIssue>,
    private val viewModel: IxmeRexViewModel,
) {
    suspend operator fun invoke() {
        val symbols = ArrayList(tickers.map { it.isin })
        val source = viewModel.chartError.value
        // Without a current source, default volumes are used.
        val volumes = source?.volumes ?: LiveQuoteVolumes.DEFAULT
        val broker = viewModel.selectedBroker.value
        val summaryFlow = viewModel.securitiesRepository.fetchBondSummary()
            .transformLatest(BondSummaryLoader(viewModel, symbols, cont = null))
        val bondFlow = combineFlows(summaryFlow, broker, viewModel)
            .transformLatest(AdvisedBondsLoader(viewModel, volumes, cont = null))
        BondFlowTransform(bondFlow, viewModel, source, broker, 2)
            .flowOn(Dispatchers.IO)
            .collect(IxmeRexCollector(viewModel, kind = 0))
    }
}
