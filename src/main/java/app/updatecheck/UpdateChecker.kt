package app.updatecheck

import V4.UpdateCheckRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.update.UpdateSource
import bond.model.AppVersionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Checks for a newer app version at most once a day: when the stored next-check time has passed,
 * it loads the latest version, which the update prompt shows until the user answers it.
 */
class UpdateChecker(private val repository: UpdateCheckRepository) : ViewModel() {
    private val latestVersionState = MutableStateFlow<AppVersionInfo?>(null)

    /** The latest version to offer, or null when there is nothing to show. */
    val latestVersion: StateFlow<AppVersionInfo?> = latestVersionState.asStateFlow()

    init {
        viewModelScope.launch {
            if (repository.isReadyToCheck()) {
                repository.fetchLatestVersion()
                    .onSuccess { latestVersionState.value = it }
                    .onFailure { Timber.tag("UpdateChecker").e(it, "Error loading the latest version") }
            }
        }
    }

    /** Closes the prompt; "remind tomorrow" also puts the next check a day ahead. */
    fun onUpdateSource(source: UpdateSource) {
        latestVersionState.value = null
        if (source == UpdateSource.REMIND_TOMORROW) {
            viewModelScope.launch { repository.saveLastCheckTime() }
        }
    }
}
