package app.adviser

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The adviser matrix's chosen filters ("adviser_filters" preferences file). */
class AdviserFiltersStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.adviserFiltersStore

    companion object {
        private val Context.adviserFiltersStore: DataStore<Preferences> by preferencesDataStore(name = "adviser_filters")
    }
}
