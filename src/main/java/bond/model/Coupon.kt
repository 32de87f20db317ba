/*
 * Pairs a nullable PriceLookup coupon with a nullable IdIndex source.
 */
package bond.model

import app.search.IdIndex

data class Coupon(
	val coupon: PriceLookup?,
	val source: IdIndex?,
)
