/*
 * Wraps a profile result in a one-item flow. A failure is re-wrapped with the same error. A
 * success carries a share link built from the portfolio, goodBonds and the profile. The link is
 * made as soon as analyze runs, because flowOf takes an already computed value.
 */
package app.advice

import app.context.BondResult
import app.context.FailureResult
import app.context.SuccessResult
import app.quarilor.SharedDataRepository
import bond.model.BondList
import bond.model.UserProfile
import kotlinx.coroutines.flow.flowOf

suspend fun BondResult<UserProfile>.analyze(
    dispatcher: SharedDataRepository,
    portfolio: BondList,
    goodBonds: List<String>
) = when (this) {
    is FailureResult -> flowOf(FailureResult(error))
    is SuccessResult -> flowOf(
        dispatcher.createShareLink(
            list = portfolio,
            includedAnalyses = goodBonds,
            user = value,
        )
    )
}
