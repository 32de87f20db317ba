/*
 * Persists whether the bond chart is visible in the settings store, logging any failure at debug
 * level instead of passing it on.
 */
package app.ixmerex

import timber.log.Timber

class SaveVisibleChartCoroutine(
    private val viewModel: IxmeRexViewModel,
    private val param: Boolean
) {

    private suspend fun settings() = viewModel.settingsBondChartStore.setVisible(param)
        .onFailure { throwable ->
            Timber.tag("IxmeRexViewModel").d(throwable, "Error save visible chart store")
        }

    suspend fun run() {
        settings()
    }
}
