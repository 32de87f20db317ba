/*
 * Writes boolean and string settings, keyed by ListId, into a Preferences DataStore named
 * settings. Readers go through the public dataStore.
 */
package app.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class SettingsRepository(context: Context) : SettingsStore {
    val dataStore = context.prefsStore
    val rawDataStore get() = dataStore

    /**
     * A null value deletes the key rather than storing false, so readers see the setting as unset.
     */
    override suspend fun setBoolean(key: ListId, value: Boolean?) {
        // Each edit is one atomic read-modify-write of the whole preferences file.
        dataStore.edit { prefs ->
            val prefKey = booleanPreferencesKey(key.key)
            if (value == null) {
                prefs.remove(prefKey)
            } else {
                prefs[prefKey] = value
            }
        }
    }

    override suspend fun remove(key: ListId) {
        // Removes the value stored under the key's name through a string-typed key.
        dataStore.edit { it.remove(stringPreferencesKey(key.key)) }
    }

    override suspend fun setString(key: ListId, value: String) {
        dataStore.edit { it[stringPreferencesKey(key.key)] = value }
    }

    companion object {
        /**
         * Held by the delegate so every SettingsRepository on the same process shares one store
         * for the settings file.
         */
        private val Context.prefsStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
    }
}
