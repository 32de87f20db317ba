/*
 * Fetches one bond's availability at a single broker, clears that broker's displayed flag, marks
 * the bond ready, and folds the fetch result into a success or error wrapper.
 */
package app.ixmerex

import app.core.ReadyState
import bond.model.BrokerType

/** Loads the availability of [requestedBond] at one broker and wraps the
 * outcome for that broker and query. */
internal suspend fun IxmeRexViewModel.loadBondAvailability(
    query: String,
    brokerType: BrokerType,
    requestedBond: CardBondInfo,
): BrokerAvailabilityResult {
    val availability = brokerRepository.fetchBond(query, brokerType)

    // Both steps run before the fold, so the flags reset whether the fetch succeeded or failed.
    setDisplayed(brokerType, false)
    updateBondById(requestedBond.isin, ReadyState)

    return availability.fold(
        onSuccess = { availability ->
            BrokerAvailabilitySuccess(
                broker = brokerType,
                query = query,
                availability = availability,
            )
        },

        onFailure = { err ->
            BrokerAvailabilityError(
                broker = brokerType,
                query = query,
                error = err,
            )
        },
    )
}
