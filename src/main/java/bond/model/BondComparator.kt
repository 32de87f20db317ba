/*
 * Orders bonds for a list by the sort type and direction in the list's sorting, and reads the
 * list's card options to choose duration and yield variants and its isins for portfolio order.
 * compare handles null bonds first, delegates to compareBonds to pick a per-field comparison, and
 * then negates the result for descending order. For General and Trades styles, yield comparisons
 * prefer values from the price source and the id index over fields stored on the bond.
 */
package bond.model

import app.bond.ui2.localeToSettings
import app.search.IdIndex
import app.search.PriceSource
import country.DomesticCountry
import locale.LocaleProvider

class BondComparator(
    list: BondList,
    private val locale: LocaleProvider,
    private val bondPricer: PriceSource,
    private val spreadCurve: IdIndex
) : Comparator<Bond?> {
    private val sortConfig: BondSorting = list.sorting
    private val sortParams: IxmeRex = list.card
    private val columnOrder: List<String> = list.isins

    override fun compare(
        o1: Bond?,
        o2: Bond?
    ): Int {
        // Before the direction is applied, a null bond sorts after any non-null one, and two nulls
        // are equal.
        val result =
            if (o1 != null && o2 != null) {
                compareBonds(o1, o2)
            } else if (o1 == null) {
                if (o2 == null) {
                    0
                } else {
                    1
                }
            } else {
                -1
            }
        // The negation also flips where null bonds land, so in descending order they come first.
        return if (sortConfig.order == SortOrder.Descending) result * -1 else result
    }

    private fun compareBonds(
        o1: Bond,
        o2: Bond
    ): Int {
        return when (sortConfig.type) {
            SortType.Rating -> {
                val rating1 = o1.compositeNationalRating
                val rating2 = o2.compositeNationalRating
                compareNullsFirst(rating1, rating2)
            }
            SortType.Duration -> {
                compareDurations(o1, o2)
            }
            SortType.Yield -> {
                compareYields(o1, o2)
            }
            SortType.Volume -> {
                0
            }
            SortType.Available -> {
                0
            }
            SortType.Name -> {
                val names =
                    if (localeToSettings(locale) == DomesticCountry) {
                        o1.issuerNameRu to o2.issuerNameRu
                    } else {
                        o1.issuerName to o2.issuerName
                    }
                compareNullsFirst<String>(names.first, names.second)
            }
            SortType.Portfolio -> {
                // indexOf gives -1 for an isin missing from the list, so such bonds sort ahead of
                // listed ones; for example, positions 3 and -1 give 1.
                columnOrder.indexOf(o1.isin).compareTo(columnOrder.indexOf(o2.isin))
            }
            SortType.Date -> {
                compareNullsFirst(o1.issueDate, o2.issueDate)
            }
        }
    }

    private fun compareDurations(
        o1: Bond,
        o2: Bond
    ): Int {
        val type =
            when (sortParams.options.duration) {
                Duration.Modified -> DurationType.Modified
                Duration.Macaulay -> DurationType.Macaulay
            }
        return if (type == DurationType.Modified) {
            compareNullsFirst<Double>(o1.modifiedDuration, o2.modifiedDuration)
        } else {
            compareNullsFirst<Double>(o1.duration, o2.duration)
        }
    }

    private fun compareYields(
        o1: Bond,
        o2: Bond
    ): Int {
        // Only the General and Trades styles consult the index and the price source; other styles
        // compare the bond's own fields.
        val generalStyle = sortParams.style in arrayOf(ListItem.General, ListItem.Trades)
        return when (sortParams.options.type) {
            Yield.Accrued -> {
                if (generalStyle) {
                    val yield1 = spreadCurve.findById(o1.isin)
                    val yield2 = spreadCurve.findById(o2.isin)
                    // Each bond falls back in turn: the index entry's getAccrued, then its
                    // getLast, then the bond's accruedAmount; a missing entry goes straight to the
                    // bond.
                    val v1 = yield1?.getAccrued() ?: yield1?.getLast() ?: o1.accruedAmount
                    val v2 = yield2?.getAccrued() ?: yield2?.getLast() ?: o2.accruedAmount
                    compareNullsLast(v1, v2)
                } else {
                    compareNullsLast(o1.accruedAmount, o2.accruedAmount)
                }
            }
            Yield.Simple -> {
                if (generalStyle) {
                    val yield1 = spreadCurve.findById(o1.isin)
                    val yield2 = spreadCurve.findById(o2.isin)
                    // Here getTaxRate is tried first, then getYield, then the bond's yieldSimple.
                    val quote1 = yield1?.getTaxRate() ?: (yield1?.getYield() ?: o1.yieldSimple)
                    val quote2 = yield2?.getTaxRate() ?: (yield2?.getYield() ?: o2.yieldSimple)
                    compareNullsLast(quote1, quote2)
                } else {
                    compareNullsLast<Double>(o1.yieldSimple, o2.yieldSimple)
                }
            }
            Yield.Current -> {
                if (generalStyle) {
                    // percentOfBase takes the looked-up price and the index entry; when it yields
                    // null, the bond's currentYield() is used.
                    val v1 = Bond.percentOfBase(bondPricer.lookupPrice(o1.isin), spreadCurve.findById(o1.isin)) ?: o1.currentYield()
                    val v2 = Bond.percentOfBase(bondPricer.lookupPrice(o2.isin), spreadCurve.findById(o2.isin)) ?: o2.currentYield()
                    compareNullsLast(v1, v2)
                } else {
                    compareNullsLast(o1.currentYield(), o2.currentYield())
                }
            }
        }
    }

    /**
     * A non-null value compares as less than null, so nulls sort last in ascending order; for
     * example, (5, null) gives -1.
     */
    private fun <T : Comparable<T>> compareNullsFirst(
        x: T?,
        y: T?
    ): Int {
        return if (x != null && y != null) {
            x.compareTo(y)
        } else if (x != null) {
            -1
        } else {
            if (y == null) {
                0
            } else {
                1
            }
        }
    }

    /**
     * A non-null value compares as greater than null, so nulls sort first in ascending order; for
     * example, (5, null) gives 1.
     */
    private fun <T : Comparable<T>> compareNullsLast(
        x: T?,
        y: T?
    ): Int {
        return if (x != null && y != null) {
            x.compareTo(y)
        } else if (x != null) {
            1
        } else {
            if (y == null) {
                0
            } else {
                -1
            }
        }
    }
}
