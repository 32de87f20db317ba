package app.search

import garbevo.settings.BrokerEvent
import app.event.BrokerFlagChanged
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Saves the flag carried by a [BrokerFlagChanged] event to the user settings.
 *
 * A failed save is only logged.
 *
 * @property viewModel The owning [SearchViewModel].
 * @property flag The [BrokerEvent] being processed.
 */
public class SaveFlagContinuation(
    private val viewModel: SearchViewModel,
    private val flag: BrokerEvent
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless flag is a BrokerFlagChanged, so only that event may be
        // routed here. A failed save is logged, not rethrown.
        viewModel.userSettingsRepository.saveBrokerFlag((flag as BrokerFlagChanged).enabled)
            .onFailure { error ->
                Timber.tag("SearchViewModel").e(error, "SaveUserSettingsState")
            }
    }
}
