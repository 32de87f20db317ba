package app.search

import app.currency.AnyOption
import app.currency.HalfYearOption
import app.currency.MonthlyOption
import app.currency.QuarterOption
import app.currency.ResourceString
import app.currency.YearOption2

/**
 * The adviser's coupon-frequency filter (Filters.couponType). Declaration order is the ordinal
 * order CrashUploader.buildConsentSet reads: Any adds no constraint, the others ask for coupons
 * paid 1, 2, 4 or 12 times a year.
 */
enum class CouponType {
    Any, Year, HalfYear, Quarter, Monthly;

    /** The label shown for this choice; the frequencies share CouponFrequency's labels. */
    fun label(): ResourceString = when (this) {
        Any -> AnyOption.INSTANCE
        Year -> YearOption2.YEAR
        HalfYear -> HalfYearOption.INSTANCE
        Quarter -> QuarterOption.INSTANCE
        Monthly -> MonthlyOption.INSTANCE
    }
}
