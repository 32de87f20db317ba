package app.search

import app.currency.AnyOption3
import app.currency.FloaterOption
import app.currency.RegularOption
import app.currency.ResourceString

/**
 * The adviser's bond-kind filter (Filters.bondType). Declaration order is the ordinal order
 * CrashUploader.buildConsentSet reads: Any adds no constraint, Regular excludes convertible,
 * structured, subordinated, perpetual, zero-coupon and floating bonds, Floater keeps floaters only.
 */
enum class BondType {
    Any, Regular, Floater;

    /** The label shown for this choice. */
    fun label(): ResourceString = when (this) {
        Any -> AnyOption3.INSTANCE
        Regular -> RegularOption.INSTANCE
        Floater -> FloaterOption.INSTANCE
    }
}
