/*
 * Loads the rating sources for one bond card across a list of broker types and publishes the
 * outcome to the view model. It first stores the card settings and resolves a schedule code per
 * broker, then runs one BondLoadCoroutine per broker concurrently and waits for all of them. Each
 * result becomes a RatingItem, including failed loads, and the full list replaces ratingState.
 * Finally, loaded and failed flags are derived in BrokerType.displayOrder and written into the
 * selected card's ratings panel.
 */
package app.ixmerex

import app.settings.CardSettings
import bond.model.BrokerType
import bond.model.RatingItem
import bond.model.RatingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

class BondCardsLoader(
    private val viewModel: IxmeRexViewModel,
    private val bond: CardBondInfo,
    private val schedule: CardSettings,
    private val types: List<BrokerType>,
    private val fallbackText: String
) {
    suspend fun load(scope: CoroutineScope) {
        viewModel.updateCardSettings(bond.id, schedule)
        // As a side effect, sets the display flag to true for every broker. Only AKRA and PCS take
        // the bond's schedule-type code. Every other broker, and AKRA or PCS when that code is
        // null, gets fallbackText.
        val schedules = types.associateWith { broker ->
            viewModel.setDisplayFlag(broker, true)
            when (broker) {
                BrokerType.AKRA, BrokerType.PCS -> bond.getScheduleType()?.seltarenCode
                else -> null
            } ?: fallbackText
        }

        val sources = types.mapNotNull { broker ->
            val schedule = schedules[broker] ?: return@mapNotNull null
            // Each broker's load runs as its own async child of scope. awaitAll suspends until all
            // of them finish and rethrows the first failure.
            scope.async {
                BondLoadCoroutine(viewModel, schedule, broker, bond).run()
            }
        }.awaitAll()

        // Codes for the results are resolved again, falling back to the bond's own code
        val defaultCode = bond.getCode() ?: ""
        val codes = types.associateWith { broker ->
            when (broker) {
                BrokerType.AKRA, BrokerType.PCS -> bond.getScheduleType()?.seltarenCode
                else -> null
            } ?: defaultCode
        }

        // A failed load is kept as a RatingItem built from the broker's resolved code and type, so
        // it still appears in the list.
        val items = sources.map { source ->
            when (source) {
                is LoadedRating -> source.item
                is FailedRating -> RatingItem(codes[source.type] ?: "", source.type, false, null, true)
            }
        }
        viewModel.ratingState.update { RatingItems(items) }

        // Both flag lists follow displayOrder rather than types. A broker missing from types looks
        // itself up with an empty code.
        val loaded = BrokerType.displayOrder.map { broker ->
            viewModel.ratingState.value.isLoaded(codes[broker] ?: "", broker)
        }
        val failed = BrokerType.displayOrder.map { broker ->
            viewModel.ratingState.value.isFailed(codes[broker] ?: "", broker)
        }
        // When the card has no ratingsPanel, the ?. call leaves it null and the flags are dropped.
        viewModel.selectedCard.update { card ->
            card.copy(ratingsPanel = card.ratingsPanel?.copy(loadedFlags = loaded, failedFlags = failed))
        }
    }
}
