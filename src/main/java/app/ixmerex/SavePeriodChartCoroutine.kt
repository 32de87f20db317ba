/*
 * Stores the selected chart period in the bond chart settings store. A failed write is logged at
 * debug level and not passed on to the caller.
 */
package app.ixmerex

import bond.model.Period
import timber.log.Timber

class SavePeriodChartCoroutine(
    private val viewModel: IxmeRexViewModel,
    private val param: Period
) {

    private suspend fun settings() = viewModel.settingsBondChartStore.setPeriod(param)
        .onFailure { throwable ->
            Timber.tag("IxmeRexViewModel").d(throwable, "Error save period chart store")
        }

    suspend fun run() {
        settings()
    }
}
