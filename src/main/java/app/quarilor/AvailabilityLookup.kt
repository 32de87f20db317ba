package app.quarilor

import app.advice.BaseBondChecker
import bond.model.BondAvailability
import bond.model.BrokerType

/**
 * Single-instrument cache lookup.
 *
 * Checks the repository cache for a [CachedBondAvailability] using the key from
 * [QuariLorKey]. Returns the cached value if present; otherwise fetches a fresh
 * result via [BaseBondChecker.fetchByProvider] and writes it back to the cache.
 */
class AvailabilityLookup(
    private val repository: BondSyncManager,
    private val isin: String,
    private val brokerType: BrokerType,
) {
    suspend fun lookup(): Result<BondAvailability> {
        // The refresh runs outside runCatching, so its exceptions reach the caller instead of a
        // failed Result.
        repository.refreshIfStale()
        return runCatching {
            val key = QuariLorKey(isin, brokerType, repository.currentTimestamp())
            val cached = repository.cache.get(key.key)
            if (cached != null)
                // A null cached assetId is returned as an empty string.
                return@runCatching BondAvailability(isin, brokerType, cached.isAvailable, cached.assetId.orEmpty(), cached.isError)
            val fresh = repository.fetchByProvider(isin, brokerType).getOrThrow()
            // Only successful fetches are stored; a failure throws before put.
            repository.cache.put(key.key, CachedBondAvailability(fresh.isAvailable, fresh.isError, fresh.assetId, key.key))
            fresh
        }
    }
}
