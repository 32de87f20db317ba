/*
 * Keeps filters for each list as JSON in the shared listing DataStore, under one string key per
 * list id. listingFlow reads the raw text, observeFilters decodes it or falls back to DEFAULT, and
 * saveListing encodes and writes it.
 */
package app.filters

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import bond.model.Filters

class ListingFiltersStore(context: Context) {
    val listingStore = context.listingStore

    // Each list keeps its filters JSON under its own preferences key.
    fun listingFlow(listId: String): Flow<String?> {
        // For example, list id 7 gives the key "listing filters_7".
        val key = stringPreferencesKey("listing filters_".plus(listId))
        return listingStore.data
            .map { preferences -> preferences[key] }
            .flowOn(Dispatchers.IO)
    }

    /** The list's stored filters; DEFAULT while none are stored (text that does not decode throws). */
    fun observeFilters(listId: String): Flow<Filters> =
        listingFlow(listId).map { text -> text?.let { Json.decodeFromString(Filters.serializer(), it) } ?: Filters.DEFAULT }

    suspend fun saveListing(
        filters: Filters,
        listingId: String,
    ): Result<Unit> {
        // This must build the same key as listingFlow, including the space and underscore, or
        // saved filters are never read back.
        val key = stringPreferencesKey("listing filters_${listingId}")
        // Encoding and write failures come back as a failed Result instead of being thrown.
        return runCatching {
            withContext(Dispatchers.IO) {
                val stringifiedFilters = Json.encodeToString(Filters.serializer(), filters)
                listingStore.edit { preferences ->
                    preferences[key] = stringifiedFilters
                }
            }
        }
    }
}
