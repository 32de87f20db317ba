package app.filters

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.search.Filters

class FilterRepository(private val context: Context) : FilterSource {
    /**
     * The whole Filters object is stored as one JSON string under this key, so each save replaces
     * the previous value.
     */
    private val filtersKey = stringPreferencesKey("filters")

    /** The stored filters; null while none are stored, or when the stored text does not decode. */
    val filters: Flow<Filters?> = context.filterStore.data.map { preferences ->
        preferences[filtersKey]?.let { runCatching { Json.decodeFromString(Filters.serializer(), it) }.getOrNull() }
    }

    // Stores the filters as JSON; failures are returned instead of thrown.
    suspend fun saveFilters(
        filters: Filters,
    ): Result<Unit> = runCatching {
        // Encoding and writing both run inside runCatching, so encoding errors also come back in
        // the Result.
        withContext(Dispatchers.IO) {
            val stringifiedFilters = Json.encodeToString(Filters.serializer(), filters)
            context.filterStore.edit { preferences ->
                preferences[filtersKey] = stringifiedFilters
            }
        }
    }

    companion object {
        /** One DataStore per process for this file. */
        private val Context.filterStore: DataStore<Preferences> by preferencesDataStore(
            name = "filters_data_store"
        )
    }
}
