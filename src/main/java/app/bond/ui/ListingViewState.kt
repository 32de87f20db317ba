package app.bond.ui

import app.bond.ui2.PriceState
import bond.model.BondListing
import bond.model.Filters
import bond.model.ItemType

/**
 * Holds the applied filter, the coupon types with availability, the load state and the listings
 * the filter selects.
 */
data class ListingViewState(
	val filters: Filters,
	val couponTypesWithAvailability: Map<ItemType, Boolean>,
	val loadState: PriceState,
	val listings: List<BondListing> = emptyList(),
)
