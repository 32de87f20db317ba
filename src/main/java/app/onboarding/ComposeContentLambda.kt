package app.onboarding

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import K.T0_2
import K.j0_2
import app.data.ItemStore
import app.data.NamedItem
import app.onboarding.ActionLambda
import app.ui.buttons.ButtonLabelContent
import app.ui.buttons.PagerButtonLabel
import app.ui.dialogs.CallbackAction
import app.ui.dialogs.ItemCallback
import app.ui.dialogs.ItemGroups
import app.ui.dialogs.NameChangeHandler
import app.ui.dialogs.SubmitNameAction
import app.ui.labels.TextFieldLabel
import app.ui.list.ItemList
import app.ui.text.BodyText
import app.ui.text.InputField
import app.ui.text.ItemNames
import app.ui.text.TitleText
import app.ui.text.mutedTextColor
import app.util.TextResolver
import kotlinx.coroutines.CoroutineScope

/**
 * Bundles four composable bodies in one object: caseId picks which body invoke renders, and the
 * five untyped slots are cast differently in each case, so the slot order a caller uses must match
 * the casts of the chosen case or composition throws a ClassCastException.
 */
class ComposeContentLambda private constructor(
    private val caseId: Int,
    private val primary: Any?,
    private val items: Any?,
    private val callback: Any?,
    private val secondary: Any?,
    private val extra: Any?,
) {
    /**
     * Fixes caseId to 2 and maps context to primary, focusRequester to items, onDismiss to
     * callback, store to secondary and onCreate to extra, the order ContentCase2 casts them back.
     */
    constructor(
        context: Context,
        focusRequester: FocusRequester,
        onDismiss: Function0<*>,
        store: ItemStore,
        onCreate: Function1<*, *>,
    ) : this(2, context, focusRequester, onDismiss, store, onCreate)

    /**
     * Takes caseId last and callback as any Function arity, so cases 0 and 1 can be built with
     * lambdas of different shapes; any caseId above 2 or below 0 falls to ContentCase3.
     */
    constructor(
        primary: Any?,
        items: Any?,
        callback: Function<*>,
        secondary: Any?,
        extra: Any?,
        caseId: Int,
    ) : this(caseId, primary, items, callback, secondary, extra)

    /**
     * Fixes caseId to 3, but unlike case 2 puts the item in primary and the context in items, then
     * focusRequester, onDismiss and onRename.
     */
    constructor(
        item: NamedItem,
        context: Context,
        focusRequester: FocusRequester,
        onDismiss: Function0<*>,
        onRename: Function1<*, *>,
    ) : this(3, item, context, focusRequester, onDismiss, onRename)

    @Composable
    operator fun invoke(scope: Any?) {
        when (caseId) {
            0 -> ContentCase0(scope as PaddingValues)
            1 -> ContentCase1()
            2 -> ContentCase2()
            else -> ContentCase3()
        }
    }

    /**
     * Forwards all five slots unchanged; the generic casts are unchecked, so a wrong element type
     * only fails later, when used.
     */
    @Composable
    private fun ContentCase0(paddingValues: PaddingValues) {
        // The onboarding pager; its body stands in TourPager.kt.
        TourPagerContent(
            paddingValues,
            primary as PagerState,
            items as List<TourSlideViewState>,
            callback as Function3<Any?, Any?, Any?, Any?>,
            secondary as String,
            extra as CoroutineScope,
        )
    }

    @Composable
    private fun ContentCase1() {
        // Sticky header for LazyList
        Column(modifier = Modifier.background(j0_2.a.current.p)) {
            // Pushes the list down by the top padding taken from the primary PaddingValues, not
            // from scope.
            Spacer(Modifier.height((primary as PaddingValues).calculateTopPadding()))
            val groups = items as ItemGroups
            val primaryAction = callback as Function1<*, *>
            // remember is keyed on the action, so a new ItemCallback is built only when the caller
            // passes a different function instance; the secondary action is wrapped the same way
            // with 5 instead of 4.
            val onPrimary = remember(primaryAction) { ItemCallback(primaryAction, 4) }
            val secondaryAction = extra as Function1<*, *>
            val onSecondary = remember(secondaryAction) { ItemCallback(secondaryAction, 5) }
            ItemList(
                groups.items,
                groups.selected,
                onPrimary,
                secondary as LazyListState,
                onSecondary,
                Modifier.padding(horizontal = 8.dp),
            )
        }
    }

    @Composable
    @Suppress("LongMethod")
    private fun ContentCase2() {
        // Both states start blank and false on first composition and survive recomposition;
        // NameChangeHandler receives both.
        val textState = remember { mutableStateOf(TextFieldValue("")) }
        val validState = remember { mutableStateOf(false) }
        Column(modifier = Modifier.padding(24.dp)) {
            val ctx = primary as Context
            TitleText(ctx.getString(2131820717))
            Spacer(Modifier.height(16.dp))
            BodyText(ctx.getString(2131820716), textAlign = TextAlign.Center, maxLines = 2)
            Spacer(Modifier.height(16.dp))
            InputField(
                value = textState.value,
                onValueChange = remember { NameChangeHandler(textState, validState, 0) },
                modifier = Modifier.focusRequester(items as FocusRequester),
                label = { TextFieldLabel(ctx, 5)(currentComposer, 0) },
            )
            Spacer(Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                val onDismiss = callback as Function0<*>
                val onCancel = remember(onDismiss) { ActionLambda(27, onDismiss) }
                T0_2.m(onCancel) {
                    ButtonLabelContent(ctx, 4)(this, currentComposer, 0)
                }
                Spacer(Modifier.width(8.dp))
                val store = secondary as ItemStore
                val onCreate = extra as Function1<*, *>
                // The MutableState itself is passed, not its value, so the action reads whatever
                // text is current when it runs; textState needs no key because the remembered
                // object never changes.
                val onConfirm = remember(store, onCreate) { SubmitNameAction(store, onCreate, textState, 1) }
                // Reading validState.value here makes this row recompose whenever validity flips.
                T0_2.m(onConfirm, Modifier, validState.value) {
                    ButtonLabelContent(ctx, 5)(this, currentComposer, 0)
                }
            }
        }
    }

    @Composable
    private fun ContentCase3() {
        val ctx = items as Context
        val item = primary as NamedItem
        // Prefilled with the current name, cursor placed at its end
        val textState = remember {
            val text = TextResolver.resolve(ctx, ItemNames.key(item)) ?: ""
            val length = TextResolver.resolve(ctx, ItemNames.key(item))?.length ?: 0
            mutableStateOf(TextFieldValue(text, TextRange(length, length)))
        }
        // A name is valid with 1 to 20 characters
        val validState = remember {
            // Validity starts from the prefilled text. A 21-character name
            // starts invalid.
            val length = textState.value.text.length
            // Examples: empty text gives false, six characters gives true.
            mutableStateOf(length in 1..20)
        }
        Column(modifier = Modifier.padding(24.dp)) {
            TitleText(ctx.getString(2131820718))
            Spacer(Modifier.height(16.dp))
            // Reuses the same body string as case 2, but fills the width and uses the muted color.
            BodyText(
                ctx.getString(2131820716),
                modifier = Modifier.fillMaxWidth(),
                color = mutedTextColor(),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            Spacer(Modifier.height(16.dp))
            InputField(
                value = textState.value,
                onValueChange = remember { NameChangeHandler(textState, validState, 1) },
                modifier = Modifier.focusRequester(callback as FocusRequester),
                label = { TextFieldLabel(ctx, 7)(currentComposer, 0) },
            )
            Spacer(Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                val onDismiss = secondary as Function0<*>
                // Wraps onDismiss in CallbackAction, not ActionLambda as in case 2; keyed on
                // onDismiss so it is rebuilt only when that function changes.
                val onCancel = remember(onDismiss) { CallbackAction(1, onDismiss) }
                T0_2.m(onCancel) {
                    ButtonLabelContent(ctx, 7)(this, currentComposer, 0)
                }
                Spacer(Modifier.width(8.dp))
                val onRename = extra as Function1<*, *>
                // Uses the NamedItem overload of SubmitNameAction, keyed on both item and
                // onRename, and also reads textState at run time.
                val onConfirm = remember(item, onRename) { SubmitNameAction(item, onRename, textState, 2) }
                // validState.value is passed after Modifier just as in case 2, so both confirm
                // buttons follow the same validity state.
                T0_2.m(onConfirm, Modifier, validState.value) {
                    ButtonLabelContent(ctx, 8)(this, currentComposer, 0)
                }
            }
        }
    }
}
