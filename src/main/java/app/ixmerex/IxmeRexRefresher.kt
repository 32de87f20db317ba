/*
 * Watches bond lists, drops emissions whose selector key is unchanged, switches to the latest
 * operation result, and pushes each payload into portfolio state.
 */
package app.ixmerex

import app.bond.flow.OperationResultHandler
import app.bond.ui.SwitchLambda
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest

class IxmeRexRefresher(
    private val viewModel: IxmeRexViewModel,
) {
    suspend operator fun invoke() {
        viewModel.bondListStore.observeBondLists()
            .distinctUntilChangedBy(SwitchLambda(5, viewModel))
            .flatMapLatest(OperationResultHandler(null, viewModel, 4))
            .collect(IxmeRexCollector(viewModel, 1))
    }
}
