/*
 * Fills a lazy list in which every source item becomes one entry followed by two detail rows. The
 * selected flag for each item lives in a shared snapshot map keyed by list position, and toggling
 * writes the flipped value back into that map.
 */
package app.bond.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.currency.NumberFormatter

class LazyColumnContent(
    private val items: List<ListItem>,
    private val onClick: (UiEventMarker) -> Unit,
    private val selections: SnapshotStateMap<Int, Boolean>,
    private val sharedState: NumberFormatter
) : (LazyListScope) -> Unit {
    override operator fun invoke(intervals: LazyListScope) {
        // Selection is keyed by position, so reordering items moves each flag to whatever item
        // lands at that index; a missing key counts as unselected.
        items.forEachIndexed { index, item ->
            val priceState = selections[index] ?: false
            // The entry and both detail rows share this copy, so they always render the same
            // selected flag.
            val listItem = item.copy(selected = priceState)
            intervals.item {
                // The toggle flips the value read during this pass: for index 3 with no map entry,
                // false is read and true is written.
                LazyItem(
                    listItem = listItem,
                    onClick = onClick,
                    onToggle = { selections[index] = !priceState },
                    sharedState = sharedState
                )
            }
            // Two detail rows follow each item
            val rows = listOf(0, 1)
            // ItemAccessor reports a null content type for both rows.
            intervals.items(count = rows.size, contentType = ItemAccessor(rows)) { rowIndex ->
                LazyItemRow(
                    row = rows[rowIndex],
                    selected = priceState,
                    listItem = listItem,
                    onClick = onClick,
                    sharedState = sharedState
                )
            }
        }
    }
}
