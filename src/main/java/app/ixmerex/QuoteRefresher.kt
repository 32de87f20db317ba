/*
 * Re-fetches the issuer's bonds for a given request and forwards every non-null update to the view
 * model as a quote update for the given source.
 */
package app.ixmerex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

class QuoteRefresher(
    private val request: Rates?,
    private val viewModel: IxmeRexViewModel,
    private val source: IxmeRexSource
) {

    suspend fun refresh() {
        // With no request there is nothing to refresh, so the method returns without touching the
        // repository.
        val bond = request ?: return
        val bonds = viewModel.securitiesRepository.fetchIssuerBonds(bond.id)

        // flowOn moves only the upstream fetch onto the IO dispatcher. onQuoteUpdated runs in the
        // caller's context, and refresh suspends until the flow completes.
        bonds.filterNotNull()
            .flowOn(Dispatchers.IO)
            .collect { updatedBond ->
                viewModel.onQuoteUpdated(source, updatedBond)
            }
    }
}
