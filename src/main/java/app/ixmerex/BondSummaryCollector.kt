/*
 * Turns each bond summary result into one optional adviser value for the downstream collector. It
 * re-reads the advised bonds for the summary's day and keeps only the one whose id matches
 * maxIncome.
 */
package app.ixmerex

import app.chart.Period
import app.data.DataResult
import bond.model.AdvisedBond
import bond.model.BondAdviser
import app.search.Filters
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.flow.FlowCollector

class BondSummaryCollector(
    private val collector: FlowCollector<BondAdviser?>,
    private val viewModel: IxmeRexViewModel,
    private val period: Period,
    private val filters: Filters,
    private val maxIncome: AdvisedBond
) : FlowCollector<DataResult<BondSummary>> {

    override suspend fun emit(value: DataResult<BondSummary>) {
        val bond = when (value) {
            is DataResult.Failure -> null
            is DataResult.Success -> viewModel.adviserRepository
                .advisedBonds(value.data.today, period, filters)
                .getOrNull()
                ?.find { it.id == maxIncome.id }
        }
        // A failed summary, a failed advisedBonds call or no matching id all emit null rather than
        // skipping the value.
        collector.emit(bond?.let { BondAdviser(it) })
    }
}
