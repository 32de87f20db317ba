/*
 * Draws one of ten pieces of Compose UI from a single three-argument function object, picking the
 * piece by an integer kind fixed at construction. The four untyped slots hold what that piece
 * needs, such as callbacks, state holders, a Context or formatters, and invoke casts them back to
 * the types the chosen branch expects. Each branch first checks the changed mask and may call S()
 * instead of drawing. Otherwise it opens its layouts, draws its content, and wraps each click or
 * change handler in a stored lambda that is rebuilt only when the inputs it captures are reported
 * changed. The four secondary constructors fix the kind for four of the layouts, so their slot
 * types and their branch stay matched.
 */
package app.onboarding

import K.L0_2
import K.T0_2
import K.h0_2
import K.j0_2
import M.A0_2
import M.Z_2
import M.d0_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.bond.ui.ActionLambda
import app.actions.ContextTextLambda
import app.bond.card.OptionDetailsKt
import app.bond.ui.BondFilters
import app.bond.ui.CurrencyScale
import app.bond.ui.FilterSheetSingletons
import app.bond.ui.FlagContentLambda
import app.bond.ui.InvokeLambda
import app.bond.ui.ListEntry
import app.bond.ui.ListEntryStyle
import app.bond.ui.MenuClickLambda
import app.bond.ui.MenuSingletons
import app.bond.ui.OptionClickLambda
import app.bond.ui.PairContentLambda
import app.bond.ui.ResetFiltersLambda
import app.bond.ui.SelectOptionLambda
import app.bond.ui.SettingChangeLambda
import app.bond.ui.SettingsSheetSingletons
import app.bond.ui.TelegramSheetSingletons
import app.bond.ui.TextContentLambda
import app.bond.ui.Titled
import app.ixmerex.CardBondInfo
import app.ixmerex.DateFormatter
import app.currency.PriceFormatter
import app.filters.FilterContent
import app.menus.CallbackLambda
import app.menus.ContextContentLambda
import app.menus.FilterChangeLambda
import app.menus.OptionIconLambda
import app.rows.ListEntryRows
import app.sheets.Sheets
import app.theme.AppColors
import app.widgets.Indicators
import app.widgets.Texts
import bond.model.BondEntry
import bond.model.DisplayOption
import bond.model.Filters
import garbevo.settings.UserSettingsViewState
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.W1_2
import kotlin.jvm.internal.Ref
import r0.V_2
import app.bond.card.c0_2
import y.A_2
import y.C_2

/**
 * A Function3 whose parameters are a scope, the composer and an int changed mask; it always
 * returns Unit. The fields are read-only and every stored lambda is read and written through the
 * composer's N and h0, so one instance can be invoked again and again without carrying state of
 * its own.
 */
