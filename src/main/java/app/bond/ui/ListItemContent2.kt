/*
 * Returns the per-index content for a lazy list. It takes the element at the given index and
 * renders it by its concrete type, each inside a Box with 8 dp horizontal padding. Headers, icons,
 * IxmeRex2 cards, adviser cards and text items each go to their own renderer with the callbacks
 * and formatters passed in here. The index must lie within items, and any other element type
 * throws NoWhenBranchMatchedException.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.AdviserViewState
import garbevo.settings.UserSettingsViewState
import bond.model.ListingMode
import app.bond.card.IxmeRexUtils
import app.core.helpers.CommonUtils
import app.currency.DateFormatter
import app.currency.NumberFormatter
import app.icon.IconItemUtils
import app.tracking.Tracker
import app.ui.adviser.AdviserUiUtils
import app.ui.text.TextChecks
import app.report.ui.ReportUiUtils

fun ListItemContent2(
    items: List<Identifiable>,
    onAction: (Any?) -> Unit,
    state: ViewState,
    stateHolder: ListingViewState,
    context: Context,
    onRetry: () -> Unit,
    styleProvider: AdviserViewState,
    navigator: NumberFormatter,
    snackbarState: DateFormatter,
    focusHandler: UserSettingsViewState,
    onSelect: (Any?) -> Unit,
    scrollState: W.v_2,
    tracker: Tracker,
    pendingResult: MutableState<Any?>,
    onRemove: () -> Unit,
    onRename: (Any?) -> Unit,
    onEdit: () -> Unit,
    onDone: (Any?) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]

    when (item) {
        is HeaderItem -> {
            Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                CommonUtils.renderSwipeDismissBox(item.text, onAction, null)
            }
        }

        is IconItem -> {
            Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                // A placeholder replaces the icon row only when the flag is set outside the default mode
                if (TextChecks.isSet(state.config.value) && stateHolder.mode != ListingMode.DEFAULT) {
                    IconItemUtils.renderIconPlaceholder()
                } else {
                    // The icon text is resolved against the given context on every composition,
                    // and onRetry is the only callback passed on here.
                    IconItemUtils.renderIconItem(item.icon.asString(context), onRetry, null)
                }
            }
        }

        is IxmeRex2 -> {
            Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                // Both handlers below write to the same pendingResult. The result handler is keyed
                // only on tracker, so it survives changes to the item.
                IxmeRexUtils.renderIxmeRex(
                    item.state,
                    state,
                    styleProvider.selection,
                    navigator,
                    snackbarState,
                    focusHandler,
                    remember(onSelect, scrollState, item) {
                        // Rebuilt when onSelect, scrollState or item changes. pendingResult is not
                        // a key, so a new MutableState is only picked up once one of the keys
                        // changes.
                        IxmeRexClickHandler(onSelect, scrollState, item, pendingResult)
                    },
                    remember(tracker) { TrackedResultHandler(0, tracker, pendingResult) }
                )
            }
        }

        is AdviserCard -> {
            Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                AdviserUiUtils.AdviserCard(
                    item.state,
                    onRemove,
                    navigator,
                    onRename,
                    onEdit,
                    styleProvider,
                    null
                )
            }
        }

        is TextItem -> {
            Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                ReportUiUtils.ReportListScreen(item.text, onDone, null)
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
