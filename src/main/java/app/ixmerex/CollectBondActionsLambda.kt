package app.ixmerex

import app.bond.flow.BondFlowLambda
import bond.model.BrokerType
import kotlinx.coroutines.CoroutineScope

// Collects the rating state for as long as the scope lives
class CollectBondActionsLambda(
    private val viewModel: IxmeRexViewModel,
    private val bondActions: BrokerType
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Does not return while ratingState keeps emitting; the caller stays suspended here.
        viewModel.ratingState.collect(
            BondFlowLambda(21, viewModel, bondActions)
        )
    }
}
