/*
 * Calls savedItemReference for kind 0 and reportedItemContent for kind 1, each with a null third
 * argument; any other kind emits nothing.
 */
package app.bond.ui

import androidx.compose.runtime.Composable
import items.reportedItemContent
import items.savedItemReference
import search.TextSearchKt

@Composable
fun AnimatedVisibilityContent(
    kind: Int,
    bond: ListMenuModel,
    onBondAction: (Boolean) -> Unit,
    navigator: TextSearchKt,
) {
    when (kind) {
        0 -> savedItemReference(bond, navigator, null, onBondAction)

        1 -> reportedItemContent(bond, navigator, null, onBondAction)

        else -> {}
    }
}
