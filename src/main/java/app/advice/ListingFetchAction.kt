package app.advice

import app.quarilor.ListingRepository
import app.crash.upload.FilterMapper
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
        val listings = source.listingApi.getListings(ListingApiService.FiltersBody(mapped.filters))
        composeListings(source, listings)
    }
}
