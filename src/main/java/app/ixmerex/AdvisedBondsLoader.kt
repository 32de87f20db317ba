/*
 * Turns a bond result into a flow of advised-bond results. An empty result is emitted once,
 * unchanged. A success result is split into the user's bonds and the availability list. A ratings
 * flow for one issuer is then combined with a non-null quotes flow, and each pairing is wrapped in
 * a success triple.
 */
package app.ixmerex

import bond.model.LiveQuoteVolumes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AdvisedBondsLoader(
    private val viewModel: IxmeRexViewModel,
    private val profile: LiveQuoteVolumes,
) {
    suspend operator fun invoke(it: BondResult): Flow<BondResult> = when (it) {
        is EmptyResult -> flowOf(EmptyResult(it.a))
        is SuccessResult -> {
            val data = it.a as BondsAvailabilityData
            val bondsMy = data.bonds
            val bondsOther = data.availability

            // Uses the first distinct non-null issuer id among the user's bonds. If none of them
            // has one, -1 is passed to fetchRatings.
            val firstIssuerId = bondsMy.mapNotNull { it.issuerId }.distinct().firstOrNull() ?: -1
            val quotesFlow = viewModel.marketRepository.loadMarketQuotes(bondsMy, profile)
                .filterNotNull()
            // combine emits nothing until both the ratings flow and the filtered quotes flow have
            // each produced a value. After that, it emits again whenever either flow updates.
            val advisedBondsFlow =
                combine(viewModel.securitiesRepository.fetchRatings(firstIssuerId), quotesFlow) { ratings, quotes ->
                    ratings to quotes
                }
                    .map { SuccessResult(Triple(bondsMy, bondsOther, it)) }
            advisedBondsFlow
        }
    }
}
