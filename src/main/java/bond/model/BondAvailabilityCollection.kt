/*
 * Wraps a list of availability records to answer lookups by isin and broker pair, and exposes one
 * asset id drawn from the records.
 */
package bond.model

class BondAvailabilityCollection(
    val items: List<BondAvailability>
) {
    /**
     * Takes the first non-null assetId in list order, or an empty string when no record has one.
     */
    val assetId: String = items.firstNotNullOfOrNull { it.assetId } ?: ""

    /**
     * When several records share the pair, the first one wins; with no match the result is false.
     */
    fun isAvailable(isin: String, brokerType: BrokerType): Boolean {
        return items.firstOrNull { it.isin == isin && it.brokerType == brokerType }?.isAvailable ?: false
    }

    /**
     * Record isins are non-null, so a null isin never matches and the result is false.
     */
    fun isError(isin: String?, brokerType: BrokerType): Boolean {
        return items.firstOrNull { it.isin == isin && it.brokerType == brokerType }?.isError ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BondAvailabilityCollection) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "BondAvailabilityCollection(items=$items)"
    }
}
