/*
 * Turns the app's search filter choices into one Filters2 for bond listings. buildConsentSet reads
 * the bond type, offer type, coupon type and currency choices by ordinal. Each ordinal other than
 * zero becomes one or more Filter entries, and all of them go into one HashSet. A
 * ForQualifiedInvestor=FALSE filter is added when forNonQualified is set, and Actual=TRUE is
 * always added.
 */
package app.crash.upload

import app.advice.AdvisedBondRepository
import app.search.Filters
import bond.model.BoolValues
import bond.model.Currency
import bond.model.Filter
import bond.model.FilterName
import bond.model.Filters2
import bond.model.Single
import bond.model.StringValue

// The app member of this file (the listing filters built from the search filters); the library
// members that R8 had merged into CrashUploader are in CrashUploaderLibraryParts.kt (see README.md).
class CrashUploader(@JvmField val variant: Int) {

    companion object {

        @JvmStatic
        fun buildConsentSet(filters: Filters): Filters2 {
            val dict = AdvisedBondRepository.supportedFields
            // Being a HashSet, it keeps entries that are equal under Filter's equals only once
            // when they come from more than one part.
            val set = HashSet<Filter>()
            val qLevel = if (filters.forNonQualified) Filter(FilterName.ForQualifiedInvestor, BoolValues.FALSE) else null
            // In every part, ordinal 0 adds no constraint, and an ordinal with no branch throws
            // NoWhenBranchMatchedException, so a new enum constant needs its own branch here.
            val bondPart = when (filters.bondType.ordinal) {
                0 -> null
                // Ordinal 1 sets six special-bond flags to FALSE, which rules those bond kinds
                // out.
                1 -> Filters2(setOf(
                        Filter(FilterName.Convertible, BoolValues.FALSE),
                        Filter(FilterName.Structured, BoolValues.FALSE),
                        Filter(FilterName.Subord, BoolValues.FALSE),
                        Filter(FilterName.Perpetual, BoolValues.FALSE),
                        Filter(FilterName.ZeroCoupon, BoolValues.FALSE),
                        Filter(FilterName.Floater, BoolValues.FALSE)))
                2 -> Filters2(FilterName.Floater, BoolValues.TRUE)
                else -> throw NoWhenBranchMatchedException()
            }
            bondPart?.filters?.let { set.addAll(it) }
            val offerPart = when (filters.offerType.ordinal) {
                0 -> null
                1 -> Filters2(FilterName.Callable, BoolValues.FALSE)
                // Ordinal 2 rules out both callable and putable bonds, so it covers ordinal 1's
                // filter and adds one more.
                2 -> Filters2(setOf(
                        Filter(FilterName.Callable, BoolValues.FALSE),
                        Filter(FilterName.Putable, BoolValues.FALSE)))
                else -> throw NoWhenBranchMatchedException()
            }
            offerPart?.filters?.let { set.addAll(it) }
            // Each coupon ordinal maps to a single frequency string; for example, ordinal 3 gives
            // CouponPaymentFrequency "4".
            val couponPart = when (filters.couponType.ordinal) {
                0 -> null
                1 -> Filters2(FilterName.CouponPaymentFrequency, Single(StringValue("1")))
                2 -> Filters2(FilterName.CouponPaymentFrequency, Single(StringValue("2")))
                3 -> Filters2(FilterName.CouponPaymentFrequency, Single(StringValue("4")))
                4 -> Filters2(FilterName.CouponPaymentFrequency, Single(StringValue("12")))
                else -> throw NoWhenBranchMatchedException()
            }
            couponPart?.filters?.let { set.addAll(it) }
            val currencyPart = when (filters.currencyType.ordinal) {
                0 -> null
                1 -> Filters2(FilterName.Currency, Single(StringValue(Currency.rub.value)))
                2 -> Filters2(FilterName.Currency, Single(StringValue(Currency.usd.value)))
                3 -> Filters2(FilterName.Currency, Single(StringValue(Currency.eur.value)))
                4 -> Filters2(FilterName.Currency, Single(StringValue(Currency.cny.value)))
                else -> throw NoWhenBranchMatchedException()
            }
            currencyPart?.filters?.let { set.addAll(it) }
            qLevel?.let { set.add(it) }
            val b = BoolValues.TRUE
            // Because this is always added, choices that are all at ordinal 0 still give one
            // filter, or two when forNonQualified is set.
            set.add(Filter(FilterName.Actual, b))
            val names = set.map { it.name }
            val values = set.map { it.value }
            return Filters2(set)
        }
    }
}
