/*
 * Adapts a flow of bond summary results into a flow of optional BondAdviser values by collecting
 * the source inside a new flow through BondSummaryCollector, one output per result.
 */
package app.ixmerex

import app.chart.Period
import app.data.DataResult
import bond.model.AdvisedBond
import bond.model.BondAdviser
import app.search.Filters
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun Flow<DataResult<BondSummary>>.mapToBondAdviser(
    viewModel: IxmeRexViewModel,
    filter: Filters,
    period: Period,
    bond: AdvisedBond
): Flow<BondAdviser?> = flow {
    collect(BondSummaryCollector(viewModel = viewModel, collector = this,  period = period, filters = filter, maxIncome = bond))
}
