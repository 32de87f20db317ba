/*
 * Turns one loaded bond list collection into a stream of ListsData. A new value is emitted
 * whenever the OFZ flag, the fetched OFZ ISINs or the new-issues flag changes.
 */
package app.api

import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class LoadListsContinuation(private val repository: BondListsRepository) {
    /**
     * Suspends until the combined flow completes, forwarding every value to next. When only the
     * new-issues flag changes, the same ListsData object is updated and emitted again.
     */
    suspend operator fun invoke(next: FlowCollector<ListsData>, bondList: BondListCollectionDtoV2) {
        val lastFetchedIsinsFlow = repository.api.isins()
        // combine emits nothing until both flows have produced a value. After that, each new pair
        // builds a fresh ListsData.
        val listsDataFlow = repository.readOfzFlag().combine(lastFetchedIsinsFlow) { isOfzListInstalled, ofzIsins ->
            ListsData(bondList, ofzIsins, isOfzListInstalled)
        }
        // Each ListsData is paired with the latest new-issues state
        next.emitAll(
            listsDataFlow.combine(repository.readNewIssuesFlag()) { listsData, isNewIssuesListInstalled ->
                listsData.apply { this.isNewIssuesListInstalled = isNewIssuesListInstalled }
            }
        )
    }
}
