/*
 * Fetches ratings for the card's issuer and collects them through a handler bound to the bond;
 * with no issuer it returns without subscribing.
 */
package app.ixmerex

import app.bond.flow.BondFlowLambda
import app.search.SummaryFlowContinuation

class IxmeRexSubscriber(
    private val issuer: CardIssuerInfo?,
    private val viewModel: IxmeRexViewModel,
    private val bond: CardBondInfo,
) {
    suspend operator fun invoke() {
        val iss = issuer ?: return
        viewModel.securitiesRepository.fetchRatings(iss.id)
            .collect(
                BondFlowLambda(20, bond, viewModel)
                    .let { SummaryFlowContinuation(it, 23) }
            )
    }
}
