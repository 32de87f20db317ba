package app.prices

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.bond.ui.PriceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * How amounts held are priced (in currency or in percent of nominal), kept by name in the
 * "price_value_type" preferences file. Unset or unknown names give the first PriceType.
 */
class PriceValueTypeStore(context: Context) {
    private val dataStore: DataStore<Preferences> = context.priceValueTypeStore

    val valueType: Flow<PriceType> = dataStore.data.map { prefs ->
        val name = prefs[VALUE_TYPE]
        PriceType.entries.firstOrNull { it.name == name } ?: PriceType.entries.first()
    }

    suspend fun save(type: PriceType) {
        dataStore.edit { it[VALUE_TYPE] = type.name }
    }

    companion object {
        private val VALUE_TYPE = stringPreferencesKey("price_value_type")
        private val Context.priceValueTypeStore: DataStore<Preferences> by preferencesDataStore(name = "price_value_type")
    }
}
