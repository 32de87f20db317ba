/*
 * Draws one row of a lazy bond-detail list: it looks up the item at the given index and renders it
 * according to its ChartItem subtype. An instance is itself a four-argument function, taking the
 * LazyItemScope, the row index, the composer and a bit-mask of change flags, so it can be handed
 * to a lazy list as per-item content. Each branch sits between composer.X with a branch-specific
 * number and composer.q(false). Most branches also wrap their modifier with backgroundColor before
 * calling the matching composable. Ratings, coupon, schedule-header and table-header rows get a
 * ChangeEmitter that turns their UI events into BondChange values for onAction.
 */
package app.bonds.detail

import androidx.compose.foundation.lazy.LazyItemScope
import app.bond.card.IxmeRexContent
import app.bond.card.IxmeRexRatingsUi
import app.bond.card.BrokerItem
import app.bond.card.LazyCardItems
import app.bond.card.PaymentDetailsPanel
import app.bond.card.FuturePaymentsSection
import app.bond.card.PastPaymentsSection
import app.bond.card.ItemLegend
import app.bond.card.DateColumns
import app.bond.card.ChartSummary
import app.bond.card.ScheduleListItems
import app.bond.card.renderItem
import app.bond.card.showBondItem
import app.bond.chart.BondChartViewState
import app.bond.chart.TransformCollector
import app.bond.ui.EventMapper
import app.ixmerex.CardBondInfo
import app.compose.ComposeSurfaceHelper
import app.currency.DateFormatter
import app.currency.NumberFormatter
import bond.model.IxmeRexOptions
import bond.model.BrokerType
import signin.SignInScreens

/**
 * Every row shares these values. items is read by index, padding feeds the first-row and last-row
 * modifiers, and onAction receives all events. listStyle holds the NumberFormatter and theme holds
 * the DateFormatter. rowStyle and textStyle reach only the BondChartItem branch, brokerState only
 * the market and amount rows, and bondInfo only the ChangeEmitter branches.
 */
