package app.ixmerex

import app.ixmerex.IxmeRexSource
import timber.log.Timber

class SavePeriodChartCoroutine(
    private val viewModel: IxmeRexViewModel,
    private val param: IxmeRexSource
) {

    /**
     * Failures are logged and swallowed, and run discards the Result, so callers never see them.
     */
    private suspend fun settings() = viewModel.settingsBondChartStore.setPeriod(param)
        .onFailure { throwable ->
            Timber.tag("IxmeRexViewModel").d(throwable, "Error save period chart store")
        }

    suspend fun run() {
        settings()
    }
}
