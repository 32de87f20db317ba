/*
 * Wraps a Currency as a format unit whose code the formatter appends after a number; two units are
 * equal when their currencies are equal.
 */
package app.currency

import bond.model.Currency
import kotlin.Any

class CcyUnit(val ccy: Currency) : FormatUnit {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CcyUnit) return false
        if (ccy != other.ccy) return false
        return true
    }

    override fun hashCode(): Int {
        return ccy.value.hashCode()
    }

    override fun toString(): String {
        return "Ccy(ccy=$ccy)"
    }
}