class ContentLambda2(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    kind: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Chooses the branch in invoke. Values 0 to 8 each pick a dedicated layout, and any other
     * value, including 9 or a negative number, falls to the divider-and-details branch. If the
     * kind does not match the slot types, the casts in invoke throw ClassCastException during
     * composition.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Meaning depends on kind: 0 holds the pager object, 1 the ListEntry, 2 BondFilters, 3 the
     * first menu action, 4 CurrencyScale, 5 an ArrayList of Titled, 6 the Context, 7 the select
     * callback, 8 UserSettingsViewState, and any other kind the base Y.o_2 modifier.
     */
    @JvmField
    val first: Any? = first

    /**
     * Meaning depends on kind: 0 holds the page action Function3, 1 the Function1 passed to
     * ListEntryRows.render, 2 the filters-change callback, 3 the second menu action, 4 the back
     * callback, 5 the Context that formats titles, 6 the open callback, 7 the Context, 8 the
     * settings-change callback, and any other kind the PriceFormatter.
     */
    @JvmField
    val second: Any? = second

    /**
     * Meaning depends on kind: 0 holds the page list, 1 ListEntryStyle, 2 the dismiss Function0, 3
     * the BondEntry, 4 and 5 a select Function1, 6 the FloatRef for the last gap, 7 a Z_2 captured
     * by SelectOptionLambda, 8 the Function0 handed to C1_2.d, and any other kind CardBondInfo.
     */
    @JvmField
    val third: Any? = third

    /**
     * Meaning depends on kind: 0 holds the label String, 1 CardBondInfo, 2 the Z_2 holding
     * Filters, 3 a Context, 4 the FloatRef for bottom padding, 5 the Titled given to every option,
     * 6 and 8 the dismiss Function0, 7 UserSettingsViewState, and any other kind the
     * DateFormatter.
     */
    @JvmField
    val fourth: Any? = fourth

    /**
     * Settings sheet, kind 8. It takes the settings state, the Function1 that the three
     * SettingChangeLambda wrappers share, the Function0 handed to C1_2.d, and the dismiss
     * callback.
     */
    constructor(
        first: UserSettingsViewState,
        second: Function1<*, *>,
        third: Function0<*>,
        fourth: Function0<*>
    ) : this(first, second, third, fourth, 8)

    /**
     * Filters sheet, kind 2. The Z_2 must hold a Filters value, because branch 2 casts
     * filtersState.value to Filters to decide whether reset is enabled.
     */
    constructor(
        first: BondFilters,
        second: Function1<*, *>,
        third: Function0<*>,
        fourth: Z_2
    ) : this(first, second, third, fourth, 2)

    /**
     * Kind 4. The mode ordinal of the CurrencyScale picks the sheet body. Here the Function0 comes
     * second and the Function1 third, the reverse of the settings and filters constructors, and
     * the FloatRef element becomes the bottom padding.
     */
    constructor(
        first: CurrencyScale,
        second: Function0<*>,
        third: Function1<*, *>,
        fourth: Ref.FloatRef
    ) : this(first, second, third, fourth, 4)

    /**
     * Kind 6. The Context supplies the title, the message and the button label, and the FloatRef
     * element is read once per run for the last gap after the open button.
     */
    constructor(
        first: Context,
        second: Function1<*, *>,
        third: Ref.FloatRef,
        fourth: Function0<*>
    ) : this(first, second, third, fourth, 6)

    /**
     * Composable content selected by [kind]; each branch skips when the composer reports no changes.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Read once before the when and shared by all branches. boxScope.a places a modifier by
        // alignment inside box layouts, and modifierCompanion is the starting modifier. empty is
        // compared by identity with N()'s result: a match means nothing reusable is stored, so a
        // new lambda is built.
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val modifierCompanion = Y.l_2.a
        val empty = M.l_2.a

        when (this.kind) {
            // Row action button shown until the last page is reached
            0 -> {
                p1 as v.a0_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                // Every branch repeats this guard. Drawing is skipped, and only S() runs, when the
                // mask has 0x10 set, 0x01 clear and E() returns true. For example, changed = 16
                // gives 16 and 0x11 = 16, so the branch may skip, while 17 or 0 never equal 16 and
                // always draw.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // first must be a C_2, but it is used only through the A_2 type. The current
                    // page is read from pagerState.e.c through d0_2.f() on every run, so the
                    // button follows page changes.
                    val pagerState: A_2 = this.first as C_2
                    val currentPage = (pagerState.e.c as d0_2).f()
                    val pages = this.third as List<*>
                    // The button is hidden only on the last page. With three pages lastIndex is 2,
                    // so pages 0 and 1 show the button and page 2 shows nothing. With an empty
                    // list lastIndex is -1, so any non-negative page shows it.
                    if (currentPage != pages.lastIndex) {
                        composer.X(-450108643)
                        val onPageAction = this.second as Function3<*, *, *, *>
                        // PageActionLambda captures all four inputs, so all four are checked. If
                        // any is reported changed, or the slot holds empty, a new lambda replaces
                        // the stored one through h0. Otherwise the stored instance is reused and
                        // the button gets the same callback object.
                        val changedAny = composer.f(onPageAction) or composer.f(pagerState) or composer.h(pages)
                        val label = this.fourth as String
                        val changedAll = changedAny or composer.f(label)
                        var remembered = composer.N()
                        if (changedAll || remembered === empty) {
                            remembered = PageActionLambda(onPageAction, pagerState, pages, label, 0)
                            composer.h0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        // Matches the X call above. Throughout this file each X is followed by
                        // q(false) once the stored value has been read, and the two calls stay
                        // paired.
                        composer.q(false)
                        T0_2.g(onClick, null, false, null, null, OnboardingSingletons.pageButtonContent, composer, 196608, 30)
                    }
                }
            }
            // List item
            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // Pure pass-through: the entry, the callback, the style and CardBondInfo go
                    // straight to ListEntryRows.render with null and 0, and no lambda is stored
                    // here.
                    val entry = this.first as ListEntry
                    val style = this.third as ListEntryStyle
                    ListEntryRows.render(entry, this.second as Function1<*, *>, style, this.fourth as CardBondInfo, null, composer, 0)
                }
            }
            // Filters bottom sheet
            2 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The same 16f feeds the sheet modifier and both a.a_2.g calls around the
                    // description, so changing it changes all three together.
                    val padding = 16f
                    val sheetModifier = androidx.compose.animation.b_2.a(
                        androidx.compose.foundation.layout.b_2.j(modifierCompanion, padding, 0.0f, 2)
                    )
                    val horizontalAlignment = Y.b_2.C
                    // Opens the outer column. The node factory and the measure-policy, locals and
                    // hash setters taken in this opening are reused for the box and the row opened
                    // below. Those three openings are later ended by the three q7.f.n calls in
                    // reverse order.
                    composer.Y(-483455358)
                    val columnPolicy = v.r_2.a(v.j_2.c, horizontalAlignment, composer)
                    composer.Y(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val nodeFactory = t0.i_2.b
                    val columnContent = V_2.h(sheetModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t0.i_2.d
                    M.d_2.R(composer, columnLocals, setLocals)
                    val setHash = t0.i_2.f
                    // The hash setter runs only when O is set or the value read from N() differs
                    // from columnHash. The box and row openings below repeat the same test with
                    // their own hash.
                    if (composer.O || composer.N() != columnHash) {
                        Y3.i_2.u(columnHash, composer, columnHash, setHash)
                    }
                    Y3.i_2.v(0, columnContent, A0_2(composer), composer, 2058660585)
                    val headerModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.a, 0.0f, 10f, 1
                    )
                    composer.Y(733328855)
                    // Inside the header box, the title is placed with Y.b_2.s and the action row
                    // with Y.b_2.u through boxScope.a. Both are positioned by alignment within one
                    // box rather than laid out one after the other.
                    val boxPolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxContent = V_2.h(headerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, boxPolicy, setMeasurePolicy)
                    M.d_2.R(composer, boxLocals, setLocals)
                    if (composer.O || composer.N() != boxHash) {
                        Y3.i_2.u(boxHash, composer, boxHash, setHash)
                    }
                    Y3.i_2.v(0, boxContent, A0_2(composer), composer, 2058660585)
                    val title = x1.c_2.c(2131820735, composer)
                    val bold = G0.u_2.v
                    Texts.heading(title, boxScope.a(modifierCompanion, Y.b_2.s), 0L, bold, 0L, 0, false, 0, 0, null, composer, 24576, 16364)
                    val actionsModifier = boxScope.a(modifierCompanion, Y.b_2.u)
                    val verticalAlignment = Y.b_2.z
                    composer.Y(693286680)
                    val rowPolicy = app.scroll.Z_2.a(v.j_2.a, verticalAlignment, composer)
                    composer.Y(-1323940314)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowContent = V_2.h(actionsModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                    M.d_2.R(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowHash) {
                        Y3.i_2.u(rowHash, composer, rowHash, setHash)
                    }
                    Y3.i_2.v(0, rowContent, A0_2(composer), composer, 2058660585)
                    // The Z_2 is read through value on every run, so canReset follows the current
                    // filters. The value must be a Filters, or the cast throws.
                    val filtersState = this.fourth as Z_2
                    val filters = filtersState.value as Filters
                    // Reset is only enabled when the filters differ from the defaults
                    val canReset = filters != Filters.DEFAULT
                    // The reset lambda is keyed on onFiltersChange alone. filtersState is captured
                    // when ResetFiltersLambda is built with selector 1.
                    composer.X(579306264)
                    val onFiltersChange = this.second as Function1<*, *>
                    val changedReset = composer.f(onFiltersChange)
                    var rememberedReset = composer.N()
                    if (changedReset || rememberedReset === empty) {
                        rememberedReset = ResetFiltersLambda(onFiltersChange, filtersState, 1)
                        composer.h0(rememberedReset)
                    }
                    val onReset = rememberedReset as Function0<*>
                    composer.q(false)
                    // canReset feeds both the enabled argument of the button and
                    // FlagContentLambda, so the button content gets the same flag. For example,
                    // when the held filters equal Filters.DEFAULT, both receive false.
                    T0_2.g(onReset, null, canReset, null, null, U.b_2.c(-1232700942, FlagContentLambda(3, canReset), composer), composer, 196608, 26)
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 8f))
                    composer.X(579333172)
                    val onDismiss = this.third as Function0<*>
                    val changedDismiss = composer.f(onDismiss)
                    var rememberedDismiss = composer.N()
                    if (changedDismiss || rememberedDismiss === empty) {
                        // ActionLambda gets selector 22 and the dismiss callback, and is rebuilt
                        // only when onDismiss is reported changed or the slot holds empty.
                        rememberedDismiss = ActionLambda(22, onDismiss)
                        composer.h0(rememberedDismiss)
                    }
                    val onClose = rememberedDismiss as Function0<*>
                    composer.q(false)
                    T0_2.g(onClose, null, false, null, null, FilterSheetSingletons.closeButtonContent, composer, 196608, 30)
                    // These two calls end the action row and then the header box, in that order,
                    // which leaves the column open for the description and the filter content.
                    q7.f.n(composer, false, true, false, false)
                    q7.f.n(composer, false, true, false, false)
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, padding))
                    val description = x1.c_2.c(2131820579, composer)
                    val centerAlignment = Y.b_2.B
                    Texts.label(description, HorizontalAlignElement(centerAlignment), 0L, null, null, 0, false, 0, 0, null, composer, 0, 8188)
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, padding))
                    composer.X(374893288)
                    val changedFilter = composer.f(onFiltersChange)
                    var rememberedFilter = composer.N()
                    if (changedFilter || rememberedFilter === empty) {
                        rememberedFilter = FilterChangeLambda(onFiltersChange, filtersState, 6)
                        composer.h0(rememberedFilter)
                    }
                    val onFilterChange = rememberedFilter as Function1<*, *>
                    composer.q(false)
                    // The filter content gets the BondFilters from first, not the Filters value
                    // held in fourth. Changes go back through FilterChangeLambda with selector 6,
                    // which captures both the callback and the Z_2.
                    FilterContent.render(this.first as BondFilters, onFilterChange, composer, 0)
                    // Ends the outer column, balancing the first of the three layout openings in
                    // this branch.
                    q7.f.n(composer, false, true, false, false)
                }
            }
            // Dropdown menu with two entry actions
            3 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The first item's text is built from the Context in fourth. The second item's
                    // text is the fixed MenuSingletons.secondItemText, which needs no Context.
                    val firstText = U.b_2.c(-10862378, ContextContentLambda(this.fourth as Context, 4), composer)
                    composer.X(997980684)
                    val onFirstAction = this.first as Function1<*, *>
                    val changedFirst = composer.f(onFirstAction)
                    val onSecondAction = this.second as Function1<*, *>
                    val changedBoth = changedFirst or composer.f(onSecondAction)
                    val entry = this.third as BondEntry
                    // Both menu lambdas capture both actions and the entry, so each is keyed on
                    // all three. Selector 0 or 1 is the only difference between the two
                    // MenuClickLambda instances.
                    val changedAll = changedBoth or composer.f(entry)
                    var rememberedFirst = composer.N()
                    if (changedAll || rememberedFirst === empty) {
                        rememberedFirst = MenuClickLambda(onFirstAction, onSecondAction, entry, 0)
                        composer.h0(rememberedFirst)
                    }
                    val onFirstClick = rememberedFirst as Function0<*>
                    composer.q(false)
                    T0_2.d(firstText, onFirstClick, null, MenuSingletons.firstItemIcon, null, false, null, null, null, composer, 3078, 500)
                    val secondText = MenuSingletons.secondItemText
                    composer.X(998002380)
                    // The second item checks the same three inputs again against its own slot. The
                    // first item's stored lambda is not shared, so each item's lambda is rebuilt
                    // on its own.
                    val changedSecond = composer.f(onFirstAction) or composer.f(onSecondAction) or composer.f(entry)
                    var rememberedSecond = composer.N()
                    if (changedSecond || rememberedSecond === empty) {
                        rememberedSecond = MenuClickLambda(onFirstAction, onSecondAction, entry, 1)
                        composer.h0(rememberedSecond)
                    }
                    val onSecondClick = rememberedSecond as Function0<*>
                    composer.q(false)
                    T0_2.d(secondText, onSecondClick, null, MenuSingletons.secondItemIcon, null, false, null, null, null, composer, 3078, 500)
                }
            }
            // Bottom sheet content chosen by the sheet mode
            4 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The single box here uses the FillElement from c_2.c as its modifier, and
                    // every mode path draws inside that box.
                    val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                    composer.Y(733328855)
                    val boxPolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val nodeFactory = t0.i_2.b
                    val boxContent = V_2.h(fillMax)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, boxPolicy, t0.i_2.e)
                    M.d_2.R(composer, boxLocals, t0.i_2.d)
                    val setHash = t0.i_2.f
                    if (composer.O || composer.N() != boxHash) {
                        Y3.i_2.u(boxHash, composer, boxHash, setHash)
                    }
                    Y3.i_2.v(0, boxContent, A0_2(composer), composer, 2058660585)
                    val sheetState = this.first as CurrencyScale
                    // Only the ordinal of the mode is compared, so reordering the enum constants
                    // changes which body appears. Ordinal 0 draws Sheets.content; 1 draws the same
                    // content plus Indicators.progress placed with Y.b_2.t; 2 draws
                    // Sheets.resultContent. Any other ordinal throws the value returned by q7.f.e.
                    val mode = sheetState.mode.ordinal
                    val modifier = Y.l_2.a
                    // bottomPadding.element is read once per run. Ref.FloatRef is a plain mutable
                    // holder, so a later write to it does not by itself make this content run
                    // again.
                    val bottomPadding = this.fourth as Ref.FloatRef
                    val onBack = this.second as Function0<*>
                    val onSelect = this.third as Function1<*, *>
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode != 2) {
                                // The result of q7.f.e is thrown. An ordinal with no branch here
                                // therefore ends composition with an exception instead of drawing
                                // an empty box.
                                throw q7.f.e(155109655, composer, false)
                            }
                            composer.X(514001047)
                            Sheets.resultContent(onBack, modifier, bottomPadding.element, composer, 0)
                            composer.q(false)
                        } else {
                            composer.X(513497855)
                            Sheets.content(sheetState, onBack, onSelect, modifier, bottomPadding.element, composer, 0)
                            // For ordinal 1 the indicator is emitted after Sheets.content inside
                            // the same box, so both are present at once. Ordinals 0 and 2 emit no
                            // indicator.
                            Indicators.progress(boxScope.a(modifier, Y.b_2.t), composer, 0, 0)
                            composer.q(false)
                        }
                    } else {
                        composer.X(514320502)
                        Sheets.content(sheetState, onBack, onSelect, modifier, bottomPadding.element, composer, 0)
                        composer.q(false)
                    }
                    // Ends the box opened at the start of this branch. Each mode path has already
                    // matched its own X with q(false) before this runs.
                    q7.f.n(composer, false, true, false, false)
                }
            }
            // Dropdown menu listing titled options
            5 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // first must be an ArrayList of Titled. An empty list emits no items, and each
                    // title is formatted with the Context in second on every run.
                    for (option in this.first as ArrayList<Titled>) {
                        val title = option.title
                        val titleText = title.format(this.second as Context)
                        val text = U.b_2.c(-1284342140, TextContentLambda(titleText, 0), composer)
                        composer.X(-890467527)
                        val onSelect = this.third as Function1<*, *>
                        // Each loop pass reads the next stored slot in turn, so the stored lambda
                        // is checked against the option at the same position through h(option).
                        // OptionClickLambda with selector 5 captures the select callback and that
                        // option.
                        val changedSelect = composer.f(onSelect) or composer.h(option)
                        var remembered = composer.N()
                        if (changedSelect || remembered === empty) {
                            remembered = OptionClickLambda(5, onSelect, option)
                            composer.h0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.q(false)
                        // Every item gets content built from its own option and the same Titled
                        // from fourth. Items are emitted in list order with the same argument
                        // masks.
                        T0_2.d(text, onClick, null, U.b_2.c(-883581407, PairContentLambda(4, option, this.fourth as Titled), composer), null, false, null,
                            null, null, composer, 3078, 500)
                    }
                }
            }
            // Telegram bottom sheet
            6 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val horizontalAlignment = Y.b_2.C
                    composer.Y(-483455358)
                    val columnPolicy = v.r_2.a(v.j_2.c, horizontalAlignment, composer)
                    composer.Y(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val nodeFactory = t0.i_2.b
                    // This column starts from the bare modifierCompanion, unlike the filters and
                    // settings sheets, which pass a built sheet modifier.
                    val columnContent = V_2.h(modifierCompanion)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t0.i_2.d
                    M.d_2.R(composer, columnLocals, setLocals)
                    val setHash = t0.i_2.f
                    if (composer.O || composer.N() != columnHash) {
                        Y3.i_2.u(columnHash, composer, columnHash, setHash)
                    }
                    Y3.i_2.v(0, columnContent, A0_2(composer), composer, 2058660585)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val padding = 16f
                    val headerModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, padding, 10f)
                    composer.Y(733328855)
                    val boxPolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxContent = V_2.h(headerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, boxPolicy, setMeasurePolicy)
                    M.d_2.R(composer, boxLocals, setLocals)
                    if (composer.O || composer.N() != boxHash) {
                        Y3.i_2.u(boxHash, composer, boxHash, setHash)
                    }
                    Y3.i_2.v(0, boxContent, A0_2(composer), composer, 2058660585)
                    val context = this.first as Context
                    // The title and the message are read from the Context in first through W1_2.F,
                    // not through the composer as the other sheets read theirs.
                    val title = W1_2.F(context, 2131820722)
                    val bold = G0.u_2.v
                    Texts.heading(title, boxScope.a(modifierCompanion, Y.b_2.s), 0L, bold, 0L, 0, false, 0, 0, null, composer, 24576, 16364)
                    composer.X(39235996)
                    val onDismiss = this.fourth as Function0<*>
                    val changedDismiss = composer.f(onDismiss)
                    var rememberedDismiss = composer.N()
                    if (changedDismiss || rememberedDismiss === empty) {
                        rememberedDismiss = InvokeLambda(14, onDismiss)
                        composer.h0(rememberedDismiss)
                    }
                    val onClose = rememberedDismiss as Function0<*>
                    composer.q(false)
                    // InvokeLambda with selector 14 wraps onDismiss and is rebuilt only when
                    // onDismiss is reported changed. The close button is placed with Y.b_2.u, and
                    // the heading uses Y.b_2.s.
                    T0_2.g(onClose, boxScope.a(modifierCompanion, Y.b_2.u), false, null, null, TelegramSheetSingletons.closeButtonContent, composer, 196608, 28)
                    // Ends the header box, leaving the column open for the logo, the message and
                    // the open button.
                    q7.f.n(composer, false, true, false, false)
                    L0_2.a(c0_2.c(2131230919, composer), "telegram logo",
                        androidx.compose.foundation.layout.c_2.i(modifierCompanion, 118f), e0.s_2.g, composer, 3504, 0)
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, padding))
                    val message = W1_2.F(context, 2131820721)
                    Texts.paragraph(message, androidx.compose.foundation.layout.b_2.j(fillWidth, 24f, 0.0f, 2), 0L, null, 0L,
                        M0.i_2(3), 0, false, 4, 0, null, composer, 48, 6, 15228)
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 40f))
                    composer.X(-1986659302)
                    val onOpen = this.second as Function1<*, *>
                    val changedOpen = composer.f(onOpen)
                    var rememberedOpen = composer.N()
                    if (changedOpen || rememberedOpen === empty) {
                        // CallbackLambda with selector 19 wraps the Function1 from second, so the
                        // click goes through that wrapper and never calls second directly.
                        rememberedOpen = CallbackLambda(onOpen, 19)
                        composer.h0(rememberedOpen)
                    }
                    val onOpenClick = rememberedOpen as Function0<*>
                    composer.q(false)
                    val buttonModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.e(fillWidth, 52f), padding, 0.0f, 2
                    )
                    val buttonContentPadding: app.scroll.T_2 = K.V_2.a
                    // The button colours come from AppColors.buttonColor() passed into K.V_2.a.
                    // The label comes from ContextTextLambda with selector 11 and the same
                    // Context.
                    T0_2.e(onOpenClick, buttonModifier, false, null, K.V_2.a(AppColors.buttonColor(), composer), null, null, null,
                        U.b_2.c(1869869430, ContextTextLambda(context, 11), composer), composer, 805306416, 492)
                    // The last gap uses the FloatRef element from third, read once per run like
                    // the padding in kind 4.
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, (this.third as Ref.FloatRef).element))
                    // Ends the outer column with the same false, true, false, false order that
                    // q7.f.n receives elsewhere in this file.
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                }
            }
            // Dropdown menu listing every display option
            7 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The items come from DisplayOption.all, not from a slot, so every instance
                    // lists the same options. first holds the select callback and second the
                    // Context.
                    for (option in DisplayOption.all as List<DisplayOption>) {
                        val text = U.b_2.c(-1505613274, PairContentLambda(5, option, this.second as Context), composer)
                        composer.X(711397194)
                        val onSelect = this.first as Function1<*, *>
                        // The key is onSelect plus the option. The Z_2 in third is captured by
                        // SelectOptionLambda with selector 4 but is not part of the check.
                        val changedSelect = composer.f(onSelect) or composer.f(option)
                        var remembered = composer.N()
                        if (changedSelect || remembered === empty) {
                            remembered = SelectOptionLambda(onSelect, option, this.third as Z_2, 4)
                            composer.h0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.q(false)
                        // This menu passes a fifth content argument, built from the option and the
                        // settings in fourth, where the other menus here pass null. Its argument
                        // masks differ from theirs to match.
                        T0_2.d(text, onClick, null, U.b_2.c(527281155, OptionIconLambda(3, option), composer),
                            U.b_2.c(-226743134, PairContentLambda(6, option, this.fourth as UserSettingsViewState), composer), false, null, null, null, composer,
                            27654, 484)
                    }
                }
            }
            // Settings bottom sheet
            8 -> {
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val sheetModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, 480f), 16f, 0.0f, 2
                    )
                    val horizontalAlignment = Y.b_2.C
                    composer.Y(-483455358)
                    val columnPolicy = v.r_2.a(v.j_2.c, horizontalAlignment, composer)
                    composer.Y(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val nodeFactory = t0.i_2.b
                    val columnContent = V_2.h(sheetModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = t0.i_2.e
                    M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t0.i_2.d
                    M.d_2.R(composer, columnLocals, setLocals)
                    val setHash = t0.i_2.f
                    if (composer.O || composer.N() != columnHash) {
                        Y3.i_2.u(columnHash, composer, columnHash, setHash)
                    }
                    Y3.i_2.v(0, columnContent, A0_2(composer), composer, 2058660585)
                    val headerModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.a, 46f
                    )
                    val arrangement = v.j_2.f
                    val verticalAlignment = Y.b_2.z
                    composer.Y(693286680)
                    // The header row uses the v.j_2.f arrangement and Y.b_2.z alignment, and holds
                    // the heading followed by the close button.
                    val rowPolicy = app.scroll.Z_2.a(arrangement, verticalAlignment, composer)
                    composer.Y(-1323940314)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowContent = V_2.h(headerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, rowPolicy, setMeasurePolicy)
                    M.d_2.R(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowHash) {
                        Y3.i_2.u(rowHash, composer, rowHash, setHash)
                    }
                    Y3.i_2.v(0, rowContent, A0_2(composer), composer, 2058660585)
                    Texts.heading(x1.c_2.c(2131820939, composer), null, 0L, G0.u_2.v, 0L, 0, false, 0, 0, null, composer, 24576,
                        16366)
                    val closeModifier = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 24f)
                    composer.X(1139093276)
                    val onDismiss = this.fourth as Function0<*>
                    val changedDismiss = composer.f(onDismiss)
                    var rememberedDismiss = composer.N()
                    if (changedDismiss || rememberedDismiss === empty) {
                        // InvokeLambda with selector 18 wraps onDismiss, a different selector from
                        // the 14 used by kind 6, and is rebuilt only when onDismiss is reported
                        // changed.
                        rememberedDismiss = InvokeLambda(18, onDismiss)
                        composer.h0(rememberedDismiss)
                    }
                    val onClose = rememberedDismiss as Function0<*>
                    composer.q(false)
                    T0_2.g(onClose, closeModifier, false, null, null, SettingsSheetSingletons.closeButtonContent, composer, 196608, 28)
                    // Ends the header row, leaving the column open for the setting controls, the
                    // caption and C1_2.d.
                    q7.f.n(composer, false, true, false, false)
                    // The three SettingChangeLambda wrappers capture the same onSettingChange and
                    // differ only in selectors 7, 8 and 9. Each has its own stored slot, so all
                    // three are rebuilt on the same run when onSettingChange is reported changed.
                    composer.X(1506611888)
                    val onSettingChange = this.second as Function1<*, *>
                    val changedFirst = composer.f(onSettingChange)
                    var rememberedFirst = composer.N()
                    if (changedFirst || rememberedFirst === empty) {
                        rememberedFirst = SettingChangeLambda(onSettingChange, 7)
                        composer.h0(rememberedFirst)
                    }
                    val onFirstChange = rememberedFirst as Function1<*, *>
                    composer.q(false)
                    val settings = this.first as UserSettingsViewState
                    // C1_2.e, C1_2.g and C1_2.f each get null, the same settings value and their
                    // own wrapper, and they are drawn in that order.
                    C1_2.e(null, settings, onFirstChange, composer, 0)
                    composer.X(1506618576)
                    val changedSecond = composer.f(onSettingChange)
                    var rememberedSecond = composer.N()
                    if (changedSecond || rememberedSecond === empty) {
                        rememberedSecond = SettingChangeLambda(onSettingChange, 8)
                        composer.h0(rememberedSecond)
                    }
                    val onSecondChange = rememberedSecond as Function1<*, *>
                    composer.q(false)
                    C1_2.g(null, settings, onSecondChange, composer, 0)
                    // The conditional call sits inside its own X and q(false) pair, so the slots
                    // read after it keep their positions whether or not it runs. When
                    // settings.enabled is false, C1_2.h(0, composer) is drawn between the second
                    // and third controls.
                    composer.X(1506622801)
                    if (!settings.enabled) {
                        C1_2.h(0, composer)
                    }
                    composer.q(false)
                    composer.X(1506628464)
                    val changedThird = composer.f(onSettingChange)
                    var rememberedThird = composer.N()
                    if (changedThird || rememberedThird === empty) {
                        rememberedThird = SettingChangeLambda(onSettingChange, 9)
                        composer.h0(rememberedThird)
                    }
                    val onThirdChange = rememberedThird as Function1<*, *>
                    composer.q(false)
                    C1_2.f(null, settings, onThirdChange, composer, 0)
                    // The caption colour comes from composer.k(j0_2.a), cast to h0_2, taking its A
                    // field.
                    Texts.caption(x1.c_2.c(2131820977, composer), null, (composer.k(j0_2.a) as h0_2).A, null, 0L, 0, false,
                        Int.MAX_VALUE, 0, null, composer, 0, 6, 15354)
                    // third is handed straight to C1_2.d, while the dismiss callback in fourth is
                    // first wrapped and stored.
                    C1_2.d(this.third as Function0<*>, composer, 0)
                    // Ends the outer column with the same false, true, false, false order that
                    // q7.f.n receives elsewhere in this file.
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                }
            }
            // Divider followed by the details row
            else -> {
                // Covers kind 9 and any value not matched above. None of the secondary
                // constructors leads here, so it is reached only through the primary constructor.
                p1 as v.s_2
                val composer = p2 as M.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val padding = 16f
                    // first must be a Y.o_2. It is passed through b_2.j with 0.0f, 16f and 1
                    // before reaching T0_2.f, which draws ahead of the details row.
                    T0_2.f(androidx.compose.foundation.layout.b_2.j(this.first as Y.o_2, 0.0f, padding, 1), 0.0f, 0L, composer, 0, 6)
                    val formatter = this.second as PriceFormatter
                    val dates = this.fourth as DateFormatter
                    // The PriceFormatter, CardBondInfo and DateFormatter come from second, third
                    // and fourth, and null, 0 and 8 are passed as written.
                    OptionDetailsKt.renderCallRow(formatter, this.third as CardBondInfo, dates, null, composer, 0, 8)
                }
            }
        }
        // Unit is returned whether the branch drew, skipped through S(), or matched the fallback
        // branch.
        return Unit
    }
}
