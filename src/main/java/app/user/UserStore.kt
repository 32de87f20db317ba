/*
 * Reads and writes the signed-in user's display settings in one Preferences DataStore. Each
 * boolean setting is a flow built by flag and written by set. The broker is stored by its enum
 * name and read back by matching that name. Every flow emits only when its own value changes.
 */
package app.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import bond.model.BrokerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's preferences file ("user"): the display settings of the settings sheet
 * (UserSettingsViewState), each kept under its own key; unset ones give UserSettingsViewState's
 * defaults.
 */
class UserStore(context: Context) {
    /**
     * The preferencesDataStore delegate gives one store per process for the file "user". Separate
     * UserStore instances therefore share it.
     */
    val dataStore: DataStore<Preferences> = context.userStore

    /**
     * All three flags default to false until they are first set.
     */
    val onlyMoexIssuers: Flow<Boolean> = flag(ONLY_MOEX_ISSUERS, false)
    val showBannerTradedBonds: Flow<Boolean> = flag(SHOW_BANNER_TRADED_BONDS, false)
    val nameIssuerAndIssue: Flow<Boolean> = flag(NAME_ISSUER_AND_ISSUE, false)

    /** The chosen broker; an unset or unknown name gives SCB. */
    val brokerType: Flow<BrokerType> = dataStore.data
        .map { prefs -> BrokerType.entries.firstOrNull { it.name == prefs[BROKER_TYPE] } ?: BrokerType.SCB }
        .distinctUntilChanged()

    suspend fun setOnlyMoexIssuers(value: Boolean) = set(ONLY_MOEX_ISSUERS, value)
    suspend fun setShowBannerTradedBonds(value: Boolean) = set(SHOW_BANNER_TRADED_BONDS, value)
    suspend fun setNameIssuerAndIssue(value: Boolean) = set(NAME_ISSUER_AND_ISSUE, value)
    /**
     * Only the constant's name is stored. A renamed constant no longer matches, and the setting
     * falls back to SCB.
     */
    suspend fun setBrokerType(value: BrokerType) {
        dataStore.edit { it[BROKER_TYPE] = value.name }
    }

    /**
     * distinctUntilChanged keeps edits to other keys from re-emitting this flag.
     */
    private fun flag(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> =
        dataStore.data.map { it[key] ?: default }.distinctUntilChanged()

    private suspend fun set(key: Preferences.Key<Boolean>, value: Boolean) {
        dataStore.edit { it[key] = value }
    }

    companion object {
        private val ONLY_MOEX_ISSUERS = booleanPreferencesKey("use_only_moex_issuers")
        private val SHOW_BANNER_TRADED_BONDS = booleanPreferencesKey("show_banner_traded_bonds_visibility")
        private val NAME_ISSUER_AND_ISSUE = booleanPreferencesKey("name_issuer_and_issue")
        private val BROKER_TYPE = stringPreferencesKey("broker_type")
        private val Context.userStore: DataStore<Preferences> by preferencesDataStore(name = "user")
    }
}
