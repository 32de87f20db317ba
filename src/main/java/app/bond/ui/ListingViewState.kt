package app.bond.ui

import app.listing.ListingState
import bond.model.Filters

/**
 * Holds the applied filter, the coupon types with availability, and the ListingState.
 */
data class ListingViewState(
	val currentFilter: Filters,
	val couponTypesWithAvailability: Map<*, *>,
	val state: ListingState,
)
