package app.api

import androidx.datastore.preferences.core.stringPreferencesKey
import bond.model.GoogleId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The signed-in account: its Google id is kept under [ListId.GoogleId] in the settings. Reading
 * requires settings to be a SettingsRepository, as SettingsSource does.
 */
class NotificationSettingsStore(private val settings: SettingsStore) {
    /** The signed-in account, or null when nobody is signed in. */
    val userFlow: Flow<GoogleId?>
        get() = (settings as SettingsRepository).dataStore.data
            .map { prefs -> prefs[stringPreferencesKey(ListId.GoogleId.key)]?.takeIf { it.isNotEmpty() }?.let(::GoogleId) }

    suspend fun loadSettings(): GoogleId? = userFlow.first()

    /** Stores the account, or removes it for null. */
    suspend fun updateSettings(googleId: GoogleId?) {
        if (googleId == null) settings.remove(ListId.GoogleId)
        else settings.setString(ListId.GoogleId, googleId.id)
    }

    suspend fun clearSettings() {
        settings.remove(ListId.GoogleId)
    }
}
