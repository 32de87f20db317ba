/*
 * Groups, for one date, an optional coupon entry with the options falling on that date. It exposes
 * an id derived from its value-based hash for use wherever HasId is required.
 */
package app.ixmerex

import bond.model.CouponScheduleEntry
import bond.model.HasId
import kotlinx.datetime.LocalDate

class ScheduleEntry(
    val date: LocalDate,
    val couponInfo: CouponScheduleEntry?,
    val optionInfo: List<OptionInfo>
) : HasId {
    /**
     * The id is computed once, at construction, from the value-based hashCode below. Entries with
     * equal content therefore share an id.
     */
    override val id: String = hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleEntry) return false

        if (date != other.date) return false
        if (couponInfo != other.couponInfo) return false
        if (optionInfo != other.optionInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + (couponInfo?.hashCode() ?: 0)
        // The list hash is built from each OptionInfo's own hashCode, so it depends on the
        // options' content and their order.
        result = 31 * result + optionInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Entry(date=$date, couponInfo=$couponInfo, optionInfo=$optionInfo)"
    }
}
