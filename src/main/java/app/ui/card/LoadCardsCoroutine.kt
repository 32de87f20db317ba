/*
 * Passes the scope, a ProposalAdapter built with final argument 0 and a LazyColumnContent sharing
 * the key, callback and both caches to s.w1_2.d.
 */
package app.ui.card

import androidx.compose.runtime.MutableState
import app.search.CellKey
import app.bond.ui.LazyColumnContent

suspend fun loadCards(
    coroutineScope: o0.D_2,
    quoteKeyF: CellKey,
    onStateChange: (Any?) -> Any?,
    coroutineArgs: Any?,
    quoteCache: MutableState<Any?>,
    cardsCache: MutableState<Any?>,
) {
    s.w1_2.d(
        coroutineScope,
        (ProposalAdapter(quoteKeyF, onStateChange, coroutineArgs, quoteCache, cardsCache, 0)),
        (LazyColumnContent(quoteKeyF, onStateChange, quoteCache, cardsCache)),
    )
}
