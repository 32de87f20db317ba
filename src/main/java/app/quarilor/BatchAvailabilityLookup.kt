package app.quarilor

import bond.model.BondAvailability
import bond.model.BrokerType

/**
 * Batch cache lookup for multiple instruments.
 *
 * Uses the same key as [AvailabilityLookup]. Instruments without a cached entry
 * are reported as unavailable without an error.
 */
class BatchAvailabilityLookup(
    private val repository: BondSyncManager,
    private val isins: ArrayList<String>,
    private val brokerType: BrokerType,
) {
    suspend fun lookup(): Result<List<BondAvailability>> {
        repository.refreshIfStale()
        return runCatching {
            // One timestamp for the whole batch keeps every key on the same date.
            val today = repository.currentTimestamp()
            isins.map { isin ->
                val key = QuariLorKey(isin, brokerType, today)
                // Misses are never fetched here, so an uncached instrument reads as unavailable,
                // not as an error.
                repository.cache.get(key.key)?.let {
                    BondAvailability(isin, brokerType, it.isAvailable, it.assetId, it.isError)
                } ?: BondAvailability(isin, brokerType = brokerType, isAvailable = false, assetId = "", isError = false)
            }
        }
    }
}
