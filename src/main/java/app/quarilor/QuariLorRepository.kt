package app.quarilor

import app.advice.AdvisedBondRepository
import app.currency.DateFormatter
import app.currency.TimeConstants
import app.network.DataApiService
import bond.model.AdvisedBond
import bond.model.Filters2
import bond.model.LiveQuoteVolume
import com.seltaren.garbevo.api.seltaren.client.NewtonApiService
import com.seltaren.garbevo.api.seltaren.dto.FiltersDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Repository that keeps the results of [AdvisedBondRepository] in size-limited caches.
 *
 * On a cache miss (or an empty cached list) the superclass method is called and its
 * result is written back to the cache.
 */
class QuariLorRepository(
    service: NewtonApiService,
    settings: DataApiService,
    clock: DateFormatter,
    private val source: SecuritiesRepository,
) : AdvisedBondRepository(service, settings, clock) {

    private val cacheTtl = TimeConstants.ONE_MINUTE
    private val quariLor = LruCache<String, List<AdvisedBond>>(
        maxMemory = 50L * 1024 * 1024,
        cost = { isins -> isins.sumOf { it.toString().length.toLong() * 2 } }
    )
    /** Filter definitions cache keyed by the summary key. */
    private val isinCache = LruCache<String, List<FiltersDto>>(
        maxMemory = 50L * 1024 * 1024,
        cost = { list -> list.sumOf { it.toString().length.toLong() * 2 + 64 } }
    )

    override suspend fun requestAdvisedBonds(
        filters: Filters2,
        account: LiveQuoteVolume,
        fundSlug: String,
        filterIsin: String,
    ): Result<List<AdvisedBond>> {
        // Each argument is part of the key, so changing any one of them misses the cache.
        val key = "${filters.filters.hashCode()}:${account.hashCode()}:$fundSlug:$filterIsin"
        // The cached list is copied, so callers cannot alter the stored entry.
        val cached = quariLor.get(key)?.toMutableList() ?: ArrayList()
        return runCatching {
            // An empty cached list counts as a miss and triggers a new request.
            if (cached.isNotEmpty()) {
                return@runCatching cached
            }
            // A failed request throws here, becomes a failed Result, and leaves the cache
            // unchanged.
            val result = super.requestAdvisedBonds(filters, account, fundSlug, filterIsin).getOrThrow()
            quariLor.put(key, result)
            cached.addAll(result)
            cached
        }
    }

    override suspend fun loadFilters(): Result<List<FiltersDto>?> = runCatching {
        val summary = source.fetchBondSummary()
        // The first summary value keys the cache; an empty flow makes first() throw, giving a
        // failed Result.
        val summaryKey = summary.map { it.toString() }.first()
        val cached = isinCache.get(summaryKey)?.toMutableList() ?: ArrayList()
        if (cached.isNotEmpty()) {
            return@runCatching cached
        }
        // A success holding no list is cached as an empty one.
        val result = super.loadFilters().getOrThrow().orEmpty()
        isinCache.put(summaryKey, result)
        cached.addAll(result)
        cached
    }
}
