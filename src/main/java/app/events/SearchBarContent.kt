/*
 * Draws the body of the search area from the current SearchViewState, where the status type
 * chooses between search results, an error placeholder and loading views. Whenever a list is
 * shown, results, lists, the active list, portfolio amounts and hint are bundled into a
 * BondListData. The handler, sink, tag source, click callbacks, back action and modifier are
 * passed through unchanged. The search branch also depends on query length and on whether results
 * is empty; the loading branch depends on isLoading.
 */
package app.events

import android.content.Context
import android.widget.Toast
import app.bond.ui.ViewState4
import app.bond.ui3.IxmeRexLayouts
import app.bondlist.BondListData
import app.codes.CodeUtils
import app.common.SearchSink
import app.common.TagSource
import app.handlers.SearchHandler
import app.placeholders.SearchPlaceholders
import app.registry.ComposeSurfaceHelper
import app.search.ListsViewState
import app.search.SearchViewState
import app.searchstate.ErrorState
import app.searchstate.LoadingState
import app.searchstate.SearchBarState

class SearchBarContent(
    val searchState: SearchViewState,
    val onBack: k6.a_2,
    val listState: ListsViewState,
    val searchHandler: SearchHandler,
    val searchSink: SearchSink,
    val tagSource: TagSource,
    val onItemClick: k6.k_2,
    val onItemLongClick: k6.k_2,
    val modifier: Y.o_2,
    val context: Context
) : k6.o_2 {
    override fun f(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as M.p_2
        val changed = (o3 as Number).toInt()
        // 0x11 keeps bits 0 and 4, so the short path needs bit 4 set and bit 0 clear: 16 or 48
        // qualify, 17 or 0 do not, and composer.E() must also be true.
        if ((changed and 0x11) == 16 && composer.E()) {
            composer.S()
        } else {
            val status = this.searchState.status
            val results = this.searchState.results
            // Each path here closes with as many composer.q(false) calls as it opened with
            // composer.X; for example, the empty-results path opens three and closes three.
            if (status is SearchBarState) {
                composer.X(-1909371275)
                composer.X(-1308518946)
                // Results are shown only from three characters on
                if (this.searchState.query.a.length >= 3) {
                    composer.q(false)
                    composer.X(-1308513746)
                    // With the query long enough but results empty, NoResults gets the hint and
                    // the back action instead of a list.
                    if (results.isEmpty()) {
                        SearchPlaceholders.NoResults(this.searchState.hint, this.onBack, null, composer, 0)
                        composer.q(false)
                        composer.q(false)
                    } else {
                        composer.q(false)
                        val data = BondListData(
                            results, this.listState.lists,
                            this.listState.activeList, this.listState.portfolioAmounts,
                            this.searchState.hint
                        )
                        IxmeRexLayouts.showDismissableList(
                            data, this.searchHandler, this.searchSink, this.tagSource,
                            this.onItemClick, this.onItemLongClick, this.onBack, this.modifier, composer, 0
                        )
                        composer.q(false)
                    }
                } else {
                    // Below three characters this hint placeholder is shown even when results is
                    // not empty.
                    SearchPlaceholders.MinQueryHint(null, composer, 0)
                    composer.q(false)
                    composer.q(false)
                }
            } else if (status is ErrorState) {
                composer.X(-1908313834)
                composer.X(-1308480732)
                // The retry action is created only when composer.N() returns the M.l_2.a marker
                // and is reused after that; it is a NoOpAction, so invoking it does nothing.
                var action = composer.N()
                if (action === M.l_2.a) {
                    action = NoOpAction(0)
                    composer.h0(action)
                }
                val onRetry = action as k6.a_2
                composer.q(false)
                // Here false is passed as the first argument, where the search branch passes the
                // state's hint.
                SearchPlaceholders.NoResults(false, onRetry, null, composer, 6)
                val message = status.message
                if (composer.f(message) && message != null) {
                    // A null message shows no toast, and a message shows once, not on every
                    // recomposition. Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.context, message, 1).show()
                }
                composer.q(false)
            } else {
                // Any status that is not SearchBarState, ErrorState or LoadingState ends by
                // throwing the exception wrapException returns.
                if (status !is LoadingState) {
                    throw ComposeSurfaceHelper.wrapException(-1308518992, composer, false)
                }

                composer.X(-1907914988)
                // While isLoading is true, the current results stay listed and a LoadingIndicator
                // is added after them in the same box, placed with Y.b_2.t; when false, only
                // LoadingScreen is drawn, with no list.
                if (status.isLoading) {
                    composer.X(-1907869573)
                    composer.Y(733328855)
                    val companion = Y.l_2.a
                    val measurePolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val factory = t0.i_2.b
                    val materializer = r0.V_2.h(companion)
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }

                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, locals, t0.i_2.d)
                    val setKeyHash = t0.i_2.f
                    if (composer.O || composer.N() != keyHash) {
                        CodeUtils.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }

                    CodeUtils.writeTwoAndFinish(0, materializer, M.A0_2(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    IxmeRexLayouts.showDismissableList(
                        BondListData(
                            results, this.listState.lists,
                            this.listState.activeList, this.listState.portfolioAmounts,
                            this.searchState.hint
                        ),
                        this.searchHandler, this.searchSink, this.tagSource,
                        this.onItemClick, this.onItemLongClick, this.onBack, this.modifier, composer, 0
                    )
                    ViewState4.LoadingIndicator(boxScope.a(this.modifier, Y.b_2.t), composer, 0, 0)
                    ComposeSurfaceHelper.endGroup(composer, false, true, false, false)
                    composer.q(false)
                } else {
                    composer.X(-1907070703)
                    ViewState4.LoadingScreen(this.modifier.g(androidx.compose.foundation.layout.c_2.c), composer, 0)
                    composer.q(false)
                }

                composer.q(false)
            }
        }
        return Unit
    }
}
