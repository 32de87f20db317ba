package app.search

import app.currency.FloaterOption
import app.currency.AnyOption3
import app.currency.NonQual
import app.currency.RegularOption
import app.currency.ResourceString
import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Bond adviser search filters.
 *
 * [describe] renders a comma-separated list of the active filters.
 */
@Serializable
@SerialName("com.seltaren.garbevo.ui.search.model.BondAdviser.Filters")
public data class Filters(
    public val bondType: BondType,
    public val offerType: OfferType,
    public val couponType: CouponType,
    public val currencyType: CurrencyType = CurrencyType.Any,
    public val forNonQualified: Boolean
) {
    /**
     * Renders the active filters as a single comma-separated string.
     *
     * Filters that are in the `Any` state are omitted; every label after the first one is
     * lower-cased.
     *
     * @param context Used to resolve every [ResourceString] to a localized string.
     */
    public fun describe(context: Context): String {
        // Labels are appended in a fixed order: bond type, offer, coupon, currency, then
        // non-qualified. The first label present keeps its case; each later one gets a comma
        // prefix and is lower-cased.
        var result = when (bondType) {
            // Any adds nothing, so the next active filter becomes the first label. With every
            // filter at Any and forNonQualified false, the result is an empty string.
            BondType.Any -> ""
            BondType.Regular -> RegularOption.INSTANCE.format(context)
            BondType.Floater -> FloaterOption.INSTANCE.format(context)
            BondType.Any -> AnyOption3.INSTANCE.format(context)
        }
        result = when (offerType) {
            OfferType.Any -> result
            OfferType.WithoutOffer, OfferType.WithoutCall -> {
                // Locale.ROOT keeps lower-casing independent of the device locale, for example the
                // Turkish dotted and dotless i.
                val removed = if (result.isNotEmpty()) {
                    ", " + offerType.label().format(context).lowercase(Locale.ROOT)
                } else {
                    offerType.label().format(context)
                }
                result + removed
            }
        }
        result = when (couponType) {
            CouponType.Any -> result
            else -> {
                val removed = if (result.isNotEmpty()) {
                    ", " + couponType.label().format(context).lowercase(Locale.ROOT)
                } else {
                    couponType.label().format(context)
                }
                result + removed
            }
        }
        result = when (currencyType) {
            CurrencyType.Any -> result
            else -> {
                val removed = if (result.isNotEmpty()) {
                    ", " + currencyType.label().format(context).lowercase(Locale.ROOT)
                } else {
                    currencyType.label().format(context)
                }
                result + removed
            }
        }
        // Example: Floater with only forNonQualified also set gives the Floater label, then ", "
        // and the non-qualified label in lower case.
        return if (forNonQualified) {
            val removed = if (result.isNotEmpty()) {
                ", " + defaultLabel.format(context).lowercase(Locale.ROOT)
            } else {
                defaultLabel.format(context)
            }
            result + removed
        } else {
            result
        }
    }

    /**
     * Companion constants for [Filters].
     *
     * @property DEFAULT Default selection for all filters
     */
    public companion object {
        /**
         * Default selection — Regular bonds, no offer preference, no coupon preference, no
         * currency preference, and *not* filtering for non-qualified investors.
         */
        public val DEFAULT: Filters = Filters(
            bondType = BondType.Regular,
            offerType = OfferType.Any,
            couponType = CouponType.Any,
            currencyType = CurrencyType.Any,
            forNonQualified = false
        )

        /** Localized label appended when [forNonQualified] is set. */
        public val defaultLabel: ResourceString = NonQual.INSTANCE
    }
}
