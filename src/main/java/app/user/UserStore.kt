package app.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The signed-in user's preferences file ("user"). */
class UserStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.userStore

    companion object {
        private val Context.userStore: DataStore<Preferences> by preferencesDataStore(name = "user")
    }
}
