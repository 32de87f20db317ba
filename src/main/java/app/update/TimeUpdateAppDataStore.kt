package app.update

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/** Keeps the time (epoch milliseconds) before which the app does not check for an update again. */
class TimeUpdateAppDataStore(context: Context) {
    private val dataStore: DataStore<Preferences> = context.timeUpdateStore

    /** The stored time, 0 when none was saved; a failed read comes back as a failed Result. */
    suspend fun readNextCheckTime(): Result<Long> = runCatching {
        dataStore.data.first()[NEXT_CHECK_TIME] ?: 0L
    }

    suspend fun saveNextCheckTime(time: Long): Result<Unit> = runCatching {
        dataStore.edit { it[NEXT_CHECK_TIME] = time }
        Unit
    }

    companion object {
        private val NEXT_CHECK_TIME = longPreferencesKey("next_check_time")
        private val Context.timeUpdateStore: DataStore<Preferences> by preferencesDataStore(name = "time_update_app")
    }
}
