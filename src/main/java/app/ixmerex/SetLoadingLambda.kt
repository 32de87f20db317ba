package app.ixmerex

import kotlinx.coroutines.flow.update

// Stores the loading flag, then reloads the card for the selected bond
class SetLoadingLambda(private val viewModel: IxmeRexViewModel) {
    suspend operator fun invoke(loading: Boolean) {
        viewModel.yieldSettingsState.update {
            it.copy(isLoading = loading)
        }
        val selectedBond = viewModel.yieldSettings.value.selectedBond
        // Passes the new flag directly instead of reading it back from yieldSettings.
        viewModel.loadIxmeRex(selectedBond, loading)
    }
}
