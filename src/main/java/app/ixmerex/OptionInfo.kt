/*
 * Describes one option event on a given date: its kind, plus nullable price, yield, spread and
 * duration figures. equals and hashCode compare all six fields, so instances can serve as set
 * members and map keys.
 */
package app.ixmerex

import kotlinx.datetime.LocalDate

class OptionInfo(
    val date: LocalDate,
    val title: ItemKind?,
    val price: Double?,
    val yieldValue: Double?,
    val spread: Double?,
    val duration: Double?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionInfo) return false

        // Each field is checked in declaration order, and the comparison stops at the first
        // difference. Two nulls in the same field count as equal.
        if (date != other.date) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (yieldValue != other.yieldValue) return false
        if (spread != other.spread) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold in the same field order as equals. A null field adds
        // 0.
        var result = date.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (yieldValue?.hashCode() ?: 0)
        result = 31 * result + (spread?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The yieldValue field is printed under the label "yield".
        return "OptionInfo(date=$date, title=$title, price=$price, yield=$yieldValue, spread=$spread, duration=$duration)"
    }
}
