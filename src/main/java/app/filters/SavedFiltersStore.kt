/*
 * Gives access to one preferences DataStore kept in the "saved_filters" file.
 */
package app.filters

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** Filter sets the user saved ("saved_filters" preferences file). */
class SavedFiltersStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.savedFiltersStore

    companion object {
        /**
         * In the companion, so all instances share one DataStore for this file.
         */
        private val Context.savedFiltersStore: DataStore<Preferences> by preferencesDataStore(name = "saved_filters")
    }
}
