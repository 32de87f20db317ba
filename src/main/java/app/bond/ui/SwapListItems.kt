/*
 * Swaps two entries of the list shared through listHolder in place, then reports both indices
 * through onMove. The holder's list must really be mutable, since it is cast to MutableList, and
 * the same list object is assigned back to element.
 */
package app.bond.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import bond.model.BondList
import kotlin.jvm.internal.Ref

/**
 * Swaps the two moved items in the shared list and reports the move.
 */
class SwapListItems(
    private val listHolder: Ref.ObjectRef<List<BondList>>,
    private val onMove: (MoveList) -> Unit
) {
    suspend operator fun invoke(from: LazyListItemInfo, to: LazyListItemInfo) {
        val items = listHolder.element as MutableList<BondList>
        val fromIndex = from.index
        val toIndex = to.index
        val moved = items[fromIndex]
        items[fromIndex] = items[toIndex]
        items[toIndex] = moved
        listHolder.element = items
        onMove.invoke(MoveList(from.index, to.index))
    }
}
