/*
 * Supplies the bodies of several composable slots through one three-argument function, switching
 * on the kind fixed at construction. The secondary constructors fix the kind and store their
 * arguments in context, primary and secondary. invoke then casts p1, p2, p3 and those fields to
 * the types the chosen branch expects, so a kind paired with the wrong stored values fails with
 * ClassCastException. Every branch except kind 5 reads a change mask from p3 and either calls
 * composer.S() or builds its UI, then returns Unit. Kind 5 instead returns a modifier. Click and
 * drag callbacks are stored in the composer and rebuilt only when their inputs change.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import card.CardActionLambda
import card.CardLabelLambda
import common.AmountStyle
import common.AppIcon
import common.HideRatingsLabel
import app.currency.NumberFormatter
import common.PriceStyle
import common.ShowRatingsLabel
import common.TextResource
import details.CopyNameLambda
import entity.BondInfo
import entity.RatingsToggle
import groups.GroupHelpers
import helpers.LayoutHelpers
import locale.currentLocale
import bond.model.BondName
import model.Money
import search.SearchFilterRow
import garbevo.settings.UserSettingsViewState
import strings.StringHelpers
import typography.BodyText
import typography.ButtonText
import typography.CaptionText
import typography.LabelText
import typography.TitleText
import viewmodel.BondViewModel

/**
 * Composable slot bodies merged into one class; [kind] selects the body:
 *  - 0 card content: title, description and a row of two buttons
 *  - 1 lazy list item with the search filter row
 *  - 2 ratings outlined-button content (label and arrow icon)
 *  - 3 text-button content with a formatted amount and its currency
 *  - 4 price column of the general card
 *  - 5 drag-handle modifier of a reorderable item
 *  - 6 "copy bond name" icon
 *  - 7 dropdown menu items separated by dividers
 */
