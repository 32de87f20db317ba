package bond.model

import kotlinx.serialization.Serializable

/**
 * Represents a bond within a specific bond list, with an optional [quantity] and [price].
 */
@Serializable
data class BondInListAmount(
    val isin: String,
    val listId: String,
    val quantity: Int?,
    val price: Double?
) : HasId {
    /**
     * isin followed directly by listId, with no separator. For example, "X1" and "L9" give "X1L9".
     */
    override val id: String = "$isin$listId"

    fun hasQuantityOrPrice(): Boolean {
        return quantity != null || price != null
    }
}
