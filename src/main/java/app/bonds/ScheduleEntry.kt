/*
 * Holds one bond schedule row: a date, a coupon number and an optional coupon rate, coupon amount
 * and redemption amount. Equality and hashing cover all five fields.
 */
package app.bonds

import java.util.Objects

/**
 * Schedule entry for bond
 * @param date Date of schedule entry
 * @param couponNumber Coupon number
 * @param couponRate Coupon rate
 * @param couponAmount Coupon amount
 * @param redemptionAmount Redemption amount
 */
public class ScheduleEntry(
    public val date: String,
    public val couponNumber: Int,
    public val couponRate: Double?,
    public val couponAmount: Double?,
    public val redemptionAmount: Double?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleEntry) return false
        if (date != other.date) return false
        if (couponNumber != other.couponNumber) return false
        // Objects.equals falls back to Double.equals, so two nulls match and a null never matches
        // a number. NaN equals NaN, while 0.0 and -0.0 differ.
        if (!Objects.equals(couponRate, other.couponRate)) return false
        if (!Objects.equals(couponAmount, other.couponAmount)) return false
        if (!Objects.equals(redemptionAmount, other.redemptionAmount)) return false
        return true
    }

    override fun hashCode(): Int {
        var h: Int = date.hashCode()
        h = h * 31 + couponNumber.hashCode()
        // A null amount hashes as 0, which agrees with equals treating two nulls as equal.
        h = h * 31 + (couponRate?.hashCode() ?: 0)
        h = h * 31 + (couponAmount?.hashCode() ?: 0)
        return h * 31 + (redemptionAmount?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Schedule1(date=$date, couponNumber=$couponNumber, couponRate=$couponRate, couponAmount=$couponAmount, redemptionAmount=$redemptionAmount)"
}