class ComposeSlotLambda(
    @JvmField val context: Any?,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2 takes the toggle first but stores context in the first field. The branch reads the
     * toggle from primary and the modifier for the arrow icon from secondary.
     */
    constructor(primary: RatingsToggle, context: Context, secondary: Y.o_2) : this(context, primary, secondary, 2) {
        AppIcon.Subordinated
    }

    /**
     * Kind 0: primary and secondary are the click handlers of the first and second buttons in the
     * row.
     */
    constructor(context: Context, primary: () -> Unit, secondary: () -> Unit) : this(context, primary, secondary, 0)

    /**
     * Kind 7: primary is the list of names shown as menu items, and secondary receives the one
     * that is clicked.
     */
    constructor(primary: List<BondName>, secondary: (BondName) -> Unit, context: Context) :
        this(context, primary, secondary, 7)

    /**
     * Kind 3 accepts a null Money, which renders as empty text. Kinds 1, 4, 5 and 6 have no
     * secondary constructor and must pass their kind to the primary one.
     */
    constructor(primary: Money?, context: Context, secondary: NumberFormatter) : this(context, primary, secondary, 3)

    /**
     * p2 is always cast to the composer and p3 to a Number. p1 is cast even in branches that never
     * use it. Only kind 5 uses p1, as the modifier it extends.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the mask's bits 0x11 equal exactly 16 and
                // composer.E() also returns true. For example, 0x10 gives 16 and can skip, while
                // 0x11 gives 17 and 0x00 gives 0, so both always build.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val padding = 24f
                    val modifierCompanion = Y.l_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, padding)
                    val arrangement = v.j_2.g(16f)
                    val alignment = Y.b_2.B
                    // The column is set up in a fixed order: Y groups, reading P and m(), then
                    // composer.b0(). Next comes the composer.O branch between l(nodeFactory) and
                    // k0(), then R calls for the measure policy and local map, and last the key
                    // hash. The row below repeats this sequence.
                    composer.Y(-483455358)
                    val measurePolicy = v.r_2.a(arrangement, alignment, composer)
                    composer.Y(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val nodeFactory = t0.i_2.b
                    val content = r0.V_2.h(paddedModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = t0.i_2.d
                    M.d_2.R(composer, localMap, setLocalMap)
                    val setKeyHash = t0.i_2.f
                    // The key hash is written only when composer.O is true or the value from
                    // composer.N() differs from keyHash.
                    if (composer.O || composer.N() != keyHash) {
                        LayoutHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materializeContent(0, content, M.A0_2(composer), composer, 2058660585)
                    val appContext = context as Context
                    // Title and description come from W1_2.F with the same appContext. BodyText is
                    // passed Int.MAX_VALUE where TitleText gets 0.
                    val title = com.google.android.gms.internal.measurement.W1_2.F(appContext, 2131820714)
                    TitleText(title, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0)
                    val description = com.google.android.gms.internal.measurement.W1_2.F(appContext, 2131820713)
                    BodyText(
                        description, null, 0L, null, null, 0, false, Int.MAX_VALUE, 0, null, composer,
                        805306368, 7678,
                    )
                    // Row holding the two buttons
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.a,
                        40f,
                    )
                    composer.Y(693286680)
                    // The row reuses nodeFactory, setMeasurePolicy, setLocalMap and setKeyHash
                    // from the column instead of reading them again.
                    val rowPolicy = app.scroll.Z_2.a(v.j_2.a, Y.b_2.y, composer)
                    composer.Y(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowContent = r0.V_2.h(rowModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                    M.d_2.R(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.N() != rowKeyHash) {
                        LayoutHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    LayoutHelpers.materializeContent(0, rowContent, M.A0_2(composer), composer, 2058660585)
                    // With weight 1.0 the positive check passes and the value is below
                    // Float.MAX_VALUE, so LayoutWeightElement receives exactly 1.0.
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        val message = LayoutHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    a.a_2.g(
                        composer,
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    )
                    composer.X(876337522)
                    val onPrimary = primary as () -> Unit
                    val primaryChanged = composer.f(onPrimary)
                    // The wrapper is rebuilt and stored with h0 only when primaryChanged is true
                    // or the stored value is identical to M.l_2.a. Otherwise the stored
                    // CardActionLambda is reused, so the button keeps the same callback object
                    // between calls.
                    var primaryClick = composer.N()
                    val empty = M.l_2.a
                    if (primaryChanged || primaryClick === empty) {
                        primaryClick = CardActionLambda(12, onPrimary)
                        composer.h0(primaryClick)
                    }
                    val primaryAction = primaryClick as () -> Unit
                    composer.q(false)
                    // The two buttons differ only in this value (65f here, 68f for the second),
                    // their CardLabelLambda index (1 and 2), their CardActionLambda kind (12 and
                    // 13) and their handler.
                    val primaryModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.p(modifierCompanion),
                        65f,
                        2,
                    )
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.b
                    K.T0_2.m(
                        primaryAction, primaryModifier.g(fillWidth), false, null, null, null, null,
                        U.b_2.c(1811173024, CardLabelLambda(appContext, 1), composer), composer, 805306368, 508,
                    )
                    // This 8f element is emitted between the two buttons, after the first and
                    // before the second.
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 8f))
                    composer.X(876356244)
                    val onSecondary = secondary as () -> Unit
                    val secondaryChanged = composer.f(onSecondary)
                    var secondaryClick = composer.N()
                    // This reuses the same M.l_2.a value read for the first button.
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = CardActionLambda(13, onSecondary)
                        composer.h0(secondaryClick)
                    }
                    val secondaryAction = secondaryClick as () -> Unit
                    composer.q(false)
                    K.T0_2.m(
                        secondaryAction,
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.p(modifierCompanion),
                            68f,
                            2,
                        ).g(fillWidth),
                        false, null, null, null, null,
                        U.b_2.c(-1006208695, CardLabelLambda(appContext, 2), composer), composer, 805306368, 508,
                    )
                    // Two endGroups calls, one for each layout opened above: the row and the
                    // column.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
                return Unit
            }

            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The X and q(false) pair runs whether or not the filter row is drawn.
                    composer.X(-2130875497)
                    val uiSettings = context as UserSettingsViewState
                    // The row appears only when both flags are true. For example, isShowSettings
                    // true with useOnlyMoexIssuers false leaves the item empty. primary becomes
                    // the row's first callback and secondary its Boolean callback.
                    if (uiSettings.isShowSettings && uiSettings.useOnlyMoexIssuers) {
                        SearchFilterRow(primary as () -> Unit, secondary as (Boolean) -> Unit, composer, 0)
                    }
                    composer.q(false)
                }
                return Unit
            }

            2 -> {
                p1 as v.a0_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // Ordinal 0 picks ShowRatingsLabel and 1 picks HideRatingsLabel. Any other
                    // ordinal throws NoWhenBranchMatchedException.
                    val ordinal = (primary as RatingsToggle).ordinal
                    val label: TextResource = when (ordinal) {
                        0 -> ShowRatingsLabel
                        1 -> HideRatingsLabel
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val text = label.resolve(context as Context)
                    // The label colour and the arrow tint both read field a of the value that
                    // composer.k returns for K.j0_2.a, so they always match.
                    val colors = K.j0_2.a
                    ButtonText(
                        text, null, (composer.k(colors) as K.h0_2).a, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 16378,
                    )
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.l(Y.l_2.a, 12f))
                    val painter = x.c0_2.c(AppIcon.ArrowDown.iconRes, composer)
                    val tint = (composer.k(colors) as K.h0_2).a
                    // The modifier stored by the kind 2 constructor is applied only to this icon,
                    // not to the label.
                    K.L0_2.a(painter, "show ratings icon", secondary as Y.o_2, tint, composer, 48, 0)
                }
                return Unit
            }

            3 -> {
                p1 as v.a0_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // For a non-null Money, the text is the formatter's output for the amount with
                    // AmountStyle in the context's locale, then one space, then the currency code.
                    // A null Money yields "".
                    val money = primary as Money?
                    val text = if (money != null) {
                        val style = AmountStyle
                        val locale = currentLocale(context as Context)
                        val amount = money.amount
                        StringHelpers.concat(
                            (secondary as NumberFormatter).format(amount, style, locale),
                            " ",
                            money.currency.code,
                        )
                    } else {
                        ""
                    }
                    LabelText(
                        text, null, (composer.k(K.j0_2.a) as K.h0_2).a, null, null, 0, false, 0, 0, null, composer,
                        0, 8186,
                    )
                }
                return Unit
            }

            4 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The column has no padding modifier of its own; content is built from the
                    // bare modifier companion.
                    val alignment = Y.b_2.D
                    composer.Y(-483455358)
                    val modifierCompanion = Y.l_2.a
                    val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                    composer.Y(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val nodeFactory = t0.i_2.b
                    val content = r0.V_2.h(modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, localMap, t0.i_2.d)
                    val setKeyHash = t0.i_2.f
                    if (composer.O || composer.N() != keyHash) {
                        LayoutHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materializeContent(0, content, M.A0_2(composer), composer, 2058660585)
                    val appContext = context as Context
                    // The caption colour uses field A of the colours, while the price below uses
                    // field q.
                    val title = com.google.android.gms.internal.measurement.W1_2.F(appContext, 2131820574)
                    val colors = K.j0_2.a
                    CaptionText(
                        title, null, (composer.k(colors) as K.h0_2).A, null, null, 0, false, 0, 0, null, composer,
                        0, 8186,
                    )
                    // The formatter comes from primary and the bond from secondary. This is the
                    // reverse of kind 3, where secondary holds the formatter.
                    val price = (secondary as BondInfo).lastPrice
                    val style = PriceStyle
                    val locale = currentLocale(appContext)
                    // When formatOrNull returns null, for example when there is no usable
                    // lastPrice, the second caption shows an em dash instead.
                    val formatted = (primary as NumberFormatter).formatOrNull(price, style, locale)
                    CaptionText(
                        formatted ?: "\u2014", null, (composer.k(colors) as K.h0_2).q, null, null, 0, false, 0, 0,
                        null, composer, 0, 8186,
                    )
                    // A single endGroups call here, for the one column opened above.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
                return Unit
            }

            5 -> {
                // There is no skip check in this branch: the mask is read but ignored, and the
                // branch returns a modifier instead of Unit. Each Y call in this branch has a
                // matching q(false), eight of each, with the last q(false) closing the group
                // opened first.
                val modifier = p1 as Y.o_2
                val composer = p2 as M.p_2
                (p3 as Number).toInt()
                composer.Y(-1794533607)
                composer.Y(-1020084771)
                // offset, size, the scope holder and the position lambda are created only when the
                // stored value is identical to M.l_2.a. Later calls reuse them.
                var offsetValue = composer.N()
                val empty = M.l_2.a
                val policy = M.T_2.u
                if (offsetValue === empty) {
                    val zero = d0.c_2.b
                    // offset starts from d0.c_2.b wrapped in d0.c_2 and size from N0.k_2(0L). Both
                    // are built through M.d_2.J with the same policy M.T_2.u.
                    offsetValue = M.d_2.J(d0.c_2(zero), policy)
                    composer.h0(offsetValue)
                }
                val offset = offsetValue as M.Z_2
                composer.q(false)
                composer.Y(-1020082626)
                var sizeValue = composer.N()
                if (sizeValue === empty) {
                    sizeValue = M.d_2.J(N0.k_2(0L), policy)
                    composer.h0(sizeValue)
                }
                val size = sizeValue as M.Z_2
                composer.q(false)
                // remembered coroutine scope
                composer.Y(773894976)
                composer.Y(-492369756)
                var scopeHolder = composer.N()
                if (scopeHolder === empty) {
                    val scope = M.d_2.w(composer)
                    val canceller = M.x_2(scope)
                    composer.h0(canceller)
                    scopeHolder = canceller
                }
                composer.q(false)
                // The scope is read from field p of the stored holder on every call, so every call
                // gets the scope created the first time.
                val coroutineScope = (scopeHolder as M.x_2).p
                composer.q(false)
                composer.Y(-1020078512)
                var positionValue = composer.N()
                if (positionValue === empty) {
                    // PositionLambda is built from the same offset and size objects that
                    // DragStartHandler receives below, so both work on shared values. The
                    // positioned modifier is built before the drag modifier is combined with it.
                    positionValue = PositionLambda(offset, size, 3)
                    composer.h0(positionValue)
                }
                val onPositioned = positionValue as Function1<*, *>
                composer.q(false)
                val positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositioned)
                val itemScope = context as R8.l_2
                val reorderState = itemScope.a
                val key = itemScope.b
                // Dragging is blocked when the value derived through ActionLambda(10, key,
                // reorderState) is true, or when reorderState.k.value is false. For example, with
                // k false the item is blocked whatever the first value is.
                val dragBlocked = (M.d_2.B(ActionLambda(10, key, reorderState)).value as Boolean) ||
                    !(itemScope.a.k.value as Boolean)
                // DragStartHandler is built fresh on every call, unlike the stop and drag
                // callbacks, which are stored. It receives the scope, the secondary callback, the
                // item scope, offset and size.
                val onDragStart = DragStartHandler(
                    coroutineScope,
                    secondary as Function1<*, *>,
                    context as R8.l_2,
                    offset,
                    size,
                )
                composer.Y(-1020049216)
                val scopeChanged = composer.f(itemScope)
                val onStop = primary as () -> Unit
                // `or` does not short-circuit, so composer.f runs for onStop even when
                // scopeChanged is already true. The stop callback is rebuilt when either input
                // changes.
                val stopInvalid = scopeChanged or composer.f(onStop)
                var stopValue = composer.N()
                if (stopInvalid || stopValue === empty) {
                    stopValue = ActionLambda(9, itemScope, onStop)
                    composer.h0(stopValue)
                }
                val onDragStopped = stopValue as () -> Unit
                composer.q(false)
                composer.Y(-1020045027)
                val dragInvalid = composer.f(itemScope)
                var dragValue = composer.N()
                if (dragInvalid || dragValue === empty) {
                    // The drag callback depends only on itemScope, so it is rebuilt only when that
                    // check reports a change.
                    dragValue = DragLambda(3, itemScope)
                    composer.h0(dragValue)
                }
                val onDrag = dragValue as Function2<*, *, *>
                composer.q(false)
                // The returned modifier is the positioned modifier combined with R8.j_2, built
                // from the reorder state, the blocked flag and the stop, drag and start callbacks.
                val result = Y.a_2.b(
                    positionedModifier,
                    R8.j_2(reorderState, dragBlocked, onDragStopped, onDrag, onDragStart),
                )
                composer.q(false)
                return result
            }

            6 -> {
                p1 as String
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val painter = x.c0_2.c(AppIcon.CopyName.iconRes, composer)
                    val tint = (composer.k(K.j0_2.a) as K.h0_2).a
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(Y.l_2.a, 16f)
                    composer.X(1871744475)
                    val viewModel = context as BondViewModel
                    // Only the view model is checked, with composer.h rather than f. The two M.Z_2
                    // values from primary and secondary are captured into CopyNameLambda when it
                    // is built and are not checked.
                    val invalid = composer.h(viewModel)
                    var copyValue = composer.N()
                    if (invalid || copyValue === M.l_2.a) {
                        copyValue = CopyNameLambda(viewModel, primary as M.Z_2, secondary as M.Z_2, 1)
                        composer.h0(copyValue)
                    }
                    val onCopy = copyValue as () -> Unit
                    composer.q(false)
                    // onCopy is passed into the icon's modifier through foundation a_2.e, with 48
                    // given as the first trailing flag argument.
                    K.L0_2.a(
                        painter,
                        "copy bond name",
                        androidx.compose.foundation.a_2.e(7, iconModifier, onCopy, false),
                        tint,
                        composer,
                        48,
                        0,
                    )
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 to 6 takes this branch. Names are drawn in list order, and
                // an empty list draws nothing.
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val labels = primary as List<*>
                    val count = labels.size
                    for (index in 0 until count) {
                        val item = labels[index] as BondName
                        // Each item's text slot is a ContentLambda of kind 10 over the context and
                        // that item.
                        val text = U.b_2.c(-1833710617, ContentLambda(10, context as Context, item), composer)
                        composer.X(-618043353)
                        val onSelect = secondary as (BondName) -> Unit
                        // The click callback is rebuilt when either the handler or the item
                        // changes. It then calls onSelect with its own item.
                        val invalid = composer.f(onSelect) or composer.f(item)
                        var clickValue = composer.N()
                        if (invalid || clickValue === M.l_2.a) {
                            clickValue = ActionLambda(15, onSelect, item)
                            composer.h0(clickValue)
                        }
                        val onClick = clickValue as () -> Unit
                        composer.q(false)
                        K.T0_2.d(text, onClick, null, null, null, false, null, null, null, composer, 6, 508)
                        // The divider check has its own X and q(false) pair, opened even when no
                        // divider is drawn. With three names, dividers follow indices 0 and 1.
                        // With one name there is none.
                        composer.X(-618041666)
                        // divider between items, not after the last one
                        if (index < labels.size - 1) {
                            K.T0_2.f(null, 0.0f, 0L, composer, 0, 7)
                        }
                        composer.q(false)
                    }
                }
                return Unit
            }
        }
    }
}
