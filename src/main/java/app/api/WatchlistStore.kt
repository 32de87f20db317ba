package app.api

/** Stored order-size volumes of the watchlist and adviser quotes. */
interface WatchlistStore {
    /** Clears both stored volume lists. */
    suspend fun syncVolumes()
}
