package app.api

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that DualModeCollector puts between the settings preferences and its downstream: each
 * Preferences value is passed on as the value stored under [listId]'s key, read as a Boolean in
 * mode 0 and as a String in mode 1 (null while the key is unset).
 */
class PreferenceEditAdapter(
    private val downstream: FlowCollector<Any?>,
    private val listId: ListId,
    private val mode: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            when (mode) {
                0 -> value[booleanPreferencesKey(listId.key)]
                else -> value[stringPreferencesKey(listId.key)]
            }
        )
    }
}
