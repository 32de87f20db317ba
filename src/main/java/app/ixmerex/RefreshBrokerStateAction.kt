/*
 * Reloads IxmeRex data using the broker and flag currently held in yieldSettings.
 */
package app.ixmerex

internal class RefreshBrokerStateAction(
    private val viewModel: IxmeRexViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadIxmeRex(
            viewModel.yieldSettings.state.value.broker,
            viewModel.yieldSettings.state.value.flag,
        )
    }
}
