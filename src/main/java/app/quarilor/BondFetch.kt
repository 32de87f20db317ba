package app.quarilor

import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import bond.model.BondList
import bond.model.GoogleId
import app.context.BondResult
import app.context.FailureResult
import app.context.SuccessResult

/**
 * Emits the cached share URI for the list when one exists for the summary's day,
 * otherwise creates a new share and caches its URI.
 */
class BondFetch(
    private val id: GoogleId,
    private val list: BondList,
    private val isins: List<String>,
    private val repository: SharedDataRepository
) {
    suspend operator fun invoke(result: BondResult<BondSummary>) = run {
        // An empty summary uses an empty day, so every empty result shares one key.
        val key = when (result) {
            is FailureResult -> CacheKey(id, list, isins, "")
            is SuccessResult -> CacheKey(id, list, isins, result.value.today)
        }
        val cached = repository.previewCache.get(key.key)

        // A cache hit skips share creation entirely.
        if (cached != null) {
            flowOf(SuccessResult(cached.uri))
        } else {
            repository
                .shareList(id, list, isins)
                .map { shareResult ->
                    if (shareResult is SuccessResult && shareResult.value != null) {
                        // Only successful shares with a ready preview are saved; failures pass
                        // through and are retried on the next call.
                        repository.previewCache.put(key.key, CachedUri(shareResult.value, key.key))
                    }
                    shareResult
                }
        }
    }
}
