package app.search

import bond.model.LiveQuoteVolumes
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that OffsetFlow, SuspendingFlow and others put in front of a downstream collector; the
 * selector picks what is done with each value. Written from its callers: selectors 13 and 14
 * (OffsetFlow indices 7 and 8, BondListsRepository's new-issues and OFZ list flags) pass a stored
 * Boolean on, an unset (null) flag as false; 16 and 17 (indices 10 and 11, WatchlistDataStore's
 * volume files) turn the stored DTO into LiveQuoteVolumes. Selectors whose callers are not built
 * yet are not written and fail when a value arrives.
 */
class SummaryFlowContinuation(
    private val downstream: FlowCollector<Any?>,
    private val selector: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (selector) {
            13, 14 -> downstream.emit(value as Boolean? ?: false)
            16, 17 -> downstream.emit(LiveQuoteVolumes.fromDto(value as LiveQuoteVolumesDto))
            else -> throw IllegalStateException("SummaryFlowContinuation selector $selector is not written yet")
        }
    }
}
