/*
 * Wraps a list of BondInListAmount as a read-only Collection and delegates each query to that
 * list. withItem and filtered copy the list, edit the copy and wrap it in a new collection, so the
 * receiver keeps its items. Equality and hash follow the items list, and order counts.
 */
package bond.model

import app.bond.ui2.replaceItemById

class BondInListAmountCollection(
    val items: List<BondInListAmount>
) : Collection<BondInListAmount> {
    override val size: Int = items.size

    //
    // Collection
    //

    override fun contains(element: BondInListAmount): Boolean {
        return items.contains(element)
    }

    override fun containsAll(elements: Collection<BondInListAmount>): Boolean {
        return items.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): Iterator<BondInListAmount> {
        return items.iterator()
    }

    //
    // Modified copies
    //

    fun withItem(item: BondInListAmount): BondInListAmountCollection {
        // Matches on id, which is isin followed by listId, so the same bond in another list counts
        // as a different item.
        val index = items.indexOfFirst { it.id == item.id }
        return if (index != -1) {
            // Replace existing bond
            val newItems = items.toMutableList()
            // The index above only chooses this branch; the swap itself is done by replaceItemById
            // on the copy.
            newItems.replaceItemById(item)
            BondInListAmountCollection(newItems)
        } else {
            // Add new bond
            val newItems = items.toMutableList()
            newItems.add(item)
            BondInListAmountCollection(newItems)
        }
    }

    fun filtered(
        condition: (item: BondInListAmount) -> Boolean
    ): BondInListAmountCollection {
        val newItems = items.toMutableList()

        // Items for which condition returns true are dropped, so the result keeps only the items
        // that do not match.
        newItems.removeIf(condition)

        return BondInListAmountCollection(newItems)
    }

    //
    // Equality
    //

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BondInListAmountCollection) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    //
    // Object
    //

    override fun toString(): String {
        return "BondInListAmountCollection(items=$items)"
    }
}
