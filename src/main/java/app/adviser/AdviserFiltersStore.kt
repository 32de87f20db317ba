package app.adviser

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.filters.FilterRepository
import bond.model.BrokerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The adviser matrix's chosen filters ("adviser_filters" preferences file). */
class AdviserFiltersStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.adviserFiltersStore

    /** The adviser matrix's filters (bond type, offer, coupon, currency, non-qualified). */
    val filterRepository = FilterRepository(context)

    /** Whether the bond card's favourites control is on; off until it has been stored. */
    val isFavoritesEnabled: Flow<Boolean> = dataStore.data.map { it[IS_FAVORITES_ENABLED] ?: false }

    /** The broker the bond card opens bonds at (stored by name); T-Bank until one has been stored or when the name is unknown. */
    val preferredBroker: Flow<BrokerType> =
        dataStore.data.map { prefs -> BrokerType.entries.firstOrNull { it.name == prefs[PREFERRED_BROKER] } ?: BrokerType.TCS }

    /** Stores [broker] as the one the bond card opens bonds at. */
    suspend fun savePreferredBroker(broker: BrokerType) {
        dataStore.edit { it[PREFERRED_BROKER] = broker.name }
    }

    companion object {
        private val IS_FAVORITES_ENABLED = booleanPreferencesKey("is_favorites_enabled")
        private val PREFERRED_BROKER = stringPreferencesKey("preferred_broker")
        private val Context.adviserFiltersStore: DataStore<Preferences> by preferencesDataStore(name = "adviser_filters")
    }
}
