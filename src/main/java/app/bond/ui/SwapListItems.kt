package app.bond.ui

import kotlin.jvm.internal.Ref

/**
 * Swaps the two moved items in the shared list and reports the move.
 */
class SwapListItems(
    private val listHolder: Ref.ObjectRef<List<bond.model.V_2>>,
    private val onMove: (ItemMove) -> Unit
) {
    suspend operator fun invoke(from: w.q_2, to: w.q_2) {
        // The cast throws unless the list is mutable. The swap happens in place, so the holder
        // keeps the same list object.
        val items = listHolder.element as MutableList<bond.model.V_2>
        val fromIndex = from.a
        val toIndex = to.a
        // Out-of-range indices throw before onMove runs. Equal indices still report a move.
        val moved = items[fromIndex]
        items[fromIndex] = items[toIndex]
        items[toIndex] = moved
        listHolder.element = items
        onMove.invoke(ItemMove(from.a, to.a))
    }
}
