package app.api

/** Writes app settings by key; SettingsRepository keeps them in the "settings" preferences file. */
interface SettingsStore {
    /** A null value removes the key. */
    suspend fun setBoolean(key: ListId, value: Boolean?)

    suspend fun remove(key: ListId)

    suspend fun setString(key: ListId, value: String)
}
