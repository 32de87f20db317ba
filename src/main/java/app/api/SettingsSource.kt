package app.api

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsSource(private val prefs: SettingsStore) {
    /** The settings written by key (the card's schedule type by ScheduleTypeAction). */
    val settings: SettingsStore get() = prefs

    /**
     * Requires prefs to be a SettingsRepository; a missing value emits an empty string.
     */
    suspend fun settingsFlow(): Flow<String> =
        (prefs as SettingsRepository).dataStore.data
            .map { it[stringPreferencesKey(ListId.ScheduleType.key)] }
            .map { it.orEmpty() }
}
