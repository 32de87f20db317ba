/*
 * Keeps the search screen's state fresh by launching one refresh job per interval for as long as
 * the scope is active. Each job stamps today's date and, for an adviser list, refetches the
 * advised bonds through the current filter state. It then requests live quotes for the distinct
 * bonds from the search results and ixmeRexFlow, writing each quote batch into bondQuotes and both
 * bond lists. Jobs are launched, not awaited, so a slow job can overlap the next one.
 */
package app.search

import app.advice.AdvisedBondRepository
import app.currency.TimeConstants
import app.date.LocalDate2
import app.logging.LoggerProvider
import com.seltaren.garbevo.api.seltaren.dto.BondMarketInfo
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Periodically refreshes the advised bonds and the live quotes of the shown bonds.
class AdviserRefreshLoop(private val viewModel: SearchViewModel) {
    /**
     * Suspends until the scope is cancelled; the delay sits outside launch, so the interval runs
     * from one launch to the next, not from a job's completion.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            scope.launch {
                // The previous date is ignored; the value is always rebuilt from the current UTC
                // instant.
                viewModel.todayState.update { instant ->
                    Clock.systemUTC()
                        .instant()
                        .let(::LocalDate2)
                }

                // Read once, so the adviser and new-issues checks below use the same snapshot even
                // if the list changes while the job runs.
                val bondList = viewModel.searchResultsFlow.value.activeList
                if (bondList.isAdviser) {
                    // Any failure in the summary fetch, the cast or getOrThrow is logged and
                    // skipped, and the quote refresh below still runs.
                    runCatching {
                        val filtersState = viewModel.filtersFlow.value
                        val today = viewModel.securitiesRepository
                            .fetchBondSummary()
                            .first()
                            .today

                        // The cast throws ClassCastException unless adviserRepository is an
                        // AdvisedBondRepository; runCatching catches it.
                        val bonds = (viewModel.adviserRepository as AdvisedBondRepository)
                            .fetchBondsByFilter(
                                today,
                                filtersState.filters,
                                filtersState.volumes,
                            )
                            .getOrThrow()

                        val advisedState =
                            Adviser(
                                filters = filtersState.filters,
                                volumes = filtersState.volumes,
                                marketOption = filtersState.marketOption,
                                advisedBonds = bonds,
                                selection = filtersState.selection,
                            )
                        // Only advisedBonds come from the fetch; every other field is copied from
                        // the current filter state.
                        viewModel.applyFilterChange(advisedState)
                    }
                        .onFailure { error ->
                            LoggerProvider.instance.tag("SearchViewModel")
                            LoggerProvider.instance.error(error, "AdviserRepository advisedBonds")
                        }
                }

                val portfolioBonds = viewModel.ixmeRexFlow
                    .value
                    .bondInfos
                    .mapNotNull { BondMarketInfo(it.issuerName, it.issueDate) }

                // For a new-issues list the search results are left out, so only the ixmeRexFlow
                // bonds get quotes.
                val notNewBonds = if (bondList.isNewIssues) {
                    emptyList()
                } else {
                    viewModel.searchResultsFlow
                        .value
                        .bondInfos
                        .mapNotNull { BondMarketInfo(it.issuerName, it.issueDate) }
                }

                // distinct drops a bond listed in both sources, so it is requested once; with
                // nothing left, loadQuotes is not called.
                val bonds = (notNewBonds + portfolioBonds).distinct()
                if (bonds.isNotEmpty()) {
                    // Captured once and stored with every batch, so each entry records the volumes
                    // it was priced for.
                    val volumes = viewModel.searchResultsFlow.value.volumes
                    viewModel.marketRepository
                        .loadQuotes(orders = bonds, volumes = volumes)
                        .collect { bondWithQuotes ->
                            val quotes = bondWithQuotes.prices.mapNotNull { (volume, price) ->
                                price?.let { volume to it }
                            }.toMap()

                            // Adds or replaces only this order's entry; entries for other orders
                            // are kept, and a missing map starts empty.
                            viewModel.bondQuotes.compute { orderId, map ->
                                (map ?: mapOf()) +
                                    (bondWithQuotes.orderId to (volumes to quotes))
                            }

                            // Every ixmeRexFlow bond is passed the batch, and updatePrices decides
                            // which bonds it touches.
                            viewModel.ixmeRexFlow.update { ixmeRexViewState ->
                                val ixmeRexViewStateBondInfos =
                                    ixmeRexViewState.bondInfos.map { ixmeRexInfo ->
                                        ixmeRexInfo.updatePrices(bondWithQuotes)
                                    }

                                ixmeRexViewState.copy(
                                    bondInfos = ixmeRexViewStateBondInfos,
                                )
                            }

                            viewModel.searchResultsFlow
                                .update { searchResults ->
                                    searchResults.copy(
                                        bondInfos = searchResults.bondInfos.map { bondInfo ->
                                            bondInfo.updatePrices(bondWithQuotes)
                                        },
                                    )
                                }
                        }
                }
            }

            delay(TimeConstants.REFRESH_INTERVAL)
        }
    }
}
