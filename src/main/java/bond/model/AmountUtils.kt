/*
 * Builds Money values with currency metadata taken from Money.currencyFractions. Any code missing
 * from that table gets the fixed ValueIn(0, 1).
 */
package bond.model

import kotlin.math.pow
import kotlin.math.truncate

object AmountUtils {
    fun create(value: Number, ccy: String) =
            currencyInfo(ccy).run {
                val dbl = value.toDouble()
                Money(value = roundScaled(dbl, maxFraction), ccy = ccy, exponent = exponent, maxFraction = maxFraction)
            }

    fun fromMillions(number: Number?, ccy: String) =
            number?.let { create(it.toDouble() * 10.0.pow(6), ccy) }

    fun currencyInfo(ccy: String) =
            Money.currencyFractions[ccy] ?: ValueIn(0, 1)

    // Multiplies by the scale and rounds half away from zero
    fun roundScaled(dbl: Double, scale: Int): Long {
        val scaled = dbl * scale
        val round = truncate(scaled).toLong()
        val dNormal = (scaled - round) * 10.0
        return when {
            dNormal >= 5.0 -> round + 1
            dNormal <= -5.0 -> round - 1
            else -> round
        }
    }

    fun zero(ccy: String) = currencyInfo(ccy).run {
        Money(value = 0, ccy = ccy, exponent = exponent, maxFraction = maxFraction)
    }

    fun serializer() = AmountSerializer
}
