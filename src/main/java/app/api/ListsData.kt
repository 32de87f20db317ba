/*
 * Holds one bond list collection together with its fetched OFZ ISINs and two install flags.
 * Equality, hashing and text form are written by hand over those four values.
 */
package app.api

import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2

class ListsData(
    val collection: BondListCollectionDtoV2,
    val ofzIsins: List<String>,
    val isOfzListInstalled: Boolean,
) {
    /**
     * Read from collection once at construction. It is left out of equals and hashCode because it
     * follows from collection.
     */
    val lists = collection.lists
    /**
     * Set after construction and counted in equals and hashCode, so changing it while the object
     * sits in a hash-based collection makes lookups miss.
     */
    var isNewIssuesListInstalled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListsData) return false
        if (this.collection != other.collection) return false
        if (this.ofzIsins != other.ofzIsins) return false
        if (this.isOfzListInstalled != other.isOfzListInstalled) return false
        if (this.isNewIssuesListInstalled != other.isNewIssuesListInstalled) return false
        return true
    }

    /**
     * Mixes the same four fields as equals with the multiply-by-31 step, so equal objects give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = collection.hashCode()
        result = 31 * result + ofzIsins.hashCode()
        result = 31 * result + isOfzListInstalled.hashCode()
        result = 31 * result + isNewIssuesListInstalled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListsData(collection=$collection, ofzIsins=$ofzIsins, isOfzListInstalled=$isOfzListInstalled, isNewIssuesListInstalled=$isNewIssuesListInstalled)"
    }
}
