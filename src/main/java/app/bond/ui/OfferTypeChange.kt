/*
 * A FilterChange holding one OfferType; its toString prints OfferType(value=…).
 */
package app.bond.ui

import app.search.OfferType

internal data class OfferTypeChange(
  val offerType: OfferType,
) : FilterChange {
  override fun toString(): String = "OfferType(value=$offerType)"
}
