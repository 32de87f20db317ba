/*
 * Same as loadCards, except that the ProposalAdapter's final argument is 1 and null replaces the
 * LazyColumnContent passed to s.w1_2.d.
 */
package app.ui.card

import androidx.compose.runtime.MutableState
import app.search.CellKey

suspend fun loadCardsRetry(
    coroutineScope: o0.D_2,
    quoteKeyF: CellKey,
    onStateChange: (Any?) -> Any?,
    coroutineArgs: Any?,
    quoteCache: MutableState<Any?>,
    cardsCache: MutableState<Any?>,
) {
    s.w1_2.d(
        coroutineScope,
        (ProposalAdapter(quoteKeyF, onStateChange, coroutineArgs, quoteCache, cardsCache, 1)),
        null,
    )
}