class BondListItemContent(
    val items: ArrayList<ChartItem>,
    val padding: Float,
    val backgroundColor: Long,
    val highlighted: Boolean,
    val brokerType: BrokerType,
    val onAction: (Any?) -> Any?,
    val brokerState: IxmeRexOptions,
    val listStyle: NumberFormatter,
    val theme: DateFormatter,
    val rowStyle: TransformCollector,
    val textStyle: BondChartViewState,
    val bondInfo: CardBondInfo
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * o must be a LazyItemScope, o1 and o3 must be Numbers and o2 must be an M.p_2; any other
     * argument type fails with ClassCastException at the casts below.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val itemScope = o as LazyItemScope
        val n = (o1 as Number).toInt()
        val composer = o2 as M.p_2
        val changed = (o3 as Number).toInt()
        // Mark the index as changed or unchanged unless the caller already did
        val num2 = if ((changed and 0x30) == 0) changed or (if (composer.d(n)) 32 else 16) else changed
        var modifier: Y.o_2
        // 0x91 is 128+16+1, so the early return needs bits 128 and 16 set, bit 1 clear, and
        // composer.E() true. Example: changed = 128 with composer.d(n) false gives num2 = 144, and
        // 144 and 0x91 = 144. With changed = 0, num2 is only 16 or 32, so this return is not
        // taken.
        if ((num2 and 0x91) == 144 && composer.E()) {
            composer.S()
            return Unit
        }
        // n indexes items directly; an index outside 0 until items.size throws
        // IndexOutOfBoundsException.
        val item = items[n]
        // Subtypes are tested in this order and the first match wins; any other ChartItem type
        // reaches the throw at the end.
        if (item is BondNameItem) {
            composer.X( 302341341)
            // Only a name row flagged isFirst gets padding in the first two arguments of B.f.b;
            // later name rows use the a.a_2.T call instead.
            val modifier2 = if (item.isFirst) {
                m0.c_2.m(
                    Y.l_2.a, B.f.b(
                        padding,
                        padding,
                        0.0f, 0.0f,
                        12
                    )
                )
            } else {
                a.a_2.T(Y.l_2.a, 4, e0.G.a, 0L, 0L, 28)
            }
            val a = androidx.compose.foundation.a_2.a(modifier2, backgroundColor, e0.G.a)
            composer.X( -1514247142)
            // The EventMapper is rebuilt only when composer.f(onAction) is true or composer.N()
            // yields M.l_2.a; otherwise the stored object is reused.
            val callback = composer.f(onAction)
            var next = composer.N()
            if (callback || next === M.l_2.a) {
                next = EventMapper(onAction, 13)
                composer.h0(next)
            }
            composer.q(false)
            BrokerItem(item, highlighted, brokerType, next as (Any?) -> Any?, a, composer, 0)
            composer.q(false)
        } else if (item is BondMarketItem) {
            composer.X( 303868742)
            val a2 = androidx.compose.foundation.a_2.a(
                m0.c_2.n(),
                backgroundColor,
                e0.G.a
            )
          // Market rows take brokerState and the NumberFormatter, and no callback is passed to
          // them.
          IxmeRexContent.showCardItem(item, brokerState, listStyle, a2, composer, 0)
                composer.q(false)
        } else if (item is BondChartItem) {
            composer.X(304341089)
            // Unlike most rows, the chart row starts its modifier from Y.l_2.a rather than
            // m0.c_2.n().
            val a3 = androidx.compose.foundation.a_2.a(Y.l_2.a, backgroundColor, e0.G.a)
            // The chart section gets onAction directly, without a ChangeEmitter.
            SignInScreens.BondChartSection(0,composer,theme,a3,onAction,textStyle,rowStyle)
            composer.q(false)
        } else if (item is BondProspectItem) {
            composer.X(304821217)
            val a4 = androidx.compose.foundation.a_2.a(
                m0.c_2.n(),
                backgroundColor,
                e0.G.a
            )
            renderItem(item, listStyle, theme, a4, composer, 0)
            composer.q(false)
        } else if (item is BondRatingsItem) {
            composer.X( 305301221)
            composer.X( -1514166548)
            // Kotlin's Boolean or does not short-circuit, so composer.h and composer.f both run on
            // every pass. The emitter is rebuilt when either check is true or the stored value is
            // M.l_2.a.
            val callback2 = composer.h(bondInfo) or composer.f(onAction)
            var next2 = composer.N()
            if (callback2 || next2 === M.l_2.a) {
                // Kind 0 makes the emitter cast events to RoleChanged and send
                // RatingsViewModeChange.
                next2 = ChangeEmitter(bondInfo, onAction, 0)
                composer.h0(next2)
            }
            composer.q(false)
            val a5 = androidx.compose.foundation.a_2.a(
                m0.c_2.n(),
                backgroundColor,
                e0.G.a
            )
            IxmeRexRatingsUi.renderIxmeRex(item, theme, next2 as (Any?) -> Any?, a5, composer, 0)
            composer.q(false)
        } else if (item is BondCouponItem) {
            composer.X( 305809094)
            val a6 = androidx.compose.foundation.a_2.a(
                m0.c_2.n(),
                backgroundColor,
                e0.G.a
            )
            composer.X(-1514148336)
            val callback3 = composer.h(bondInfo) or composer.f(onAction)
            var next3 = composer.N()
            if (callback3 || next3 === M.l_2.a) {
                // Kind 1 maps an ExpandChange to CouponFormulaExpandChange.
                next3 = ChangeEmitter(bondInfo, onAction, 1)
                composer.h0(next3)
            }
            composer.q(false)
            showBondItem(item, next3 as (Any?) -> Any?, listStyle, theme, a6, composer, 0)
            composer.q(false)
        } else if (item is DividerItem) {
            composer.X(306369357)
            // The divider's background modifier goes through layout.b_2.i with 16 and 8 before
            // reaching K.T0_2.f.
            K.T0_2.f( 
                androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.a_2.a(
                        m0.c_2.n(),
                        backgroundColor,
                        e0.G.a
                    ), 16, 8
                ), 0.0f, 0L, composer, 0, 6
            )
            composer.q(false)
        } else if (item is ScheduleTableEmptyItem) {
            composer.X(306779177)
            ScheduleListItems.EmptyScheduleTable(
                item,
                androidx.compose.foundation.a_2.a(
                    m0.c_2.n(),
                    backgroundColor,
                    e0.G.a
                ),
                composer, 0
            )
            composer.q(false)
        } else if (item is ScheduleHeaderItem) {
            composer.X( 307166243)
            composer.X(-1514107657)
            val callback4 = composer.h(bondInfo) or composer.f(onAction)
            var next4 = composer.N()
            if (callback4 || next4 === M.l_2.a) {
                // Kind 2 expects a ViewMode and sends it inside ViewModeHolder in a
                // ScheduleViewModeChange.
                next4 = ChangeEmitter(bondInfo, onAction, 2)
                composer.h0(next4)
            }
            composer.q(false)
            val a7 = androidx.compose.foundation.a_2.a(
                m0.c_2.n(),
                backgroundColor,
                e0.G.a
            )
            ScheduleListItems.ScheduleHeader(item, next4 as (Any?) -> Any?, a7, composer, 0)
            composer.q(false)
        } else if (item is ScheduleTableHeaderItem) {
            composer.X( 307814391)
            composer.X( -1514086563)
            val callback5 = composer.h(bondInfo) or composer.f(onAction)
            var next5 = composer.N()
            if (callback5 || next5 === M.l_2.a) {
                // Kind 3 falls to the emitter's else branch, which expects a Boolean and wraps it
                // as TableViewMode. Both header kinds therefore reach onAction as
                // ScheduleViewModeChange.
                next5 = ChangeEmitter(bondInfo, onAction, 3)
                composer.h0(next5)
            }
            composer.q(false)
            PaymentDetailsPanel(
                item as ScheduleTableHeaderItem,
                next5 as (Any?) -> Any?,
                androidx.compose.foundation.a_2.a(
                    m0.c_2.n(),
                    backgroundColor,
                    e0.G.a
                ), composer, 0
            )
            composer.q(false)
        } else if (item is SchedulePastRecordItem) {
            composer.X( 308587314)
            val a8 = androidx.compose.foundation.a_2.a(
                m0.c_2.n(),
                backgroundColor,
                e0.G.a
            )
            PastPaymentsSection(
                item as SchedulePastRecordItem?,
                listStyle,
                theme,
                a8,
                composer,
                0
            )
            composer.q(false)
        } else if (item is ScheduleFutureRecordItem) {
            composer.X( 309108703)
            // Only the row flagged isLast gets padding in the last two arguments: (0, 0, padding,
            // padding, 3), against (padding, padding, 0, 0, 12) for the first name row.
            modifier = if (item.isLast) {
                val a = androidx.compose.foundation.a_2.a(
                    m0.c_2.m(
                        Y.l_2.a, B.f.b(
                            0.0f, 0.0f,
                            padding, padding,
                            3
                        )
                    ), backgroundColor,
                    e0.G.a
                )
                a
            } else {
                val a = androidx.compose.foundation.a_2.a(
                    m0.c_2.n(),
                    backgroundColor,
                    e0.G.a
                )
                a
            }
            FuturePaymentsSection(
                item as ScheduleFutureRecordItem,
                listStyle,
                theme, modifier,
                composer,
                0
            )
            composer.q(false)
        } else if (item is ScheduleMatrixHeaderItem) {
            composer.X(310179939)
            ItemLegend(
                item as ScheduleMatrixHeaderItem?,
                androidx.compose.foundation.a_2.a(
                    m0.c_2.n(),
                    backgroundColor,
                    e0.G.a
                ),
                composer, 0
            )
            composer.q(false)
        } else if (item is ScheduleMatrixRowItem) {
            composer.X( 310569547)
            val a7 = androidx.compose.foundation.a_2.a(
                m0.c_2.n(),
                backgroundColor,
                e0.G.a
            )
            DateColumns(
                item as ScheduleMatrixRowItem?,
                theme,
                a7,
                composer,
                0
            )
            composer.q(false)
        } else if (item is ScheduleMatrixFooterItem) {
            composer.X( 311024720)
            // The matrix footer always uses the same padding call as the last future row, whatever
            // its position.
            val a8 = androidx.compose.foundation.a_2.a(
                m0.c_2.m(
                    Y.l_2.a, B.f.b(
                        0.0f, 0.0f,
                        padding, padding,
                        3
                    )
                ), backgroundColor,
                e0.G.a
            )
            ChartSummary(
                item as ScheduleMatrixFooterItem?,
                listStyle,
                a8,
                composer,
                0
            )
            composer.q(false)
        } else if (item is FooterItem) {
            composer.X(311724886)
            // Footer rows take their height from item.height and get no background colour.
            val e2 = androidx.compose.foundation.layout.c_2.e(
                Y.l_2.a, item
                    .height
            ).g(androidx.compose.foundation.layout.c_2.a)
            v.n_2.a(e2, composer, 0)
            composer.q(false)
        } else if (item is AmountInListItem) {
            composer.X( 312037769)
            // Amount rows use the first name row's padding call but skip the background wrapper.
            val modifier9 = m0.c_2.m(
                Y.l_2.a, B.f.b(
                    padding,
                    padding,
                    0.0f, 0.0f,
                    12
                )
            )
            LazyCardItems.ShowCard(
                item,
                listStyle,
                brokerState, modifier9,
                composer, 0
            )
            composer.q(false)
        } else {
            // Any subtype without a branch above throws what ComposeSurfaceHelper.noMatchingBranch
            // returns, so each new item type needs its own branch.
            throw ComposeSurfaceHelper.noMatchingBranch(-1514261956, composer, false)
        }
        return Unit
    }
}
