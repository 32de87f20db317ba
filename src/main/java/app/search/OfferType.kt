package app.search

import app.currency.AnyOption
import app.currency.NoCallsOption
import app.currency.NoOffersOption
import app.currency.ResourceString

/**
 * The adviser's offer filter (Filters.offerType). Declaration order is the ordinal order
 * CrashUploader.buildConsentSet reads: Any adds no constraint, WithoutCall excludes callable
 * bonds, WithoutOffer excludes both callable and putable ones.
 */
enum class OfferType {
    Any, WithoutCall, WithoutOffer;

    /** The label shown for this choice. */
    fun label(): ResourceString = when (this) {
        Any -> AnyOption.INSTANCE
        WithoutCall -> NoCallsOption.INSTANCE
        WithoutOffer -> NoOffersOption.INSTANCE
    }
}
