/*
 * Draws one of four bodies picked by the kind tag that each public constructor fixes: a filter
 * sheet (0), a sheet for a bond's lists (1), one menu item per BrokerType (2), and a sheet whose
 * body comes from FilterListContent (3). The seven fields are shared slots whose runtime types
 * differ per kind, and invoke casts each slot to the type its constructor took. Every branch first
 * tests the changed mask and composer.E() to decide whether to run its body. Otherwise it nests
 * containers through the same open, policy, locals, hash and materialize sequence, and closes each
 * one before its parent. Click lambdas are rebuilt only when an input they capture is reported
 * changed, and user actions leave through onAction, onDismiss or the state holders given to
 * BrokerMenuItemClick.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.bond.ui3.TextComposables
import app.callbacks.CallbackInvoker
import app.compose.groups.GroupHelpers
import app.compose.nodes.ComposeNodes
import app.compose.spacing.Spacers
import app.filters.FilterControls
import app.filters.updates.FilterUpdater
import app.lists.BondListsModel
import app.search.Filters
import app.search.SearchTerm
import bond.model.BrokerType
import kotlin.jvm.internal.Ref

/**
 * Slot types by kind: source is a Context for 0 and 2, the BondInListsState for 1, and a w.x_2 for
 * 3. state is a Ref.FloatRef bottom gap for 0, 1 and 3 but the BondInListsState for 2. The primary
 * constructor is private, so only the four constructors below can set kind, and each pairs its tag
 * with the slot types the matching branch of invoke casts to.
 */
