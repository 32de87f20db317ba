/*
 * Serializable redemption schedule for one id, compared by id and entry list, where entry order
 * matters for both equality and hashing.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
class BondListingSchedule(
    val id: String,
    val entries: List<RedemptionEntry>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BondListingSchedule) return false

        if (id != other.id) return false
        if (entries != other.entries) return false

        return true
    }

    /**
     * The hash combines the same two fields as equals, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }

    override fun toString(): String {
        return "BondListingSchedule(id=$id, entries=$entries)"
    }
}
