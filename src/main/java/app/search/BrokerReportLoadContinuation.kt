/*
 * Loads a broker report into a new bond list. It first sets the search results to loading, logs an
 * analytics event naming the broker, then parses the report through the portfolio repository. On
 * success the view state returns to idle, and the parsed list is added with its amounts under a
 * name passed through getUniqueName against the current lists. On failure the error is logged and
 * becomes the view state.
 */
package app.search

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.BrokerAnalyticsEvent
import app.text.getUniqueName
import app.viewstate.ViewStateError
import app.viewstate.ViewStateIdle
import app.viewstate.ViewStateLoading
import bond.model.BrokerReportFile
import bond.model.BrokerType
import kotlinx.coroutines.flow.update
import timber.log.Timber

class BrokerReportLoadContinuation(
    private val viewModel: SearchViewModel,
    private val broker: BrokerType,
    private val reportRequest: BrokerReportFile)
{
    suspend operator fun invoke() {
        viewModel.searchResultsState.update { it.copy(viewState = ViewStateLoading(true)) }
        viewModel.analytics.log(AnalyticsEvent("load_broker_report", mapOf(AnalyticsParam.BROKER to broker.name)))
        viewModel.portfolioRepository.executeSafely(broker, reportRequest).onSuccess { parsed ->
            viewModel.searchResultsState.update { it.copy(viewState = ViewStateIdle) }
            val name = parsed.list.name.getUniqueName(viewModel.listsFlow.value.toList())
            val newList = parsed.list.copy(name = name)
            viewModel.addBondToList(
                newList,
                parsed.portfolioAmounts,
                BrokerAnalyticsEvent(parsed.brokerType)
            )
        }.onFailure { e ->
            Timber.tag("SearchViewModel").e(e, "PortfolioRepository parseBrokerReport")
            viewModel.searchResultsState.update { it.copy(viewState = ViewStateError(e)) }
        }
    }
}
