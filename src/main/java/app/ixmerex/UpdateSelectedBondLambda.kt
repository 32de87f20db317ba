package app.ixmerex

import bond.model.SelectedBond
import kotlinx.coroutines.flow.update

// Stores the selected bond, then reloads the card with the current loading flag
class UpdateSelectedBondLambda(private val viewModel: IxmeRexViewModel) {
    suspend operator fun invoke(bond: SelectedBond) {
        viewModel.yieldSettingsState.update {
            it.copy(selectedBond = bond)
        }
        // The bond comes from the argument; only the loading flag is read from yieldSettings.
        val loading = viewModel.yieldSettings.value.isLoading
        viewModel.loadIxmeRex(bond, loading)
    }
}
