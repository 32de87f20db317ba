/*
 * Loads listings for a filter set on the IO dispatcher and caches them by filter and by the
 * current securities summary. The key joins the filters' hash to the first value from isinSource's
 * summary flow. On a miss, awaitListingResult is awaited and its value stored. Any exception comes
 * back as a failed Result, and nothing is cached for it.
 */
package app.quarilor

import app.advice.BaseListingRepository
import app.currency.DateFormatter
import com.apollographql.apollo3.ApolloClient
import bond.model.BondListing
import bond.model.Filters2
import com.seltaren.garbevo.api.seltaren.client.ListingApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ListingRepository(
    service: ListingApiService,
    dateFormatter: DateFormatter,
    client: ApolloClient,
    private val isinSource: SecuritiesRepository,
) : BaseListingRepository(service, client, dateFormatter) {

    /**
     * A list's cost is two bytes per character of each listing's toString text.
     */
    private val listingCache = LruCache<String, List<BondListing>>(
        maxMemory = 50L * 1024 * 1024,
        cost = { listings -> listings.sumOf { it.toString().length.toLong() * 2 } }
    )

    suspend fun loadListings(filters: Filters2): Result<List<Any>> = withContext(
        Dispatchers.IO
    ) {
        runCatching {
            // Key: hash of the filters, then the first value of the securities flow.
            val cacheKey = buildString {
                append(filters.filters.hashCode())
                append(":")
                // first() suspends until the flow emits. An empty flow throws here, and
                // runCatching returns that as a failure.
                append(isinSource.fetchBondSummary().first())
            }

            listingCache.get(cacheKey) ?: awaitListingResult(this@ListingRepository, filters).getOrThrow().also { result ->
                listingCache.put(cacheKey, result)
            }
        }
    }

    companion object {
        private const val CACHE_VERSION = 0
    }
}
