/*
 * Collects a stored preference value from the settings DataStore and passes each emission to
 * SearchEventHandler; the cast requires settingsStore to be a SettingsStoreImpl.
 */
package app.search

import app.api.ListId
import app.settings.PreferenceFlow
import app.settings.SettingsStoreImpl

class ShowTelegramAdviseCoroutine(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        val settings = viewModel.settingsStore as SettingsStoreImpl
        PreferenceFlow(settings.dataStore.data, ListId.ShowTelegramAdviseView, 0)
            .collect(SearchEventHandler(viewModel, 6))
    }
}
