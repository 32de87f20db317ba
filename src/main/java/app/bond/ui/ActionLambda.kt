/*
 * Adapts Compose callbacks into argument-free lambdas and picks the behaviour by an integer kind,
 * reading the two captured slots as whatever that kind needs. Most kinds cast callback to a
 * one-argument function and pass it value, either as given or wrapped in an event object. Other
 * kinds compute a result directly: a bottom spacing in Dp, a match of a key against the current
 * drag key, a float ratio, or a regex match. Kind 9 ends a drag on the view model's shared search
 * state before it runs the stored callback.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch

/**
 * The meaning of callback and value depends on kind, so a caller must pass types that fit the
 * casts in invoke for that kind.
 */
internal class ActionLambda(
    private val kind: Int,
    private val callback: Any?,
    private val value: Any?,
) : () -> Any? {

    /**
     * Takes the same three values in a different order and forwards them to the primary
     * constructor.
     */
    constructor(value: Any?, callback: Function1<*, *>, kind: Int) : this(kind, callback, value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (callback as (Any?) -> Unit).invoke(value)
        1 -> {
            val insets = callback as WindowInsets
            val density = value as Density
            // Converts the bottom inset from pixels to Dp and adds DividerSpacing; at density 2.0,
            // a 48 px inset gives 24.dp plus DividerSpacing.
            with(density) { insets.getBottom(density).toDp() } + DividerSpacing
        }

        // Switches to the other value kind.
        2 -> (callback as (Any?) -> Unit).invoke(
            ColorDefaults(
                when ((value as CurrencyKind).ordinal) {
                    0 -> CurrencyKind.Currency
                    1 -> CurrencyKind.Percent
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )

        3 -> (callback as (Any?) -> Unit).invoke(value as PriceValueTypeChanged)
        4 -> (callback as (Any?) -> Unit).invoke(value as ListItem)
        5 -> (callback as (Any?) -> Unit).invoke(value as CardDialogItem)
        6 -> (callback as (Any?) -> Unit).invoke(value as UiEvent)
        7 -> (callback as (Any?) -> Unit).invoke(
            when ((value as SearchFilter).ordinal) {
                0 -> SearchFilter.ShowAboveCCC
                1 -> SearchFilter.ShowAll
                else -> throw NoWhenBranchMatchedException()
            }
        )

        8 -> (callback as (Any?) -> Unit).invoke(HideCard((value as ListingHeader).list))
        // Ends the current drag and resets the drag state.
        9 -> {
            val runState = callback as SearchViewModel
            val stateStore = value as () -> Unit
            val state = runState.state
            val rateValue = state.draggingItem?.offset
            val periodValue = state.draggingItem?.index
            // The drop animation runs only when an item is being dragged; the rest of the reset
            // runs either way.
            if (periodValue != null) {
                state.previousDraggingKey.value = state.draggingKey.value
                // Reads the offset into a local before launching, so the coroutine gets the value
                // from before the resets below.
                val draggingOffset = state.draggingOffset
                state.scope.launch { state.animateDropFrom(draggingOffset) }
            }
            state.dragDelta.value = Offset.Zero
            state.draggingKey.value = null
            // Falls back to IntOffset.Zero when there is no dragging item.
            state.dragStartOffset.value = rateValue ?: IntOffset.Zero
            val scroller = state.scroller
            scroller.scope.launch { scroller.stop() }
            state.dragTarget.value = null
            state.dragTargetInfo.value = null
            // Runs the stored callback only after all drag fields have been cleared.
            stateStore.invoke()
        }

        10 -> {
            val periodValue = callback as String
            val settings = value as SearchState
            // Returns a Boolean that is true only when this key is the one currently being
            // dragged.
            periodValue == settings.draggingKey.value
        }

        11 -> {
            val minState = callback as MutableState<*>
            val maxState = value as MutableState<*>
            ((minState.value as () -> Any?).invoke() as Number).toFloat() / (((maxState.value as Number).toFloat()) / 1000f)
        }

        12 -> (callback as (Any?) -> Unit).invoke(PeriodChartChange(value as BondInfoRef))
        13 -> (callback as (Any?) -> Unit).invoke(
            GraphTypeChartChange(
                when ((value as ChartState).mode.ordinal) {
                    0 -> ChartMode.PRICE
                    1 -> ChartMode.YIELD
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )

        14 -> (callback as (Any?) -> Unit).invoke(ChartSeries(value as CardBondInfo))
        15 -> (callback as (Any?) -> Unit).invoke(value as BondName)
        16 -> (callback as (Any?) -> Unit).invoke((value as BondItemHolder).item.kind)
        17 -> (callback as (Any?) -> Unit).invoke(LoginAction(value as Context))
        else -> {
            val rangeState = callback as Regex
            val bondItem = value as String
            // Searches from index 0 and returns the first MatchResult, or null when nothing
            // matches.
            rangeState.find(bondItem, 0)
        }
    }
}
