/*
 * Serializable schedule row holding a date, an optional coupon number and an optional redemption
 * amount, with equality over all three.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
class RedemptionEntry(
    val date: LocalDate,
    val couponNumber: Int?,
    val redemptionAmount: Double?
) {
    /**
     * True only for a positive amount; a null, zero or negative amount gives false.
     */
    val hasRedemption: Boolean = redemptionAmount != null && redemptionAmount > 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedemptionEntry) return false

        if (date != other.date) return false
        if (couponNumber != other.couponNumber) return false
        if (redemptionAmount != other.redemptionAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // A null couponNumber adds 0 to the hash, the same as coupon 0, but equals still tells the
        // two apart.
        result = 31 * result + (couponNumber ?: 0)
        result = 31 * result + (redemptionAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Entry(date=$date, couponNumber=$couponNumber, redemptionAmount=$redemptionAmount)"
    }

}
