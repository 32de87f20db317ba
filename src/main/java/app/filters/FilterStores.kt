package app.filters

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate, so every ListingFiltersStore shares this one DataStore.
 */
val Context.listingStore: DataStore<Preferences> by preferencesDataStore(
    name = "listing_filters_data_store"
)
