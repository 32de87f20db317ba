/*
 * Saves the chosen chart type to the bond chart settings store. A failed save is only logged at
 * debug level and never rethrown.
 */
package app.ixmerex

import bond.model.ChartType
import timber.log.Timber

class SaveGraphTypeCoroutine(
    private val viewModel: IxmeRexViewModel,
    private val param: ChartType
) {

    private suspend fun settings() = viewModel.settingsBondChartStore.save(param)
        .onFailure { throwable ->
            Timber.tag("IxmeRexViewModel").d(throwable, "Error save graph type chart store")
        }

    suspend fun run() {
        settings()
    }
}
