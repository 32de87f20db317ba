/*
 * Fills a lazy list in a fixed order: one full-width header item, one row per bond, then an add
 * button only when config.showAddButton is set. The header and the button share onAction, and
 * every row gets the same scope and pendingState.
 */
package app.bond.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import header.ListHeader
import kotlinx.coroutines.CoroutineScope
import search.Strings
import search.TextSearchKt

// LazyListScope extension emits: header, bond rows, optional add button
private fun LazyListScope.LazyColumnContent2(
    bonds: List<ListMenuModel>,
    config: ListConfig,
    header: ListHeader,
    onAction: () -> Unit,
    onItemClick: (Boolean) -> Unit,
    navigator: TextSearchKt,
    strings: Strings,
    onBondSelect: (Boolean) -> Unit,
    scope: CoroutineScope,
    pendingState: MutableState<String?>,
    modifier: Modifier,
) {
    item {
        BoxWithConstraints(modifier = Modifier.fillParentMaxWidth()) {
            headerScreen(header, onAction, onItemClick)
        }
    }
    // Rows are keyed by ListMenuModel.id, so each row keeps its state with its bond when the list
    // reorders; the lazy list throws if two bonds share an id.
    items(
        bonds,
        key = { it.id },
    ) { bond ->
        AnimatedBond(
            bond = bond,
            header = header,
            navigator = navigator,
            strings = strings,
            onBondSelect = onBondSelect,
            scope = scope,
            pendingState = pendingState,
        )
    }
    // The caller's modifier reaches only this button; the header item sets its own
    // fillParentMaxWidth modifier.
    if (config.showAddButton) {
        item {
            ActionButton(
                modifier = modifier,
                onClick = onAction,
            )
        }
    }
}
