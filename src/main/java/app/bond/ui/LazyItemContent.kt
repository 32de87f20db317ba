/*
 * Wraps one row body in AnimatedVisibility: when visible turns true it fades and expands in over
 * 300 ms, and when it turns false it fades and shrinks out over 300 ms. The body is chosen by the
 * row's index, which AnimatedVisibilityContent reads as its kind.
 */
package app.bond.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import search.TextSearchKt

@Composable
private fun LazyItemScope.LazyItemContent(
    items: List<Int>,
    index: Int,
    visible: Boolean,
    bond: ListMenuModel,
    onBondAction: (Boolean) -> Unit,
    navigator: TextSearchKt,
) {
    // the entry itself is not used
    items[index]
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(300)) + expandVertically(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300)) + shrinkVertically(animationSpec = tween(300)),
    ) {
        // Because index is passed as kind, only rows 0 and 1 get a body; a row at index 2 or later
        // animates an empty one.
        AnimatedVisibilityContent(
            kind = index,
            bond = bond,
            onBondAction = onBondAction,
            navigator = navigator,
        )
    }
}
