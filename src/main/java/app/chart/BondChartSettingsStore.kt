/*
 * Keeps the bond chart's settings in one Preferences DataStore and exposes each as a Flow that
 * emits again whenever the stored data changes. The companion's preferencesDataStore delegate
 * gives a single store for the file, so every instance shares the same data. Each setter edits one
 * key and wraps the write in runCatching.
 */
package app.chart

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import bond.model.ChartType
import bond.model.Period
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The bond card chart's settings ("bond_chart_settings" preferences file): shown or hidden, price
 * or yield, and the period. Types are kept by name; unset or unknown names give the first entry.
 */
class BondChartSettingsStore(context: Context) {
    private val dataStore: DataStore<Preferences> = context.bondChartSettingsStore

    /** Shown unless the user hid it. */
    val isChartEnabled: Flow<Boolean> = dataStore.data.map { it[CHART_ENABLED] ?: true }

    /**
     * A renamed constant no longer matches its stored name and falls back to the first entry, so
     * reordering the entries changes that default.
     */
    val chartType: Flow<ChartType> = dataStore.data.map { prefs ->
        ChartType.entries.firstOrNull { it.name == prefs[CHART_TYPE] } ?: ChartType.entries.first()
    }

    val period: Flow<Period> = dataStore.data.map { prefs ->
        Period.entries.firstOrNull { it.name == prefs[PERIOD] } ?: Period.entries.first()
    }

    /**
     * A failed write comes back as a failure Result instead of throwing, so a caller that ignores
     * the return value loses the error.
     */
    suspend fun save(type: ChartType) = runCatching {
        dataStore.edit { it[CHART_TYPE] = type.name }
    }

    suspend fun setVisible(visible: Boolean) = runCatching {
        dataStore.edit { it[CHART_ENABLED] = visible }
    }

    suspend fun setPeriod(period: Period) = runCatching {
        dataStore.edit { it[PERIOD] = period.name }
    }

    companion object {
        private val CHART_ENABLED = booleanPreferencesKey("chart_enabled")
        private val CHART_TYPE = stringPreferencesKey("chart_type")
        private val PERIOD = stringPreferencesKey("period")
        private val Context.bondChartSettingsStore: DataStore<Preferences> by preferencesDataStore(name = "bond_chart_settings")
    }
}
