package app.bonds

import app.graphql.type.BondType
import app.graphql.type.YieldCalcType
import java.util.Objects

/**
 * Yield information for bond
 * @param type Type of yield entry
 * @param date Date
 * @param yieldCalcDate Yield calculation date
 * @param yieldType Yield calculation type
 * @param yield Yield
 * @param duration Duration
 * @param spread Spread
 */
public class YieldInfo(
    public val type: BondType?,
    public val date: String,
    public val yieldCalcDate: String,
    public val yieldType: YieldCalcType,
    public val yield: Double,
    public val duration: Double,
    public val spread: Double?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YieldInfo) return false
        if (type != other.type) return false
        if (date != other.date) return false
        if (yieldCalcDate != other.yieldCalcDate) return false
        if (yieldType != other.yieldType) return false
        // compareTo on Double treats NaN as equal to NaN and -0.0 as differing from 0.0, which
        // keeps it consistent with Double.hashCode, whereas == would follow IEEE rules.
        if (yield.compareTo(other.yield) != 0) return false
        if (duration.compareTo(other.duration) != 0) return false
        if (!Objects.equals(spread, other.spread)) return false
        return true
    }

    override fun hashCode(): Int {
        // type is nullable, and Any?.hashCode() yields 0 for null.
        var h: Int = type.hashCode()
        h = h * 31 + date.hashCode()
        h = h * 31 + yieldCalcDate.hashCode()
        h = h * 31 + yieldType.hashCode()
        h = h * 31 + yield.hashCode()
        h = h * 31 + duration.hashCode()
        return h * 31 + (spread?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Yield(type=$type, date=$date, yieldCalcDate=$yieldCalcDate, yieldType=$yieldType, yield=$yield, duration=$duration, spread=$spread)"
}
