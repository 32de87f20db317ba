/*
 * Compares values of one model type picked by kind; only kinds 0 and 1 have shared instances, and
 * passing a value of another type fails at the cast.
 */
package bond.model

import app.bonds.ScheduleEntry
import java.util.Comparator

class SortKeyComparator(val kind: Int) : Comparator<Any?> {
    companion object {
        val BY_NAME = SortKeyComparator(0)
        val BY_VALUE = SortKeyComparator(1)
    }

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // A null name sorts before any other and two nulls tie; otherwise names are ordered by
        // IdentifierKind, ignoring value.
        0 -> {
            val x = a as BondName?
            val y = b as BondName?
            if (x?.type == null && y?.type == null) 0
            else if (x?.type == null) -1
            else if (y?.type == null) 1
            else nameTypeOrder(x.type)
                .compareTo(nameTypeOrder(y.type))
        }
        1 -> {
            val x = a as YieldEntry?
            val y = b as YieldEntry?
            val date = x?.date
            val date2 = y?.date
            // Entries with a date sort before those without, so an undated entry comes last.
            if (date == null || date2 == null) {
                if (date != null) -1
                else if (date2 != null) 1
                else 0
            } else {
                date.compareTo(date2)
            }
        }
        2 -> compareValues((a as Option).price, (b as Option).price)
        3 -> compareValues((a as RedemptionEntry).redemptionAmount, (b as RedemptionEntry).redemptionAmount)
        // The arguments are swapped, so ratings sort from highest value to lowest.
        4 -> compareValues((b as Rating).value, (a as Rating).value)
        else -> compareValues((a as ScheduleEntry).couponAmount, (b as ScheduleEntry).couponAmount)
    }
}

/** Name types order as IdentifierKind declares them: ISIN, MOEX, Bloomberg, issuer, undefined. */
private fun nameTypeOrder(type: IdentifierKind): Int = type.ordinal
