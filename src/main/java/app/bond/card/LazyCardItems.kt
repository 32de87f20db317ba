/*
 * Renders bond cards with Compose-style functions that take a composer plus packed changed flags,
 * and parses unsigned decimal numbers. ShowCardList builds pager state that starts on the selected
 * bond, keeps an effect in step with that state and draws CardPageContent inside a box, adding an
 * indicator row when there is more than one bond. ShowCard wraps ShowYieldRow in a column, and
 * ShowYieldRow builds the styled price, count and change texts. Each composing function compares
 * its arguments, skips its body when every compared slot reports unchanged, and ends by giving the
 * composer's scope an object built from its own arguments.
 */
package app.bond.card

import K.T0_2
import K.h0_2
import K.j0_2
import M.A0_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ixmerex.CardBondInfo
import ixmerex.CardListRestart
import ixmerex.CardPageContent
import ixmerex.PagerSyncEffect
import bondmodel.IxmeRex
import bonds.BondInfo
import bonds.CardViewStates
import chart.BondChartState
import chart.SettingBondChartState
import common.ListLambda
import format.DateFormatter
import format.IntegerFormat
import format.MoneyFormat
import format.PercentFormat
import format.PriceFormatter
import format.SignedMoneyFormat
import indicator.IndicatorLambda
import model.Broker
import model.CardOptions
import theme.AppColors
import ui.RestartCallback
import ui.RestartLambda

/**
 * Subclasses supply getIntervals; getKey maps a global item index to that interval's key, and the
 * companion holds static functions that do not touch any instance state.
 */
abstract class LazyCardItems {

