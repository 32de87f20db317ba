package app.portfolio

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.api.BondListStore

/** Portfolio settings per bond list ("portfolio" preferences file), beside the lists themselves. */
class PortfolioStore(context: Context, val bondListStore: BondListStore) {
    val dataStore: DataStore<Preferences> = context.portfolioStore

    companion object {
        private val Context.portfolioStore: DataStore<Preferences> by preferencesDataStore(name = "portfolio")
    }
}
