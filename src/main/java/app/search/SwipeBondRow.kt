/*
 * Draws a bond row over a strip of actions and slides it sideways to uncover them. An Animatable
 * holds the row's horizontal offset: drag deltas snap it within a clamp, and on release it
 * animates to the nearest of three rest points. Each action first calls back to slide the row
 * home, and the share action captures the front row as an image and hands it to the view model.
 */
package app.search

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bond.ui.RemoveBookmarkIcon
import app.bonds.Bond
import bond.model.BondList
import com.seltaren.garbevo.R
import com.seltaren.garbevo.ui.bond.IxmeRexActivity
import dev.shreyaspatil.capturable.capturable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A bond row ([content]) that swipes sideways to its actions: to the right, share (the row drawn to
 * an image, shared with the watermark); to the left, more (the bond-in-lists sheet, the big
 * card of [isins] at this bond) and, in a watchlist ([list]), remove from that list. A tap on an
 * action, or a swipe back, returns the row to the middle.
 */
@Composable
fun SwipeBondRow(bond: Bond, list: BondList?, isins: List<String>, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val viewModel = viewModel<SearchViewModel>()
    val scope = rememberCoroutineScope()
    // Remembered once, so the same instance is attached to the front row by capturable below and
    // is asked for its image by the share action.
    val capture = remember { V5.BitmapLoader() }
    // One action's width in pixels, matching the 96.dp of RowAction and of the remove box; the
    // offset limits and rest points are multiples of it.
    val step = with(LocalDensity.current) { 96.dp.toPx() }
    val offset = remember { Animatable(0f) }
    var more by remember { mutableStateOf(false) }
    val showInLists = LocalShowBondInLists.current
    val back: () -> Unit = { scope.launch { offset.animateTo(0f) } }
    // IntrinsicSize.Min gives the box the content's height, so fillMaxHeight lets the actions
    // behind match the row. The action row is laid out first and the dragged box after it, so the
    // bond row is drawn on top and covers the actions.
    Box(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        Row(Modifier.fillMaxWidth().fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
            RowAction(stringResource(R.string.row_share)) {
                back()
                scope.launch {
                    // The captured image is shared, else the failure logged.
                    try {
                        val image = capture.requestBitmap().await()
                        // Sharing runs in viewModelScope on the IO dispatcher, so once the image
                        // is in hand it is not tied to this composable's scope.
                        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.shareWatermark(image, context) }
                    } catch (t: Throwable) {
                        Timber.tag("BondListViewModel").e(t, "SwipeContent")
                    }
                }
            }
            Spacer(Modifier.weight(1f))
            Box {
                RowAction(stringResource(R.string.row_more)) { more = true }
                DropdownMenu(expanded = more, onDismissRequest = { more = false }) {
                    if (showInLists != null) DropdownMenuItem(text = { Text(stringResource(R.string.row_in_lists)) }, onClick = {
                        more = false
                        back()
                        showInLists(bond.isin)
                    })
                    DropdownMenuItem(text = { Text(stringResource(R.string.row_big_card)) }, onClick = {
                        more = false
                        back()
                        context.startActivity(IxmeRexActivity.intent(context, isins, bond.isin))
                    })
                }
            }
            // Only a row shown inside a list gets the remove action.
            if (list != null) {
                Box(Modifier.width(96.dp).fillMaxHeight().clickable {
                    back()
                    viewModel.removeBondFromList(list, bond.isin)
                }, contentAlignment = Alignment.Center) { RemoveBookmarkIcon(list.name, true) }
            }
        }
        Box(
            Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .draggable(
                    rememberDraggableState { delta ->
                        scope.launch { offset.snapTo((offset.value + delta).coerceIn(-2 * step, step)) }
                    },
                    Orientation.Horizontal,
                    onDragStopped = { offset.animateTo(listOf(step, 0f, -2 * step).minBy { abs(it - offset.value) }) },
                )
                .background(MaterialTheme.colorScheme.surface)
                .capturable(capture),
        ) { content() }
    }
}

/** One action behind the row: its label, tappable. */
@Composable
private fun RowAction(label: String, onClick: () -> Unit) {
    // The action fills the strip's height and is as wide as the step the row snaps by, so one step
    // uncovers exactly one action.
    Box(Modifier.width(96.dp).fillMaxHeight().clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(label, style = MaterialTheme.typography.labelMedium)
    }
}
