package app.advice

import app.quarilor.ListingRepository
import app.crash.upload.FilterMapper
import bond.model.BondListing
import bond.model.Filters
import com.seltaren.garbevo.api.seltaren.client.ListingApiService

class ListingFetchAction(
    private val source: ListingRepository,
    private val filter: Filters
) {
    /**
     * Errors from mapping the filter, the request or composing listings all come back as a failed
     * Result.
     */
    suspend fun fetch() = runCatching {
        val mapped = FilterMapper.map(filter)
        val listings = source.apiService.applyLastFilters(ListingApiService.FiltersBody(mapped.nameValues))
        composeListings(source, listings)
    }

    /**
     * The listings with the ids the backend answered, in its order; an id with no listing is
     * skipped.
     */
    private suspend fun composeListings(source: ListingRepository, ids: List<String>): List<BondListing> {
        val byId = source.mapListings(emptyList()).associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }
}
