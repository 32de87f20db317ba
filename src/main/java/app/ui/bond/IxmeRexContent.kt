/*
 * Draws the bond card's body inside a box sized by the incoming padding, choosing what to show
 * from the content state. Loaded, error and loading-with-content states all hand the same captured
 * inputs to W1_2.a. Loading adds an overlay on top, and loading without content shows only a
 * loading screen. Once the content groups are closed, the lists sheet is shown while the UI state
 * is visible, and its dismiss callback is kept between passes.
 */
package app.ui.bond

import M.A0_2
import M.p_2
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.FillElement
import app.bond.ui.BondInListsState
import app.bond.chart.BondChartViewState
import app.bond.view.ChartOptions
import app.ixmerex.IxmeRexViewState
import app.ixmerex.CardBondInfo
import app.ixmerex.CardIssuerInfo
import app.compose.NodeOutlines
import app.compose.groups.GroupOutlines
import app.format.DateFormatter
import app.currency.NumberFormatter
import app.ui.common.IxmeRexHelpers
import app.ui.lists.BondInListsSheet
import app.ui.state.ContentError
import app.ui.state.ContentLoaded
import app.ui.state.ContentLoading
import app.ui.state.ContentState
import bond.model.BrokerType
import bond.model.FilterState
import com.google.android.gms.internal.measurement.W1_2
import k6.a_2
import k6.k_2
import k6.o_2
import r0.V_2
import t0.i_2
import app.scroll.n_2

/**
 * Each constructor value is captured once, and the thirteen values from items to tabType go to
 * every W1_2.a call in the same order.
 */
class IxmeRexContent(
    val uiState: BondInListsState,
    val onRetry: k_2,
    val host: NumberFormatter,
    val contentState: ContentState,
    val items: List<*>,
    val bond: CardBondInfo,
    val filters: CardIssuerInfo,
    val filterState: FilterState,
    val actions: IxmeRexViewState,
    val onAction: k_2,
    val onNavigate: k_2,
    val theme: DateFormatter,
    val tableState: BondChartViewState,
    val layout: ChartOptions,
    val enabled: Boolean,
    val tabType: BrokerType,
    val context: Context
) : o_2 {

    override fun f(o: Any?, o1: Any?, o2: Any?): Any? {
        val paddingValues = o as v.S_2
        val composer = o1 as p_2
        val i: Int = (o2 as Number).toInt()
        val changed: Int
        // If i already has the value 2 or 4 set, it is used as is. Otherwise 4 or 2 is added,
        // depending on the result of composer.f(paddingValues), so i = 0 becomes 4 or 2.
        if (i and 6 != 0) {
            changed = i
        } else if (composer.f(paddingValues)) {
            changed = i or 4
        } else {
            changed = i or 2
        }
        // 0x13 keeps the values 1, 2 and 16, so the test needs 2 and 16 set with 1 clear. For
        // example, i = 18 with composer.E() true runs only composer.S(). With i = 0 the layout
        // always runs, since 2 or 4 masks to 2 or 0.
        if (changed and 0x13 == 18 && composer.E()) {
            composer.S()
        } else {
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            val modifier = androidx.compose.foundation.layout.b_2.g(fill, paddingValues)
            composer.Y(733328855)
            val measurePolicy = n_2.c(Y.b_2.p, false, composer)
            composer.Y(-1323940314)
            val compositeKeyHash = composer.P
            val compositionLocalMap = composer.m()
            val factory = i_2.b
            val content = V_2.h(modifier)
            composer.b0()
            // composer.O picks between composer.l(factory) and composer.k0(), and both paths then
            // run the same two M.d_2.R calls with the measure policy and the local map.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.k0()
            }
            M.d_2.R(composer, measurePolicy, i_2.e)
            M.d_2.R(composer, compositionLocalMap, i_2.d)
            val setKeyHash = i_2.f
            // The hash read earlier is passed on only when composer.O is true or composer.N()
            // returns a different value.
            if (composer.O || composer.N() != compositeKeyHash) {
                NodeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            NodeOutlines.invokeMaterializer(0, content, A0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val state2: ContentState = contentState
            // Loaded and error states draw the same content. The error state also shows its
            // message as a long toast when the message is non-null and newly composed or changed.
            if (state2 is ContentLoaded) {
                composer.X(1609212179)
                W1_2.a(
                    items,
                    bond,
                    filters,
                    filterState,
                    actions,
                    onAction,
                    onNavigate,
                    host,
                    theme,
                    tableState,
                    layout,
                    enabled,
                    tabType,
                    composer,
                    0
                )
                composer.q(false)
            } else if (state2 is ContentError) {
                composer.X(1610099275)
                W1_2.a(
                    items,
                    bond,
                    filters,
                    filterState,
                    actions,
                    onAction,
                    onNavigate,
                    host,
                    theme,
                    tableState,
                    layout,
                    enabled,
                    tabType,
                    composer,
                    0
                )
                val message: String? = state2.message
                // composer.f(message) runs on every error pass, even for a null message, and the
                // toast needs both its true result and a non-null message.
                if (composer.f(message) && message != null) {
                    Toast.makeText(context, message, 1).show()
                }
                composer.q(false)
            } else {
                if (state2 !is ContentLoading) {
                    // A ContentState that is none of the three handled types ends in the throwable
                    // from GroupOutlines.endGroupWithError.
                    throw GroupOutlines.endGroupWithError(883194622, composer, false)
                }
                composer.X(1611152035)
                // With hasContent false no bond data is passed on: only the loading screen runs,
                // using the same fill element that sized the box.
                if (state2.hasContent) {
                    composer.X(1611195156)
                    W1_2.a(
                        items,
                        bond,
                        filters,
                        filterState,
                        actions,
                        onAction,
                        onNavigate,
                        host,
                        theme,
                        tableState,
                        layout,
                        enabled,
                        tabType,
                        composer,
                        0
                    )
                    // Loading indicator drawn over the content
                    IxmeRexHelpers.LoadingOverlay(boxScope.a(Y.l_2.a, Y.b_2.t), composer, 0, 0)
                    composer.q(false)
                } else {
                    composer.X(1612173020)
                    IxmeRexHelpers.LoadingScreen(fill, composer, 0)
                    composer.q(false)
                }
                // Each composer.X call in these branches is matched by one composer.q(false) on
                // its path, and this one pairs with X(1611152035).
                composer.q(false)
            }
            GroupOutlines.endGroups(composer, false, true, false, false)
            if (uiState.isVisible) {
                composer.X(-843999216)
                val callbackChanged = composer.f(onRetry)
                var remembered = composer.N()
                // A SheetDismissLambda is built and stored with composer.h0 only when
                // composer.f(onRetry) is true or composer.N() returns M.l_2.a; otherwise the
                // stored instance is reused.
                if (callbackChanged || remembered === M.l_2.a) {
                    remembered = SheetDismissLambda(onRetry, 0)
                    composer.h0(remembered)
                }
                val onDismiss = remembered as a_2
                composer.q(false)
                BondInListsSheet.show(uiState, onDismiss, onRetry, host, null, composer, 0)
            }
        }
        return X5.z_2.a
    }
}
