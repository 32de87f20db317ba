/*
 * Exposes a DataStore of RecentIsinsDto stored in recent_isins.json and read and written through
 * RecentIsinsSerializer.
 */
package app.api

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

class RecentIsinsStorage(context: Context) : RecentIsinsStore {
    override val rawDataStore = context.recentIsinsStore

    companion object {
        private const val RECENT_ISINS_FILE = "recent_isins.json"

        /**
         * The dataStore delegate keeps a single instance per process for this file, as DataStore
         * requires.
         */
        private val Context.recentIsinsStore: DataStore<RecentIsinsDto> by dataStore(RECENT_ISINS_FILE, RecentIsinsSerializer.INSTANCE)
    }
}
