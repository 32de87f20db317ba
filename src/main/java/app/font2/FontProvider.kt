/*
 * Converts bond data into SearchBondInfo search entries, with one static builder per source: a
 * BondListing wrapped in IssuedBondSource, or a Bond wrapped in OtcBondSource. Both builders
 * resolve the yield kind through CommonUiUtils.toYieldKind and choose the PairFactory target the
 * yield is computed to. They also attach call and put options, each with a year fraction measured
 * from today. The listing builder works these out from raw dates itself, while the details builder
 * asks the Bond for payments, options and year counts and can pass through a calculator and a
 * holding.
 */
package app.font2

import app.analytics.BondAnalytics
import bond.model.Bond
import bond.model.BondInListAmount
import bond.model.BondListing
import bond.model.EventKind
import bond.model.Option
import app.bond.model.PairFactory
import bond.model.QuoteCalculator
import app.bonds.util.yearFraction
import app.datetime.DateFormats
import app.datetime.LocalDate2
import app.search.IssuedBondSource
import app.search.OtcBondSource
import app.search.SearchBondInfo
import app.util.CommonUiUtils

// The app members of this file; the library members that R8 had merged into FontProvider are in
// FontProviderLibraryParts.kt (see README.md).
class FontProvider(val kind: Int) {

    companion object {
        /**
         * Payments are always an empty list, and the last two SearchBondInfo arguments are always
         * null.
         */
        @JvmStatic
        fun buildListing(listing: BondListing, today: LocalDate2): SearchBondInfo {
            val yieldKind = CommonUiUtils.toYieldKind(listing.yieldType)
            val maturity = listing.maturityDate
            val call = listing.nearestCallDate
            val put = listing.nearestPutDate
            val calcDate = listing.yieldCalcDate
            // The yield date is compared with put first, then call, then maturity, so a date equal
            // to both put and call gives ToPut. Any other date gives ToDate, and a missing date
            // gives a null target.
            val target = if (calcDate != null) when {
                calcDate == put -> PairFactory.ToPut
                calcDate == call -> PairFactory.ToCall
                calcDate == maturity -> PairFactory.ToMaturity
                else -> PairFactory.ToDate
            } else null
            // Each fraction runs from the start of today in DateFormats.zone to the event date,
            // and is null when that date is absent.
            val toMaturity = if (maturity != null) yearFraction(maturity, BondAnalytics.atStartOfDay(today, DateFormats.zone).toEpochMillis()) else null
            val toCall = if (call != null) yearFraction(call, BondAnalytics.atStartOfDay(today, DateFormats.zone).toEpochMillis()) else null
            val toPut = if (put != null) yearFraction(put, BondAnalytics.atStartOfDay(today, DateFormats.zone).toEpochMillis()) else null
            // Options are rebuilt only from the nearest call and put dates, call before put, so
            // the list holds zero to two entries.
            val options = ArrayList<Option>()
            if (call != null) options.add(Option(call, null, EventKind.Call, null))
            if (put != null) options.add(Option(put, null, EventKind.Put, null))
            val source = IssuedBondSource(listing)
            return SearchBondInfo(listing.id, source, yieldKind, toMaturity, emptyList(), options, target, toCall, toPut, null, null)
        }

        /** Bit 8 of [mask] drops [amount]. */
        @JvmStatic
        fun buildDetails(bond: Bond, today: LocalDate2, calculator: QuoteCalculator?, amount: BondInListAmount?, mask: Int): SearchBondInfo {
            // Example: mask 9 includes the value 8, so holding is null; mask 7 does not, so amount
            // is kept.
            val holding = if ((mask and 8) != 0) null else amount
            val yieldKind = CommonUiUtils.toYieldKind(bond.yieldType)
            val payments = bond.payments(today)
            val options = bond.options(today)
            // Takes the first call and the first put among the bond's options for today. Either is
            // null when none exists, and its year fraction is then null too.
            val call = options.firstOrNull { (it as Option).kind == EventKind.Call } as Option?
            val put = options.firstOrNull { (it as Option).kind == EventKind.Put } as Option?
            val restructure = bond.restructureKind
            // A restructure kind overrides the date comparison: ordinals 0, 1 and 2 map to ToCall,
            // ToPut and ToDate, and any higher ordinal throws NoWhenBranchMatchedException.
            // Without a restructure kind, ToMaturity is chosen only when targetDate equals
            // maturityDate.
            val target = if (restructure != null) {
                when (restructure.ordinal) {
                    0 -> PairFactory.ToCall
                    1 -> PairFactory.ToPut
                    2 -> PairFactory.ToDate
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (bond.targetDate == bond.maturityDate) PairFactory.ToMaturity
            else PairFactory.ToDate
            val toMaturity = bond.yearsToMaturity(today)
            val toCall = call?.yearsFrom(today)
            val toPut = put?.yearsFrom(today)
            val source = OtcBondSource(bond)
            // Unlike the listing builder, this passes the bond's full options list, not only one
            // call and one put.
            return SearchBondInfo(bond.id, source, yieldKind, toMaturity, payments, options, target, toCall, toPut, calculator, holding)
        }
    }
}
