/*
 * Keeps the view model's layout mode in step with the stored schedule settings.
 */
package app.ixmerex

class IxmeRexPoller(
    private val viewModel: IxmeRexViewModel,
) {
    suspend operator fun invoke() {
        viewModel.scheduleStore.getSettingsFlow()
            .collect(IxmeRexCollector(viewModel, kind = 2))
    }
}
