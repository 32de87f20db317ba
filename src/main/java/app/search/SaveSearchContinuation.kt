package app.search

import garbevo.settings.BrokerEvent
import app.event.BrokerSelected
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Saves the broker carried by a [BrokerSelected] event to the user settings.
 *
 * A failed save is only logged.
 *
 * @property viewModel The owning [SearchViewModel].
 * @property request The [BrokerEvent] being processed.
 */
public class SaveSearchContinuation(
    private val viewModel: SearchViewModel,
    private val request: BrokerEvent
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless request is a BrokerSelected, so only that event may be
        // routed here. A failed save is logged, not rethrown.
        viewModel.userSettingsRepository.saveBroker((request as BrokerSelected).broker)
            .onFailure { error ->
                Timber.tag("SearchViewModel").e(error, "SaveUserSettingsState")
            }
    }
}
