/*
 * Receives values from several view-model flows and routes each by kind. Issuer bond results fill
 * the card list and settings and trigger a yield update, bond-list payloads update portfolio
 * lists, layout settings set the view mode, and live-quote results are applied as a market
 * snapshot. Each branch casts the untyped value without a check, so a collector must be attached
 * only to the flow whose values match its kind. Load failures are logged under the
 * IxmeRexViewModel tag and leave state untouched.
 */
package app.ixmerex

import app.bond.chart.MatrixViewMode
import app.bond.chart.ScheduleViewState
import app.bond.chart.TableViewMode
import app.bond.chart.ViewMode
import app.core.result.BondResult
import app.core.result.EmptyResult
import app.core.result.SuccessResult
import app.di.LoggerProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class IxmeRexCollector(
    private val viewModel: IxmeRexViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (val result = value as BondResult<List<IssuerBondInfo>>) {
                    is EmptyResult -> {
                        val logger = LoggerProvider.logger
                        logger.tag("IxmeRexViewModel")
                        val error = result.error
                        logger.error(error, "Issuer bonds data load error: ${error.message}")
                    }
                    is SuccessResult -> {
                        val bonds = result.data
                        viewModel.cardListState.update { bonds }
                        // Settings follow the first bond; an empty list sets them to null.
                        viewModel.cardSettingsState.update { bonds.firstOrNull() }
                        // The schedule mode mirrors the current layout, and table mode is always
                        // non-extended here.
                        val mode: ViewMode = when (viewModel.viewMode) {
                            ViewLayout.Matrix -> MatrixViewMode
                            ViewLayout.Table -> TableViewMode(isExtended = false)
                        }
                        viewModel.updateYields(ValueProvider(ScheduleViewState(mode), 2))
                    }
                }
            }
            1 -> {
                val payload = value as ExtendedPayload
                viewModel.portfolioState.update { current ->
                    if (payload.selectedList != null) {
                        current.copy(lists = payload.collection.items, activeList = payload.selectedList)
                    } else {
                        current.copy(lists = payload.collection.items)
                    }
                }
            }
            2 -> {
                // A null setting falls back to the Matrix layout.
                viewModel.viewMode = (value as ViewLayout?) ?: ViewLayout.Matrix
            }
            else -> {
                when (val result = value as BondResult<List<LiveQuote?>>) {
                    is EmptyResult -> {
                        val logger = LoggerProvider.logger
                        logger.tag("IxmeRexViewModel")
                        logger.error(result.error, "MarketRepository liveQuotes")
                    }
                    is SuccessResult -> {
                        viewModel.applyBondResults(MarketSnapshot(result.data))
                    }
                }
            }
        }
    }
}
