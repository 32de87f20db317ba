package app.api

import androidx.datastore.core.DataStore

/** The stored list of recently opened ISINs. */
interface RecentIsinsStore {
    val rawDataStore: DataStore<RecentIsinsDto>
}
