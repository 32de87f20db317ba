package app.quarilor

import app.advice.BaseListingRepository
import app.currency.DateFormatter
import com.apollographql.apollo3.ApolloClient
import bond.model.Filters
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

    private val listingCache = Y5.G.g(50L * 1024 * 1024, E7.u_2(6))

    suspend fun loadListings(filters: Filters): Result<List<Any>> = withContext(
        Dispatchers.IO
    ) {
        runCatching {
            // Key: hash of the filter's query, then the first value of the securities flow.
            val cacheKey = buildString {
                append(filters.query.hashCode())
                append(":")
                // first() suspends until the securities flow emits, and a new emitted value gives
                // a new key for the same query.
                append(isinSource.fetchBondSummary().filterFlows().first())
            }

            // On a miss, getOrThrow makes a failed lookup a failed Result through runCatching, and
            // nothing is stored.
            listingCache.d(cacheKey) ?: awaitListingResult(filters).getOrThrow().also { result ->
                listingCache.j(cacheKey, result)
            }
        }
    }

    companion object {
        private const val CACHE_VERSION = 0
    }
}
