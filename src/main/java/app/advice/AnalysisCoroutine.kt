package app.advice

import app.quarilor.SharedDataRepository
import bond.model.BondList
import kotlinx.coroutines.flow.flowOf

/**
 * Always emits exactly one item. An empty result keeps its error, and no share link is requested.
 */
suspend fun BondResult.analyze(
    dispatcher: SharedDataRepository,
    portfolio: BondList,
    goodBonds: List<String>
) = when (this) {
    is EmptyResult -> flowOf(EmptyResult(error))
    is SuccessResult -> flowOf(
        dispatcher.createShareLink(
            portfolio = portfolio,
            isins = goodBonds,
            user = value,
        )
    )
}