@Suppress("UNUSED_PARAMETER")
class SheetContent private constructor(
    @JvmField val kind: Int,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val state: Any?,
    @JvmField val onDismiss: Any?,
    @JvmField val source: Any?,
    @JvmField val selection: Any?,
    @JvmField val itemsState: Any?,
) : (v.s_2, M.p_2, Int) -> Unit {

    /**
     * Kind 2: selection, onDismiss and itemsState are all M.Z_2 holders that invoke only passes
     * into each BrokerMenuItemClick, and onDismiss is never called as a function in this kind.
     */
    constructor(
        state: BondInListsState,
        onAction: Function1<*, *>,
        source: Context,
        selection: M.Z_2<*>,
        onDismiss: M.Z_2<*>,
        itemsState: M.Z_2<*>,
    ) : this(2, onAction, state, onDismiss, source, selection, itemsState)

    /**
     * Kind 1: the list in selection and the BondListsModel go straight to SearchTerm.ListOptions,
     * and the FloatRef in state sets the height of the closing spacer.
     */
    constructor(
        source: BondInListsState,
        onAction: Function1<*, *>,
        selection: List<*>,
        itemsState: BondListsModel,
        state: Ref.FloatRef,
        onDismiss: Function0<*>,
    ) : this(1, onAction, state, onDismiss, source, selection, itemsState)

    /**
     * Kind 0: selection holds the current Filters and itemsState holds the FilterOptions, which
     * supply the section order and the choices shown in each section.
     */
    constructor(
        source: Context,
        onAction: Function1<*, *>,
        state: Ref.FloatRef,
        onDismiss: Function0<*>,
        selection: M.Z_2<*>,
        itemsState: M.T0_2<*>,
    ) : this(0, onAction, state, onDismiss, source, selection, itemsState)

    /**
     * Kind 3: selection, itemsState, onAction and the FloatRef are bundled into FilterListContent,
     * and source is passed on as the second argument to w.i_2.a.
     */
    constructor(
        source: w.x_2,
        onDismiss: Function0<*>,
        selection: Ref.ObjectRef<*>,
        itemsState: R8.A_2,
        onAction: Function1<*, *>,
        state: Ref.FloatRef,
    ) : this(3, onAction, state, onDismiss, source, selection, itemsState)

    /**
     * Any kind other than 0, 1 or 2 falls into the last branch. The constructors reach it only
     * with 3, so a new kind needs its own branch placed before that else.
     */
    override fun invoke(
        scope: v.s_2,
        composer: M.p_2,
        changed: Int,
    ) {
        when (kind) {
            // bottom sheet with the filter sections
            0 -> {
                // The mask test is true only when bit 0x10 is set and bit 0x01 is clear. For
                // example, changed = 0x10 gives 16, so composer.E() decides. changed = 0x11 gives
                // 17 and changed = 0 gives 0, so in both cases the body runs.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The 16f held in padding is used for the column's side inset and again as the
                    // gap under the header and under each section title.
                    val padding = 16f
                    val modifier = Y.l_2.a
                    val columnModifier = androidx.compose.foundation.layout.b_2.j(modifier, padding, 0.0f, 2)
                    val horizontalAlignment = Y.b_2.C
                    // Opens the outer column. The policy, locals and hash are read before
                    // composer.b0(), and the materializer is built from columnModifier. Every
                    // container below repeats this sequence with its own hash, policy and
                    // modifier.
                    composer.Y(-483455358)
                    val columnPolicy = v.r_2.a(v.j_2.c, horizontalAlignment, composer)
                    composer.Y(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val nodeConstructor = t0.i_2.b
                    val columnMaterializer = r0.V_2.h(columnModifier)
                    composer.b0()
                    // composer.O picks between passing the shared node constructor t0.i_2.b to
                    // composer.l and calling composer.k0(). The same choice appears at each
                    // container in this file.
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t0.i_2.d
                    M.d_2.R(composer, columnLocals, setLocals)
                    val setHash = t0.i_2.f
                    if (composer.O || composer.N() != columnHash) {
                        ComposeNodes.updateHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeNodes.materialize(0, columnMaterializer, M.A0_2(composer), composer, 2058660585)
                    // The header box spans the width with a 10f argument. Its title sits at
                    // Y.b_2.s, and the row of two buttons is placed at Y.b_2.u inside the same
                    // box.
                    val headerModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.a,
                        0.0f,
                        10f,
                        1,
                    )
                    composer.Y(733328855)
                    val headerPolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val headerHash = composer.P
                    val headerLocals = composer.m()
                    val headerMaterializer = r0.V_2.h(headerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, headerPolicy, setMeasurePolicy)
                    M.d_2.R(composer, headerLocals, setLocals)
                    if (composer.O || composer.N() != headerHash) {
                        ComposeNodes.updateHash(headerHash, composer, headerHash, setHash)
                    }
                    ComposeNodes.materialize(0, headerMaterializer, M.A0_2(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val title = x1.c_2.c(2131820735, composer)
                    val titleWeight = G0.u_2.v
                    TextComposables.OutlinedTextField(
                        title, boxScope.a(modifier, Y.b_2.s), 0L, titleWeight, 0L, 0, false, 0, 0, null,
                        composer, 24576, 16364,
                    )
                    // The buttons row uses v.j_2.a with a vertical alignment, and it lives inside
                    // the header box, so it must close before the box does.
                    val buttonsModifier = boxScope.a(modifier, Y.b_2.u)
                    val verticalAlignment = Y.b_2.z
                    composer.Y(693286680)
                    val rowPolicy = app.scroll.Z_2.a(v.j_2.a, verticalAlignment, composer)
                    composer.Y(-1323940314)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterializer = r0.V_2.h(buttonsModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                    M.d_2.R(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowHash) {
                        ComposeNodes.updateHash(rowHash, composer, rowHash, setHash)
                    }
                    ComposeNodes.materialize(0, rowMaterializer, M.A0_2(composer), composer, 2058660585)
                    // The Filters holder is cast once here, but each section below reads
                    // filtersState.value again, so every control sees the holder's value at the
                    // moment its section is drawn.
                    val filtersState = selection as M.Z_2<*>
                    val filters = filtersState.value as Filters
                    // When the filters equal Filters.DEFAULT, canClear is false, and that false
                    // goes both to the clear button call and to ClearFiltersIcon. Any change from
                    // the default turns both to true.
                    val canClear = filters != Filters.DEFAULT
                    composer.X(-568327654)
                    val onAction = this.onAction
                    val actionChanged = composer.f(onAction)
                    var clearClick = composer.N()
                    val empty = M.l_2.a
                    // Caching rule used throughout: the stored value comes from composer.N(). It
                    // is replaced and written back with h0 only when onAction was reported changed
                    // or the slot holds the marker M.l_2.a; otherwise the earlier
                    // ClearFiltersClick is reused.
                    if (actionChanged || clearClick === empty) {
                        clearClick = ClearFiltersClick(onAction, filtersState, 0)
                        composer.h0(clearClick)
                    }
                    composer.q(false)
                    K.T0_2.g(
                        clearClick as Function0<*>, null, canClear, null, null,
                        U.b_2.c(-10576062, ClearFiltersIcon(0, canClear), composer), composer, 196608, 26,
                    )
                    // An 8f spacer separates the clear button from the dismiss button in the row.
                    Spacers.add(composer, androidx.compose.foundation.layout.c_2.l(modifier, 8f))
                    composer.X(-568298173)
                    // The dismiss button passes a constant false where the clear button passes
                    // canClear, and its CallbackInvoker is cached on dismiss alone.
                    val dismiss = onDismiss as Function0<*>
                    val dismissChanged = composer.f(dismiss)
                    var dismissClick = composer.N()
                    if (dismissChanged || dismissClick === empty) {
                        dismissClick = CallbackInvoker(5, dismiss)
                        composer.h0(dismissClick)
                    }
                    composer.q(false)
                    K.T0_2.g(
                        dismissClick as Function0<*>, null, false, null, null, FilterSheetIcons.dismissContent,
                        composer, 196608, 30,
                    )
                    // The first endNode closes the buttons row and the second closes the header
                    // box, innermost first, matching the order they were opened.
                    GroupHelpers.endNode(composer, false, true, false, false)
                    GroupHelpers.endNode(composer, false, true, false, false)
                    Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                    composer.X(-1927783188)
                    // Sections are drawn in the order FilterOptions.sections lists them, and a 24f
                    // spacer follows every one of them, the last included.
                    val optionsState = itemsState as M.T0_2<*>
                    for (section in (optionsState.value as FilterOptions).sections) {
                        val ordinal = section.ordinal
                        val startAlignment = Y.b_2.B
                        val context = source as Context
                        // Ordinal mapping, as FilterUpdater tag and ContextLabelFormatter tag:
                        // option 3/2, level 4/3, group 5/4, range 1/0 and 1, toggled 2 with no
                        // formatter. An ordinal above 4 reaches the else and throws through
                        // GroupHelpers.noBranchError.
                        when (ordinal) {
                            0 -> {
                                composer.X(368298069)
                                TextComposables.SectionTitle(
                                    section.title().asString(context), HorizontalAlignElement(startAlignment), 0L,
                                    null, null, 0, false, 0, 0, null, composer, 0, 8188,
                                )
                                Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                                val option = (filtersState.value as Filters).option
                                val optionChoices = (optionsState.value as FilterOptions).optionChoices
                                composer.X(-1927767110)
                                // The updater closes over onAction and filtersState but is keyed
                                // only on onAction, so the same filtersState holder is expected
                                // across calls.
                                val changeChanged = composer.f(onAction)
                                var change = composer.N()
                                if (changeChanged || change === empty) {
                                    change = FilterUpdater(onAction, filtersState, 3)
                                    composer.h0(change)
                                }
                                composer.q(false)
                                composer.X(-1927755765)
                                // The label formatter is keyed on context through composer.h and
                                // is rebuilt only when the context is reported changed or the slot
                                // holds the marker.
                                val contextChanged = composer.h(context)
                                var labelFormatter = composer.N()
                                if (contextChanged || labelFormatter === empty) {
                                    labelFormatter = ContextLabelFormatter(context, 2)
                                    composer.h0(labelFormatter)
                                }
                                composer.q(false)
                                FilterControls.OptionSelector(
                                    option, optionChoices, change as Function1<*, *>,
                                    labelFormatter as Function1<*, *>, null, null, composer, 24576,
                                )
                                composer.q(false)
                            }
                            1 -> {
                                composer.X(369287992)
                                TextComposables.SectionTitle(
                                    section.title().asString(context), HorizontalAlignElement(startAlignment), 0L,
                                    null, null, 0, false, 0, 0, null, composer, 0, 8188,
                                )
                                // Same title-then-spacer layout as the option section, followed by
                                // the level selector.
                                Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                                val level = (filtersState.value as Filters).level
                                val levelChoices = (optionsState.value as FilterOptions).levelChoices
                                composer.X(-1927735115)
                                val changeChanged = composer.f(onAction)
                                var change = composer.N()
                                if (changeChanged || change === empty) {
                                    change = FilterUpdater(onAction, filtersState, 4)
                                    composer.h0(change)
                                }
                                composer.q(false)
                                composer.X(-1927723925)
                                val contextChanged = composer.h(context)
                                var labelFormatter = composer.N()
                                if (contextChanged || labelFormatter === empty) {
                                    labelFormatter = ContextLabelFormatter(context, 3)
                                    composer.h0(labelFormatter)
                                }
                                composer.q(false)
                                FilterControls.OptionSelector(
                                    level, levelChoices, change as Function1<*, *>,
                                    labelFormatter as Function1<*, *>, null, null, composer, 24576,
                                )
                                composer.q(false)
                            }
                            2 -> {
                                composer.X(370276148)
                                TextComposables.SectionTitle(
                                    section.title().asString(context), HorizontalAlignElement(startAlignment), 0L,
                                    null, null, 0, false, 0, 0, null, composer, 0, 8188,
                                )
                                // The group section follows the same pattern with its own updater
                                // and formatter tags.
                                Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                                val group = (filtersState.value as Filters).group
                                val groupChoices = (optionsState.value as FilterOptions).groupChoices
                                composer.X(-1927703177)
                                val changeChanged = composer.f(onAction)
                                var change = composer.N()
                                if (changeChanged || change === empty) {
                                    change = FilterUpdater(onAction, filtersState, 5)
                                    composer.h0(change)
                                }
                                composer.q(false)
                                composer.X(-1927691925)
                                val contextChanged = composer.h(context)
                                var labelFormatter = composer.N()
                                if (contextChanged || labelFormatter === empty) {
                                    labelFormatter = ContextLabelFormatter(context, 4)
                                    composer.h0(labelFormatter)
                                }
                                composer.q(false)
                                FilterControls.OptionSelector(
                                    group, groupChoices, change as Function1<*, *>,
                                    labelFormatter as Function1<*, *>, null, null, composer, 24576,
                                )
                                composer.q(false)
                            }
                            3 -> {
                                composer.X(371271093)
                                TextComposables.SectionTitle(
                                    section.title().asString(context), HorizontalAlignElement(startAlignment), 0L,
                                    null, null, 0, false, 0, 0, null, composer, 0, 8188,
                                )
                                Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                                // Range is the only section that passes two formatters, built from
                                // the same context with tags 0 and 1. It also passes 0 as the
                                // final flag where the other selectors pass 24576.
                                val range = (filtersState.value as Filters).range
                                val rangeChoices = (optionsState.value as FilterOptions).rangeChoices
                                composer.X(-1927670981)
                                val changeChanged = composer.f(onAction)
                                var change = composer.N()
                                if (changeChanged || change === empty) {
                                    change = FilterUpdater(onAction, filtersState, 1)
                                    composer.h0(change)
                                }
                                composer.q(false)
                                composer.X(-1927658869)
                                val contextChanged = composer.h(context)
                                var labelFormatter = composer.N()
                                if (contextChanged || labelFormatter === empty) {
                                    labelFormatter = ContextLabelFormatter(context, 0)
                                    composer.h0(labelFormatter)
                                }
                                composer.q(false)
                                // The second formatter has its own group and its own cache slot,
                                // so the two formatters never share a stored value.
                                composer.X(-1927661206)
                                val secondContextChanged = composer.h(context)
                                var secondLabelFormatter = composer.N()
                                if (secondContextChanged || secondLabelFormatter === empty) {
                                    secondLabelFormatter = ContextLabelFormatter(context, 1)
                                    composer.h0(secondLabelFormatter)
                                }
                                composer.q(false)
                                FilterControls.OptionSelector(
                                    range, rangeChoices, change as Function1<*, *>,
                                    labelFormatter as Function1<*, *>, secondLabelFormatter as Function1<*, *>,
                                    null, composer, 0,
                                )
                                composer.q(false)
                            }
                            // The toggle section draws no title and no spacer under a title, just
                            // the ToggleRow bound to Filters.toggled.
                            4 -> {
                                composer.X(372281352)
                                val toggled = (filtersState.value as Filters).toggled
                                composer.X(-1927648290)
                                val changeChanged = composer.f(onAction)
                                var change = composer.N()
                                if (changeChanged || change === empty) {
                                    change = FilterUpdater(onAction, filtersState, 2)
                                    composer.h0(change)
                                }
                                composer.q(false)
                                FilterControls.ToggleRow(toggled, change as Function1<*, *>, null, composer, 0)
                                composer.q(false)
                            }
                            else -> throw GroupHelpers.noBranchError(-1927781276, composer, false)
                        }
                        Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
                    }
                    composer.q(false)
                    // The closing gap reads the FloatRef element each time this branch runs, so a
                    // value of 0f leaves no space under the last section's 24f spacer.
                    Spacers.add(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(modifier, (state as Ref.FloatRef).element),
                    )
                    // These four calls use the same false, true, false, false pattern that
                    // GroupHelpers.endNode takes, and close the outer column opened at the start
                    // of the branch.
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                }
            }
            // bottom sheet with the lists of a bond
            1 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The column here uses Y.b_2.B and the bare modifier with no padding, and
                    // insets are applied per header box instead.
                    composer.Y(-483455358)
                    val columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.B, composer)
                    composer.Y(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val nodeConstructor = t0.i_2.b
                    val modifier = Y.l_2.a
                    val columnMaterializer = r0.V_2.h(modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t0.i_2.d
                    M.d_2.R(composer, columnLocals, setLocals)
                    val setHash = t0.i_2.f
                    if (composer.O || composer.N() != columnHash) {
                        ComposeNodes.updateHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeNodes.materialize(0, columnMaterializer, M.A0_2(composer), composer, 2058660585)
                    // The 10f in smallSpacing is used both above the header and between the lists
                    // title and the list options.
                    val smallSpacing = 10f
                    Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val padding = 16f
                    val headerModifier = androidx.compose.foundation.layout.b_2.j(fillWidth, padding, 0.0f, 2)
                    composer.Y(733328855)
                    val topStart = Y.b_2.p
                    val headerPolicy = v.n_2.c(topStart, false, composer)
                    composer.Y(-1323940314)
                    val headerHash = composer.P
                    val headerLocals = composer.m()
                    val headerMaterializer = r0.V_2.h(headerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, headerPolicy, setMeasurePolicy)
                    M.d_2.R(composer, headerLocals, setLocals)
                    if (composer.O || composer.N() != headerHash) {
                        ComposeNodes.updateHash(headerHash, composer, headerHash, setHash)
                    }
                    ComposeNodes.materialize(0, headerMaterializer, M.A0_2(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val bondState = source as BondInListsState
                    // The name is read through a null-safe chain, so a missing bondInfo or bond
                    // gives null.
                    val name = bondState.bondInfo?.bond?.name
                    composer.X(1161310949)
                    val centerStart = Y.b_2.s
                    if (name != null) {
                        val nameWeight = G0.u_2.v
                        TextComposables.OutlinedTextField(
                            name, boxScope.a(modifier, centerStart), 0L, nameWeight, 0L, 0, false, 0, 0, null,
                            composer, 24576, 16364,
                        )
                    }
                    composer.q(false)
                    composer.X(1161320330)
                    val dismiss = onDismiss as Function0<*>
                    val dismissChanged = composer.f(dismiss)
                    var dismissClick = composer.N()
                    val empty = M.l_2.a
                    if (dismissChanged || dismissClick === empty) {
                        // The dismiss lambda is cached on dismiss alone, and its button is aligned
                        // with Y.b_2.u inside the header box.
                        dismissClick = CallbackInvoker(9, dismiss)
                        composer.h0(dismissClick)
                    }
                    composer.q(false)
                    K.T0_2.g(
                        dismissClick as Function0<*>, boxScope.a(modifier, Y.b_2.u), false, null, null,
                        BondSheetIcons.dismissContent, composer, 196608, 28,
                    )
                    GroupHelpers.endNode(composer, false, true, false, false)
                    // A 26f gap separates the header from the search field, which gets the whole
                    // bond state and onAction.
                    Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, 26f))
                    val onAction = this.onAction
                    SearchTerm.Search(null, bondState, onAction, composer, 0)
                    Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                    // A second box with the same 16f padding and topStart policy holds only the
                    // lists subtitle.
                    val listsHeaderModifier = androidx.compose.foundation.layout.b_2.j(fillWidth, padding, 0.0f, 2)
                    composer.Y(733328855)
                    val listsHeaderPolicy = v.n_2.c(topStart, false, composer)
                    composer.Y(-1323940314)
                    val listsHeaderHash = composer.P
                    val listsHeaderLocals = composer.m()
                    val listsHeaderMaterializer = r0.V_2.h(listsHeaderModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, listsHeaderPolicy, setMeasurePolicy)
                    M.d_2.R(composer, listsHeaderLocals, setLocals)
                    if (composer.O || composer.N() != listsHeaderHash) {
                        ComposeNodes.updateHash(listsHeaderHash, composer, listsHeaderHash, setHash)
                    }
                    ComposeNodes.materialize(0, listsHeaderMaterializer, M.A0_2(composer), composer, 2058660585)
                    val listsTitle = x1.c_2.c(2131820712, composer)
                    val listsTitleWeight = G0.u_2.v
                    TextComposables.Subtitle(
                        listsTitle, boxScope.a(modifier, centerStart), 0L, listsTitleWeight, null, 0, false, 0, 0,
                        null, composer, 24576, 8172,
                    )
                    GroupHelpers.endNode(composer, false, true, false, false)
                    Spacers.add(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                    // The lists header is closed before the options are drawn, so they sit
                    // directly in the outer column.
                    SearchTerm.ListOptions(selection as List<*>, onAction, itemsState as BondListsModel, composer, 0)
                    composer.X(-1468095513)
                    // Only the Search type gets the clickable row with an icon and text. IxmeRex
                    // adds nothing between the list options and the closing spacer.
                    when (bondState.type) {
                        BondListType.Search -> {
                            val rowPadding = 8f
                            val paddedRowModifier =
                                androidx.compose.foundation.layout.b_2.i(fillWidth, rowPadding, rowPadding)
                            composer.X(-1468086740)
                            // The row and its icon each get their own BondStateClick, with tags 0
                            // and 1. Both are cached on bondState and onAction, so a change to
                            // either rebuilds both.
                            val rowClickChanged = composer.f(bondState) or composer.f(onAction)
                            var rowClick = composer.N()
                            if (rowClickChanged || rowClick === empty) {
                                rowClick = BondStateClick(bondState, onAction, 0)
                                composer.h0(rowClick)
                            }
                            composer.q(false)
                            // The row's click handler is attached through this modifier together
                            // with the 8f padding, before the row container opens.
                            val rowModifier = androidx.compose.foundation.a_2.e(
                                7, paddedRowModifier, rowClick as Function0<*>, false,
                            )
                            val verticalAlignment = Y.b_2.z
                            val horizontalArrangement = v.j_2.a
                            composer.Y(693286680)
                            val rowPolicy = app.scroll.Z_2.a(horizontalArrangement, verticalAlignment, composer)
                            composer.Y(-1323940314)
                            val rowHash = composer.P
                            val rowLocals = composer.m()
                            val rowMaterializer = r0.V_2.h(rowModifier)
                            composer.b0()
                            if (composer.O) {
                                composer.l(nodeConstructor)
                            } else {
                                composer.k0()
                            }
                            M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                            M.d_2.R(composer, rowLocals, setLocals)
                            if (composer.O || composer.N() != rowHash) {
                                ComposeNodes.updateHash(rowHash, composer, rowHash, setHash)
                            }
                            ComposeNodes.materialize(0, rowMaterializer, M.A0_2(composer), composer, 2058660585)
                            composer.X(1161379243)
                            val iconClickChanged = composer.f(bondState) or composer.f(onAction)
                            var iconClick = composer.N()
                            if (iconClickChanged || iconClick === empty) {
                                iconClick = BondStateClick(bondState, onAction, 1)
                                composer.h0(iconClick)
                            }
                            composer.q(false)
                            K.T0_2.g(
                                iconClick as Function0<*>, null, false, null, null, BondSheetIcons.actionContent,
                                composer, 196608, 30,
                            )
                            // An 8f spacer separates the icon button from the coloured text, and
                            // the text colour is read from composer.k(K.j0_2.a).
                            Spacers.add(composer, androidx.compose.foundation.layout.c_2.l(modifier, rowPadding))
                            TextComposables.ColoredText(
                                x1.c_2.c(2131820848, composer), null, (composer.k(K.j0_2.a) as K.h0_2).a, null,
                                null, 0, false, 0, 0, null, composer, 0, 8186,
                            )
                            GroupHelpers.endNode(composer, false, true, false, false)
                        }
                        BondListType.IxmeRex -> {}
                    }
                    composer.q(false)
                    // The bottom gap comes from the FloatRef element, the same way as in the
                    // filter sheet.
                    Spacers.add(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(modifier, (state as Ref.FloatRef).element),
                    )
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                }
            }
            // one dropdown menu item per broker type
            2 -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // One item is drawn per BrokerType.values entry. The index picks that type's
                    // flags from three parallel lists in bondInfo.
                    BrokerType.values.forEachIndexed { index, brokerType ->
                        val bondState = state as BondInListsState
                        val firstInfo = bondState.bondInfo
                        // A null bondInfo, a null list or a list shorter than BrokerType.values
                        // all yield false. For example, if primaryFlags has two entries and there
                        // are three types, the third type gets primary = false.
                        val primary = firstInfo?.primaryFlags?.getOrNull(index) ?: false
                        val bondInfo = bondState.bondInfo
                        val secondary = bondInfo?.secondaryFlags?.getOrNull(index) ?: false
                        val tertiary = bondInfo?.tertiaryFlags?.getOrNull(index) ?: false
                        val context = source as Context
                        val itemText = U.b_2.c(
                            294933002, BrokerMenuItemText(primary, secondary, brokerType, context), composer,
                        )
                        composer.X(-801652388)
                        // The click is rebuilt when bondState, primary, onAction, brokerType,
                        // secondary or context is reported changed, or when the slot holds the
                        // marker M.l_2.a.
                        val stateChanged = composer.f(bondState) or composer.g(primary)
                        val onAction = this.onAction
                        val itemChanged = stateChanged or composer.f(onAction) or composer.f(brokerType) or
                            composer.g(secondary) or composer.h(context)
                        var itemClick = composer.N()
                        if (itemChanged || itemClick === M.l_2.a) {
                            // The three M.Z_2 holders are cast only when a new click is built, and
                            // are handed to BrokerMenuItemClick unread.
                            val itemsStateValue = itemsState as M.Z_2<*>
                            val selectionState = selection as M.Z_2<*>
                            val dismissState = onDismiss as M.Z_2<*>
                            itemClick = BrokerMenuItemClick(
                                bondState, primary, onAction, brokerType, secondary, context,
                                selectionState, dismissState, itemsStateValue,
                            )
                            composer.h0(itemClick)
                        }
                        composer.q(false)
                        K.T0_2.d(
                            itemText, itemClick as Function0<*>, null,
                            U.b_2.c(-1967139865, BrokerMenuItemIcon(tertiary, secondary, brokerType, primary), composer),
                            null, false, null, null, null, composer, 3078, 500,
                        )
                    }
                }
            }
            // bottom sheet with a lazy list
            else -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The column uses Y.b_2.C for horizontal alignment and the bare modifier. The
                    // header box below is padded with 16f and 10f.
                    val horizontalAlignment = Y.b_2.C
                    composer.Y(-483455358)
                    val columnPolicy = v.r_2.a(v.j_2.c, horizontalAlignment, composer)
                    composer.Y(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val nodeConstructor = t0.i_2.b
                    val modifier = Y.l_2.a
                    val columnMaterializer = r0.V_2.h(modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t0.i_2.d
                    M.d_2.R(composer, columnLocals, setLocals)
                    val setHash = t0.i_2.f
                    if (composer.O || composer.N() != columnHash) {
                        ComposeNodes.updateHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeNodes.materialize(0, columnMaterializer, M.A0_2(composer), composer, 2058660585)
                    val headerModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.c_2.a,
                        16f,
                        10f,
                    )
                    composer.Y(733328855)
                    val headerPolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val headerHash = composer.P
                    val headerLocals = composer.m()
                    val headerMaterializer = r0.V_2.h(headerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, headerPolicy, setMeasurePolicy)
                    M.d_2.R(composer, headerLocals, setLocals)
                    if (composer.O || composer.N() != headerHash) {
                        ComposeNodes.updateHash(headerHash, composer, headerHash, setHash)
                    }
                    ComposeNodes.materialize(0, headerMaterializer, M.A0_2(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val title = x1.c_2.c(2131820715, composer)
                    val titleWeight = G0.u_2.v
                    TextComposables.OutlinedTextField(
                        title, boxScope.a(modifier, Y.b_2.s), 0L, titleWeight, 0L, 0, false, 0, 0, null,
                        composer, 24576, 16364,
                    )
                    composer.X(957339754)
                    val dismiss = onDismiss as Function0<*>
                    val dismissChanged = composer.f(dismiss)
                    var dismissClick = composer.N()
                    if (dismissChanged || dismissClick === M.l_2.a) {
                        // The dismiss lambda is cached on dismiss alone and placed with Y.b_2.u in
                        // the header box, opposite the title at Y.b_2.s.
                        dismissClick = CallbackInvoker(25, dismiss)
                        composer.h0(dismissClick)
                    }
                    composer.q(false)
                    K.T0_2.g(
                        dismissClick as Function0<*>, boxScope.a(modifier, Y.b_2.u), false, null, null,
                        FilterListIcons.dismissContent, composer, 196608, 28,
                    )
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                    // FilterListContent captures the bottom gap, the ObjectRef of items, the
                    // R8.A_2 value and onAction, so the list body reads them when it runs, not
                    // here.
                    val bottomPadding = state as Ref.FloatRef
                    val itemsRef = selection as Ref.ObjectRef<*>
                    val coroutineScope = itemsState as R8.A_2
                    val onAction = this.onAction
                    val listContent = FilterListContent(itemsRef, coroutineScope, onAction, bottomPadding)
                    // The list gets the column's bare modifier and source as its state argument,
                    // and listContent is its only content.
                    w.i_2.a(modifier, source as w.x_2, null, null, null, null, false, listContent, composer, 0, 252)
                    GroupHelpers.endNode(composer, false, true, false, false)
                }
            }
        }
    }
}
