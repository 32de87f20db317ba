/*
 * Saves the isShow flag from a settings event through userSettingsStore, logging rather than
 * throwing a failed save.
 */
package app.search

import app.logging.LoggerProvider
import garbevo.settings.BrokerEvent
import garbevo.settings.SettingsEvent

class UserSettingsSaver(
    private val viewModel: SearchViewModel,
    private val settings: BrokerEvent,
) {
    suspend operator fun invoke() {
        // The cast requires settings to be a SettingsEvent; otherwise ClassCastException escapes
        // uncaught.
        viewModel.userSettingsStore.saveSettings(
            (settings as SettingsEvent).isShow,
        ).onFailure { error ->
            LoggerProvider.instance.tag("SearchViewModel")
            LoggerProvider.instance.error(error, "SaveUserSettingsState")
        }
    }
}
