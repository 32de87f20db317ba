/*
 * Empty summaries are re-emitted. For a success, it looks up securities data for this one isin and
 * wraps the result in FlowWithIsin.
 */
package app.ixmerex

import app.bond.flow.FlowWithIsin
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class LoadAvailabilityAction(
    private val viewModel: IxmeRexViewModel,
    private val isin: String,
) {
    suspend operator fun invoke(result: BondResult<BondSummary>): Flow<*> =
        when (result) {
            is EmptyResult -> {
                flowOf(EmptyResult(result.a))
            }
            is SuccessResult -> {
                // The one-element list limits the lookup to this isin, dated by the summary's
                // today value.
                FlowWithIsin(
                    12,
                    viewModel.securitiesRepository
                        .getBondsByIds(
                            result.a.today,
                            listOf(isin),
                        ),
                    isin,
                )
            }
        }
}
