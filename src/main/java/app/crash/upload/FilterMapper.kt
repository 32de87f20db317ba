package app.crash.upload

import bond.model.FilterName
import bond.model.Filters
import bond.model.Filters2
import bond.model.ItemType
import bond.model.Single
import bond.model.StringValue

/**
 * Turns the listing screen's filters into the filters the listing API takes: a coupon type other
 * than ANY becomes a couponPaymentFrequency filter on its payments a year (1, 2, 4 or 12), the
 * counts BaseListingRepository.filterPaymentFrequencies reads back; ANY adds none.
 */
object FilterMapper {
    fun map(filters: Filters): Filters2 {
        val frequency = when (filters.couponType) {
            ItemType.ONCE -> "1"
            ItemType.TWICE -> "2"
            ItemType.QUARTERLY -> "4"
            ItemType.MONTHLY -> "12"
            ItemType.ANY -> return Filters2(emptySet())
        }
        return Filters2(FilterName.CouponPaymentFrequency, Single(StringValue(frequency)))
    }
}
