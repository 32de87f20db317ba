/*
 * Wraps the list row in a surface whose shadow elevation animates to 4 dp while dragging is true
 * and back to 0 dp otherwise, so the dragged row stands out.
 */
package app.bond.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import bond.model.BondList

@Composable
fun ReorderableItemContent(items: List<BondList>, index: Int, onSelect: (Any?) -> Unit, scope: R8.l_2, dragging: Boolean) {
    val elevation = animateDpAsState(if (dragging) 4.dp else 0.dp, label = "elevation")
    Surface(color = MaterialTheme.colorScheme.I, shadowElevation = elevation.value) {
        ListItemContent(items, index, onSelect, scope)
    }
}
