/*
 * Refreshes the card list section once and stamps the current time first. A market page streams
 * quotes for the current bond items into a Market section. A chart page waits for the first
 * successful bond summary and loads advised bonds for its day, period and filter. Any other page
 * state only gets the time stamp.
 */
package app.ixmerex

import app.data.DataResult
import com.seltaren.garbevo.api.seltaren.dto.BondMarketInfo
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import timber.log.Timber

class LoadBondsCoroutine(
    private val viewModel: IxmeRexViewModel
) {

    suspend fun run() {
        viewModel.currentTimeState.update { Clock.System.now() }
        val pageState = viewModel.cardList.value
        if (pageState !is ChartState) {
            if (pageState is MarketState) {
                val filter = pageState.filter
                val marketInfos = viewModel.bondItems.value.mapNotNull {
                    BondMarketInfo.invoke(it.bondCode, it.marketCode)
                }
                if (marketInfos.isNotEmpty()) {
                    // run does not return while this quote flow keeps emitting, and each emission
                    // goes to updateSection.
                    viewModel.marketRepository.marketQuotes(marketInfos, filter).collect { quotes ->
                        viewModel.updateSection(Market(quotes))
                    }
                }
            }
            return
        }
        try {
            val period = pageState.period
            val filters = pageState.filter
            val summary = viewModel.bondSummaryRepository.bondSummary()
                .filterIsInstance<DataResult.Success<BondSummary>>()
                .first()
                .data
            val advisedBonds = viewModel.adviserRepository
                .advisedBonds(summary.today, period, filters)
                .getOrThrow()
            viewModel.updateSection(AdvisedBonds(advisedBonds))
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops. Every other error, including
            // a failed advisedBonds result, is only logged and skips updateSection.
            if (e is CancellationException) throw e
            Timber.tag("IxmeRexViewModel").d(e, "AdviserRepository advisedBonds")
        }
    }
}
