/*
 * Maps a summary result to a flow of bond lookups. An empty result is emitted once, unchanged. A
 * success result's summary supplies the "today" dates, which are used to fetch bonds filtered by
 * the given broker types. Each emission pairs those bonds with the original result.
 */
package app.ixmerex

import bond.model.BrokerType
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class BondSummaryLoader(
    private val viewModel: IxmeRexViewModel,
    private val filters: List<BrokerType>
) {
    suspend operator fun invoke(ti: BondResult<*>): Flow<BondResult<*>> = when (ti) {
        is EmptyResult -> flowOf(EmptyResult(ti.a))
        is SuccessResult -> {
            val dates = (ti.a as BondSummary).today
            val bondsFlow = viewModel.securitiesRepository.getBondsByIds(dates, filters)
            bondsFlow.map { bonds -> SuccessResult(bonds to ti) }
        }
    }
}
