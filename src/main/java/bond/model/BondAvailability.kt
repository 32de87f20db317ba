/*
 * Holds one availability record, keyed by isin and broker type, with equality, hashing and a
 * readable string that all cover the same five fields.
 */
package bond.model

class BondAvailability(
    val isin: String,
    val brokerType: BrokerType,
    val isAvailable: Boolean,
    val assetId: String?,
    val isError: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BondAvailability) return false

        return isin == other.isin &&
                brokerType == other.brokerType &&
                isAvailable == other.isAvailable &&
                assetId == other.assetId &&
                isError == other.isError
    }

    override fun hashCode(): Int {
        var result = isin.hashCode()
        result = 31 * result + brokerType.hashCode()
        result = 31 * result + isAvailable.hashCode()
        // A null assetId adds 0 to the hash, and equals treats two null ids as equal, so such
        // records still hash alike.
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + isError.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BondAvailability(")
        sb.append("isin=").append(isin)
        sb.append(", brokerType=").append(brokerType)
        sb.append(", isAvailable=").append(isAvailable)
        sb.append(", assetId=").append(assetId)
        sb.append(", isError=").append(isError)
        sb.append(")")
        return sb.toString()
    }
}
