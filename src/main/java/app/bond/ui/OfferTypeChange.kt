package app.bond.ui

import app.search.PriceRange

/**
 * Carries a new offer type. toString labels it OfferType, not OfferTypeChange.
 */
internal data class OfferTypeChange(
  val offerType: PriceRange,
) : CouponAdapter {
  override fun toString(): String = "OfferType(value=$offerType)"
}
