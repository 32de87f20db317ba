/*
 * Starts a search session by resetting list state, syncing volumes, clearing the tracked bonds and
 * two stored settings. It then runs the reset sequence that resetState also runs, with default
 * display options added before the user refresh.
 */
package app.search

import android.content.Context
import app.api.SettingKey
import bond.model.BondSource
import kotlinx.coroutines.flow.update

private suspend fun SearchViewModel.startSearch(context: Context) {
    bondListStore.resetListsState()
    volumesStore.syncVolumes()
    bondsInLists.clear()
    scheduleUiModelRepository.remove(SettingKey.ScheduleType)
    settingsUiModelRepository.remove(SettingKey.ShowTelegramAdviseView)
    calendarSyncPrompt.setDisplayAllowed()
    loadSearchHistory(context)
    selected.update { null }
    searchState.update { true }
    errorState.update { SearchViewModelHolder(null) }
    // Display options go back to fixed defaults, with SCB as the bond source.
    displayOptionsState.update { UserSettingsViewState(true, false, true, false, BondSource.SCB) }
    user.refresh()
    showBannerClueAdviserMatrix.load()
}
