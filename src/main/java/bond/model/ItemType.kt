package bond.model

import app.currency.AnyOption
import app.currency.HalfYearOption
import app.currency.MonthlyOption
import app.currency.QuarterOption
import app.currency.ResourceString
import app.currency.YearOption2
import kotlinx.serialization.Serializable

/**
 * A listing's coupon-type filter (Filters.couponType): coupons paid once, twice, four or twelve
 * times a year, or ANY frequency. Declaration order is the order filters are offered in.
 */
@Serializable
enum class ItemType {
    ONCE, TWICE, QUARTERLY, MONTHLY, ANY;

    /** The label shown for this choice; the frequencies share CouponFrequency's labels. */
    fun text(): ResourceString = when (this) {
        ONCE -> YearOption2.YEAR
        TWICE -> HalfYearOption.INSTANCE
        QUARTERLY -> QuarterOption.INSTANCE
        MONTHLY -> MonthlyOption.INSTANCE
        ANY -> AnyOption.INSTANCE
    }
}