    companion object {

        /**
         * Draws one card as a column: the yield row for item.bond, then a T0_2.f call with default
         * arguments.
         */
        @JvmStatic
        fun ShowCard(
            item: CardBondInfo,
            formatter: PriceFormatter,
            cardOptions: CardOptions,
            modifier: Y.o_2,
            composer: M.p_2,
            changed: Int
        ) {
            composer.Z(-1586054779)
            // Unlike the other functions, every argument is compared on every call, whatever
            // changed already holds. Example: if only formatter compares as different, dirty is
            // changed or 2 or 32 or 128 or 1024.
            val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.f(formatter)) 32 else 16) or
                (if (composer.f(cardOptions)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
            // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is bits 1, 4, 7 and 10. The test
            // therefore holds only when all four slots took their "else" value and bit 0 is clear.
            // In the example above, 32 replaces 16, bit 4 is missing and the body runs.
            if ((dirty and 0x493) == 1170 && composer.E()) {
                composer.S()
            } else {
                val columnModifier = androidx.compose.foundation.layout.c_2.n(
                    modifier.g(androidx.compose.foundation.layout.c_2.a), null, 3
                )
                // The node sequence used throughout this file runs Y, reads P and m(), calls b0,
                // then l(nodeFactory) or k0() depending on O, then the R calls and v. It repeats
                // for every node below in the same order.
                composer.Y(-483455358)
                val measurePolicy = v.r_2.a(v.j_2.c, Y.b_2.B, composer)
                composer.Y(-1323940314)
                val keyHash = composer.P
                val localMap = composer.m()
                val nodeFactory = t0.i_2.b
                val content = r0.V_2.h(columnModifier)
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
                    Y3.i_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                Y3.i_2.v(0, content, A0_2(composer), composer, 2058660585)
                // 0x1ff0 keeps bits 4 to 12, the formatter, cardOptions and modifier slots, which
                // sit at the same positions in ShowYieldRow. The first slot is cleared because
                // item.bond is passed instead of item, so ShowYieldRow compares bond itself.
                ShowYieldRow(item.bond, formatter, cardOptions, modifier, composer, dirty and 0x1ff0)
                T0_2.f(null, 0.0f, 0L, composer, 0, 7)
                q7.f.n(composer, false, true, false, false)
            }
            // The object stored in scope.d holds this call's arguments and the original changed
            // value, not dirty.
            val scope = composer.v()
            if (scope != null) {
                scope.d = RestartLambda(item, formatter, cardOptions, modifier, changed, 5)
            }
        }

        /**
         * Draws the pager of bond cards with an optional page indicator. Each parameter owns a
         * three-bit slot in changed or changed1, and a slot is compared here only when its bits in
         * the incoming word are zero.
         */
        @JvmStatic
        fun ShowCardList(
            bondInfos: List<BondInfo>,
            selected: BondInfo?,
            cardOptions: CardOptions,
            cardViewStates: CardViewStates,
            onCardAction: k6.k_2,
            onPagerAction: k6.k_2,
            formatter: PriceFormatter,
            dateFormatter: DateFormatter,
            settingBondChartState: SettingBondChartState,
            bondChartState: BondChartState,
            expanded: Boolean,
            selectedBroker: Broker,
            modifier: Y.l_2,
            composer: M.p_2,
            changed: Int,
            changed1: Int
        ) {
            composer.Z(-1358837604)
            // Example: with changed = 0, bondInfos gets 4 if h reports a difference, else 2, and
            // later arguments land at 16/32, 128/256 and so on, each slot three bits higher.
            var dirty = if ((changed and 6) == 0) (if (composer.h(bondInfos)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(cardOptions)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(cardViewStates)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onCardAction)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onPagerAction)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // Bit 0x200000 of changed selects h instead of f as the comparison for formatter.
                // The same choice appears for bond in ShowYieldRow.
                val formatterChanged =
                    if ((0x200000 and changed) == 0) composer.f(formatter) else composer.h(formatter)
                dirty = dirty or (if (formatterChanged) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.h(dateFormatter)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.f(settingBondChartState)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.f(bondChartState)) 536870912 else 268435456)
            }
            // changed1 carries expanded in its first slot and selectedBroker in its second.
            val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.g(expanded)) 4 else 2) else changed1
            val dirty2 = (if ((changed1 and 0x30) == 0) dirty1 or (if (composer.f(selectedBroker)) 32 else 16) else dirty1) or
                // 0x180 is always ORed in, so bit 7 of dirty2 is set whatever changed1 holds.
                0x180
            val appliedModifier: Y.l_2
            // Skipping needs all ten slots in dirty to read as unchanged: 0x12492493 against
            // 0x12492492 checks bit 0 and the low bit of each slot. It also needs both slots in
            // dirty2 plus the forced bit 7, since 0x93 against 0x92 checks bits 0, 1, 4 and 7.
            if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && composer.E()) {
                composer.S()
                appliedModifier = modifier
            } else {
                // On the composing path the layout below starts from Y.l_2.a instead of the
                // modifier argument. That same value is what the restart object receives at the
                // end.
                appliedModifier = Y.l_2.a
                val size = bondInfos.size
                // M.l_2.a is the marker N() is compared against by identity, so a slot holding it
                // counts as not yet filled.
                val empty = M.l_2.a
                val pagerState: y.C_2
                if (size > 1) {
                    composer.X(-642912263)
                    // Index of the selected bond, or -1 when it is not in the list.
                    val iterator = bondInfos.iterator()
                    var selectedIndex = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedIndex = -1
                            break
                        }
                        if (iterator.next().id == selected?.id) {
                            break
                        }
                        selectedIndex++
                    }
                    // Example: ids [a, b, c] with selected b gives index 1 and initial page 1. A
                    // selected id that matches nothing gives -1, which becomes page 0.
                    val initialPage = if (selectedIndex < 0) 0 else selectedIndex
                    composer.X(-1821848509)
                    // The ListLambda is built again only when h reports bondInfos as different or
                    // the stored slot still holds the marker. Otherwise the stored instance read
                    // by N() is reused.
                    val listChanged = composer.h(bondInfos)
                    var pageCount = composer.N()
                    if (listChanged || pageCount === empty) {
                        pageCount = ListLambda(2, bondInfos)
                        composer.h0(pageCount)
                    }
                    val pageCountLambda = pageCount as k6.a_2
                    composer.q(false)
                    pagerState = y.F_2.a(initialPage, pageCountLambda, composer, 2)
                    composer.q(false)
                } else {
                    // With zero or one bond the pager always starts at page 0 and no index search
                    // is done.
                    composer.X(-642696689)
                    composer.X(-1821846205)
                    val listChanged = composer.h(bondInfos)
                    var pageCount = composer.N()
                    if (listChanged || pageCount === empty) {
                        pageCount = ListLambda(3, bondInfos)
                        composer.h0(pageCount)
                    }
                    val pageCountLambda = pageCount as k6.a_2
                    composer.q(false)
                    pagerState = y.F_2.a(0, pageCountLambda, composer, 3)
                    composer.q(false)
                }
                val listState = w.A_2.a(composer)
                // The same condition as the size > 1 branch, computed again here to drive both the
                // effect key and the indicator.
                val showIndicator = bondInfos.size > 1
                val selectedId = selected?.id
                composer.X(-1821839350)
                // The effect is rebuilt when any compared input differs. It is also rebuilt when
                // selectedBroker's slot in dirty2 read 32 or onPagerAction's slot in dirty read
                // 131072, the "changed" values of those slots.
                val effectChanged = composer.f(pagerState) or composer.h(bondInfos) or composer.g(showIndicator) or
                    composer.f(listState) or composer.h(selected) or ((dirty2 and 0x70) == 32) or
                    ((dirty and 0x70000) == 131072)
                var effect = composer.N()
                if (effectChanged || effect === empty) {
                    effect = PagerSyncEffect(
                        pagerState, bondInfos, showIndicator, listState, selected, selectedBroker, onPagerAction, null
                    )
                    composer.h0(effect)
                }
                val effectBlock = effect as k6.n_2
                composer.q(false)
                // pagerState and selectedId are passed with the effect block, so a new selected id
                // passes a new value even when the cached block object is reused.
                M.d_2.e(pagerState, selectedId, effectBlock, composer)
                composer.Y(733328855)
                val topStart = Y.b_2.p
                val boxPolicy = v.n_2.c(topStart, false, composer)
                composer.Y(-1323940314)
                val boxKeyHash = composer.P
                val boxLocalMap = composer.m()
                val nodeFactory = t0.i_2.b
                val boxContent = r0.V_2.h(appliedModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = t0.i_2.e
                M.d_2.R(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = t0.i_2.d
                M.d_2.R(composer, boxLocalMap, setLocalMap)
                val setKeyHash = t0.i_2.f
                if (composer.O || composer.N() != boxKeyHash) {
                    Y3.i_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Y3.i_2.v(0, boxContent, A0_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                // CardPageContent receives every card argument, and pagerState is passed last, so
                // page content and the effect above share one pager state object.
                app.bond.card.J_2.l(
                    0.0f, 0, 4094, composer,
                    U.b_2.c(
                        24646387,
                        CardPageContent(
                            bondInfos, cardViewStates, cardOptions, onCardAction, formatter, dateFormatter,
                            settingBondChartState, bondChartState, expanded, selectedBroker
                        ),
                        composer
                    ),
                    null, null, null, null, null, null, pagerState, false
                )
                composer.X(-932813313)
                // With a single bond or an empty list no indicator column is emitted and control
                // goes straight to the closing calls after this block.
                if (showIndicator) {
                    val indicatorModifier = boxScope.a(appliedModifier, Y.b_2.w)
                    composer.Y(-483455358)
                    val columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.B, composer)
                    composer.Y(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    val columnContent = r0.V_2.h(indicatorModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, columnPolicy, setMeasurePolicy)
                    M.d_2.R(composer, columnLocalMap, setLocalMap)
                    if (composer.O || composer.N() != columnKeyHash) {
                        Y3.i_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Y3.i_2.v(0, columnContent, A0_2(composer), composer, 2058660585)
                    val fullWidth = androidx.compose.foundation.layout.c_2.o(appliedModifier, 3)
                    // The background colour is field h of the h0_2 value read through k(j0_2.a).
                    // The same 16f spacing is used for the shape passed to B.f.a and for the e
                    // call after the row.
                    val backgroundColor = (composer.k(j0_2.a) as h0_2).h
                    val spacing = 16f
                    val indicatorBackground = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.a_2.a(fullWidth, backgroundColor, B.f.a(spacing)), 12f, 0.0f, 2
                    )
                    composer.Y(733328855)
                    val indicatorPolicy = v.n_2.c(topStart, false, composer)
                    composer.Y(-1323940314)
                    val indicatorKeyHash = composer.P
                    val indicatorLocalMap = composer.m()
                    val indicatorBoxContent = r0.V_2.h(indicatorBackground)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, indicatorPolicy, setMeasurePolicy)
                    M.d_2.R(composer, indicatorLocalMap, setLocalMap)
                    if (composer.O || composer.N() != indicatorKeyHash) {
                        Y3.i_2.u(indicatorKeyHash, composer, indicatorKeyHash, setKeyHash)
                    }
                    Y3.i_2.v(0, indicatorBoxContent, A0_2(composer), composer, 2058660585)
                    val rowModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.l(appliedModifier, 96f), 0.0f, 8f, 1
                    )
                    val centered = v.j_2.e
                    composer.X(-1075964904)
                    // The IndicatorLambda is rebuilt only when pagerState or listState compares as
                    // different, because it captures both.
                    val indicatorChanged = composer.f(pagerState) or composer.f(listState)
                    var indicatorItems = composer.N()
                    if (indicatorChanged || indicatorItems === empty) {
                        indicatorItems = IndicatorLambda(9, pagerState, listState)
                        composer.h0(indicatorItems)
                    }
                    val indicatorContent = indicatorItems as k6.k_2
                    composer.q(false)
                    // This call gets the same listState object that PagerSyncEffect was built
                    // with.
                    w.i_2.c(rowModifier, listState, null, centered, null, null, false, indicatorContent, composer, 24582, 236)
                    q7.f.n(composer, false, true, false, false)
                    a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(appliedModifier, spacing))
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                }
                q7.f.n(composer, false, false, true, false)
                composer.q(false)
            }
            // The restart object receives appliedModifier, so on the composing path it holds
            // Y.l_2.a, and on the skipped path it holds the argument.
            val scope = composer.v()
            if (scope != null) {
                scope.d = CardListRestart(
                    bondInfos, selected, cardOptions, cardViewStates, onCardAction, onPagerAction, formatter,
                    dateFormatter, settingBondChartState, bondChartState, expanded, selectedBroker, appliedModifier,
                    changed, changed1
                )
            }
        }

        /**
         * Draws one row: on the left the price and count, or a dash when the count is absent; then
         * a weighted element; then the change and percent, coloured by sign. The right side
         * appears only when at least one of the two values exists.
         */
        @JvmStatic
        fun ShowYieldRow(
            bond: IxmeRex,
            formatter: PriceFormatter,
            cardOptions: CardOptions,
            modifier: Y.o_2,
            composer: M.p_2,
            changed: Int
        ) {
            composer.Z(2021333211)
            // The bond slot uses bit 8 of changed to choose between f and h for the comparison, as
            // formatter does with bit 0x40.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(bond) else composer.h(bond)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                val formatterChanged = if ((changed and 0x40) == 0) composer.f(formatter) else composer.h(formatter)
                dirty = dirty or (if (formatterChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(cardOptions)) 256 else 128)
            }
            val dirtyWithModifier =
                if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty
            // The same 0x493/1170 test as ShowCard, applied to the flags after the conditional
            // comparisons.
            if ((dirtyWithModifier and 0x493) == 1170 && composer.E()) {
                composer.S()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val details = bond.details()
                // count is null when details() returns null or its count is null, which selects
                // the dash branch below.
                val count: Double? = details?.count?.toDouble()
                val price = bond.price(cardOptions.mode)
                val mode = cardOptions.mode
                val changePercent = bond.changePercent(mode)
                val change = bond.change(mode)
                val rowHeight = androidx.compose.foundation.layout.c_2.e(
                    modifier.g(androidx.compose.foundation.layout.c_2.a), 26f
                )
                val colorSchemeLocal = j0_2.a
                val rowModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.a(rowHeight, (composer.k(colorSchemeLocal) as h0_2).D, e0.G.a),
                    16f, 0.0f, 2
                )
                val arrangement = v.j_2.g(0f)
                val verticalAlignment = Y.b_2.z
                composer.Y(693286680)
                val rowPolicy = app.scroll.Z_2.a(arrangement, verticalAlignment, composer)
                composer.Y(-1323940314)
                val keyHash = composer.P
                val localMap = composer.m()
                val nodeFactory = t0.i_2.b
                val rowContent = r0.V_2.h(rowModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                M.d_2.R(composer, rowPolicy, t0.i_2.e)
                M.d_2.R(composer, localMap, t0.i_2.d)
                val setKeyHash = t0.i_2.f
                if (composer.O || composer.N() != keyHash) {
                    Y3.i_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                Y3.i_2.v(0, rowContent, A0_2(composer), composer, 2058660585)
                if (count != null) {
                    composer.X(-281670802)
                    composer.X(-1117463753)
                    val builder = B0.c_2()
                    val textStyle = m8.l_2.m0(composer)
                    val priceText = formatter.formatMoney(price, MoneyFormat(), m0.c_2.C(context)) ?: "\u2014"
                    val boldWeight = G0.u_2.r
                    val spanStyle = textStyle.a
                    val priceIndex = builder.g(B0.w_2.a(spanStyle, 0L, boldWeight, 0L, 65531))
                    // The try/finally makes f(priceIndex) run whether or not d throws. The
                    // separator below uses the same pattern.
                    try {
                        builder.d(priceText)
                    } finally {
                        builder.f(priceIndex)
                    }
                    val separatorIndex =
                        builder.g(B0.w_2.a(spanStyle, (composer.k(colorSchemeLocal) as h0_2).A, null, 0L, 65534))
                    try {
                        builder.d(" | ")
                    } finally {
                        builder.f(separatorIndex)
                    }
                    val countText = formatter.formatNumber(count, IntegerFormat, m0.c_2.C(context)) ?: "\u2014"
                    // countIndex is closed here only if d throws. On success it stays open and is
                    // passed to q7.f.d together with the builder.
                    val countIndex = builder.g(spanStyle)
                    try {
                        builder.d(countText)
                    } catch (e: Throwable) {
                        builder.f(countIndex)
                        throw e
                    }
                    m8.l_2.y(
                        q7.f.d(builder, countIndex, composer, false), null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, null, composer, 0, 32766
                    )
                    composer.q(false)
                } else {
                    composer.X(-280573061)
                    m8.l_2.z("\u2014", null, 0L, null, 0L, null, 0, false, 0, 0, null, composer, 6, 0, 16382)
                    composer.q(false)
                }
                val weight = 1.0f
                // With the constant 1.0f this check never throws and the Float.MAX_VALUE cap never
                // applies, so the element always gets weight 1.0.
                if (!(1.0f > 0.0)) {
                    val message = Y3.i_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                a.a_2.g(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                composer.X(-1117423782)
                // When both change and changePercent are null, nothing is drawn after the weighted
                // element.
                if (changePercent != null || change != null) {
                    val builder = q7.f.c(-1117420894, composer)
                    val textStyle = m8.l_2.m0(composer)
                    composer.X(-1117418245)
                    val spanStyle = textStyle.a
                    if (change != null) {
                        val changeText =
                            formatter.formatMoney(change, SignedMoneyFormat, m0.c_2.C(context)) ?: "\u2014"
                        // Only a strictly negative amount uses the negative colour. Example: -0.5
                        // is negative, while 0.0 and 1.2 use the positive colour.
                        val changeColor = if (change.amount() < 0.0) AppColors.negative() else AppColors.positive()
                        val changeIndex = builder.g(B0.w_2.a(spanStyle, changeColor, null, 0L, 65534))
                        try {
                            builder.d(changeText)
                        } finally {
                            builder.f(changeIndex)
                        }
                        val separatorIndex =
                            builder.g(B0.w_2.a(spanStyle, (composer.k(colorSchemeLocal) as h0_2).A, null, 0L, 65534))
                        try {
                            builder.d(" | ")
                        } finally {
                            builder.f(separatorIndex)
                        }
                    }
                    composer.q(false)
                    // PercentFormat gets true exactly when the change text and its separator were
                    // appended before the percent.
                    val percentText = formatter.formatNumber(
                        changePercent, PercentFormat(change != null), m0.c_2.C(context)
                    ) ?: "\u2014"
                    // A null changePercent counts as 0.0, so the dash it formats to is shown in
                    // the positive colour.
                    val percentColor =
                        if ((changePercent ?: 0.0) < 0.0) AppColors.negative() else AppColors.positive()
                    val percentIndex = builder.g(B0.w_2.a(spanStyle, percentColor, null, 0L, 65534))
                    try {
                        builder.d(percentText)
                    } catch (e: Throwable) {
                        builder.f(percentIndex)
                        throw e
                    }
                    m8.l_2.y(
                        q7.f.d(builder, percentIndex, composer, false), null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, null, composer, 0, 32766
                    )
                }
                q7.f.n(composer, false, false, true, false)
                composer.q(false)
            }
            // changed, not dirtyWithModifier, goes into the restart object.
            val scope = composer.v()
            if (scope != null) {
                scope.d = RestartCallback(bond, formatter, cardOptions, modifier, changed, 6)
            }
        }

        // Parses an unsigned decimal integer; returns null on a sign other than '+', a non-digit or overflow.
        @JvmStatic
        fun parseUint(value: String): UInt? {
            // An empty string returns null at the end. A first character below '0' must be '+'
            // followed by at least one more character, so "-5" and "+" both give null.
            x.g_2.m(10)
            val length = value.length
            if (length != 0) {
                var result = 0u
                val first = value[0]
                val start: Int
                if (first < '0') {
                    start = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                } else {
                    start = 0
                }
                // While result stays at or below this first limit, digits are added without
                // further checks. Once it is exceeded, the limit becomes UInt.MAX_VALUE / 10 =
                // 429496729, and if result passes that too, the parse returns null.
                var limit = 119304647u
                for (index in start until length) {
                    // Character.digit accepts any Unicode decimal digit, not only ASCII ones.
                    // Leading zeros are allowed, so "007" gives 7.
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (result > limit) {
                        // After the limit has been switched, any further excess returns null
                        // without recomputing.
                        if (limit != 119304647u) {
                            return null
                        }
                        limit = UInt.MAX_VALUE / 10u
                        if (result > limit) {
                            return null
                        }
                    }
                    val scaled = result * 10u
                    result = digit.toUInt() + scaled
                    // Catches wraparound in the final step. Example: "4294967296" reaches
                    // 429496729 after nine digits, which equals the limit; 4294967290 + 6 wraps to
                    // 0, and 0 < scaled gives null.
                    if (result < scaled) {
                        return null
                    }
                }
                return result
            }
            return null
        }

        // Parses an unsigned decimal long; returns null on a sign other than '+', a non-digit or overflow.
        @JvmStatic
        fun parseULong(value: String): ULong? {
            // Same rules as parseUint: an empty string, a lone '+' or another leading sign all
            // return null.
            x.g_2.m(10)
            val length = value.length
            if (length != 0) {
                var start = 0
                val first = value[0]
                if (first < '0') {
                    start = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                }
                val radix = 10uL
                var result = 0uL
                // The same two-stage limit as parseUint. Past the first limit it switches to
                // ULong.MAX_VALUE / 10 = 1844674407370955161.
                var limit = 512409557603043100uL
                for (index in start until length) {
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (result > limit) {
                        if (limit != 512409557603043100uL) {
                            return null
                        }
                        limit = ULong.MAX_VALUE / radix
                        if (result > limit) {
                            return null
                        }
                    }
                    val scaled = result * radix
                    result = digit.toUInt().toULong() + scaled
                    // Example: "18446744073709551616" reaches 1844674407370955161 after nineteen
                    // digits; multiplying by 10 and adding 6 wraps to 0, which is below scaled, so
                    // null.
                    if (result < scaled) {
                        return null
                    }
                }
                return result
            }
            return null
        }
    }

    /**
     * getKey relies on this: i(index) must return an interval whose field a is the global start
     * index and whose c carries an optional key function.
     */
    abstract fun getIntervals(): E.k_2

    // Uses the interval's own key for the item, falling back to a default key built from the index.
    open fun getKey(index: Int): Any {
        val interval = getIntervals().i(index)
        // Example: if the interval containing index 13 starts at a = 10, the key function receives
        // 3.
        val localIndex = index - interval.a
        val keyFactory = interval.c.key
        if (keyFactory != null) {
            val key = keyFactory.invoke(localIndex)
            if (key != null) {
                return key
            }
        }
        // The fallback is built from the global index, not localIndex, so index 13 in the example
        // falls back to d_2(13).
        return x.d_2(index)
    }
}
