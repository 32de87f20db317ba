/*
 * Wraps an integer frequency that maps to a display term and compares against any Number.
 */
package bond.model

import app.currency.Custom
import app.currency.HalfYearOption
import app.currency.Marker
import app.currency.MonthlyOption
import app.currency.QuarterOption
import app.currency.YearOption2

@kotlinx.serialization.Serializable(with = CouponFrequencySerializer::class)
public data class CouponFrequency internal constructor(
    public val value: kotlin.Int,
) : Comparable<kotlin.Number> {

    /**
     * Values 1, 2, 4 and 12 get fixed options and 0 gives null. Any other value becomes Custom
     * with its decimal text, for example 6 gives Custom("6").
     */
    public fun toFrequencyTerm(): Marker? =
        when (value) {
            0 -> null
            1 -> YearOption2.YEAR
            2 -> HalfYearOption.INSTANCE
            4 -> QuarterOption.INSTANCE
            12 -> MonthlyOption.INSTANCE
            else -> Custom(value.toString())
        }

    /**
     * The other Number is truncated by toInt(), so comparing 4 with 4.7 returns 0.
     */
    public override operator fun compareTo(other: kotlin.Number): Int =
        value.compareTo(other.toInt())

    public companion object
}
