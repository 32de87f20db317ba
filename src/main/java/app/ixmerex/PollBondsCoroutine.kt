/*
 * Starts a bond refresh every REFRESH_INTERVAL while the given scope is active. Each load is
 * launched as its own child, so a slow load never delays the next tick.
 */
package app.ixmerex

import app.currency.TimeConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PollBondsCoroutine(
    private val viewModel: IxmeRexViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            scope.launch { LoadBondsCoroutine(viewModel).run() }
            delay(TimeConstants.REFRESH_INTERVAL)
        }
    }
}
