package app.api

import bond.model.LiveQuoteVolumes
import kotlinx.coroutines.flow.Flow

/** Stored order-size volumes of the watchlist and adviser quotes. */
interface WatchlistStore {
    /** The adviser quotes' stored volumes; empty until one is stored and after syncVolumes. */
    val adviserVolumes: Flow<LiveQuoteVolumes>

    /** Stores the adviser quotes' volumes. */
    suspend fun saveAdviserVolumes(volumes: LiveQuoteVolumes)

    /** Clears both stored volume lists. */
    suspend fun syncVolumes()
}
