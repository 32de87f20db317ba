/*
 * Draws items[index] as a bond list row, with a modifier built from the scope and the drag start
 * and stop callbacks; an index outside items throws.
 */
package app.bond.ui

import androidx.compose.runtime.Composable
import app.lists.DragCallback
import app.lists.ui.BondListRow
import bond.model.BondList

@Composable
fun ListItemContent(items: List<BondList>, index: Int, onSelect: (Any?) -> Unit, scope: R8.l_2) {
    val list = items[index]
    val dragStopped = E7.u_2(3)
    val dragStarted = DragCallback(1)
    val modifier = Y.a_2.b(Y.l_2.a, HandleModifier(scope, dragStarted, dragStopped, 5))
    BondListRow(list, true, onSelect, null, modifier)
}
