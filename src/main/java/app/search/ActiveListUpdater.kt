package app.search

import app.api.PreferencesStore
import app.api.SettingsKey
import app.api.SettingsRepositoryImpl
import bond.model.BondList
import kotlinx.coroutines.CoroutineScope

internal class ActiveListUpdater(
  private val viewModel: SearchViewModel,
  private val listOf: BondList,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Requires this concrete store type; any other implementation throws ClassCastException here.
    val settingsRepository = viewModel.bondListStore as SettingsRepositoryImpl
    (settingsRepository.preferences as PreferencesStore).put(SettingsKey.ActiveListId, listOf.id)
  }
}
