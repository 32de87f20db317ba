/*
 * Keeps bond lists in a DataStore and exposes them as a flow. Each stored collection is paired
 * with the new issues and OFZ flags and the OFZ ISINs, then handed to BondListsFlowTransform,
 * which adds default lists and emits the domain collection. Both stages use transformLatest, so a
 * newer store emission cancels a pass that has not finished. Save and remove edit the stored DTO
 * list by id inside updateData. Reset clears the flags, the active id, the stored lists and the
 * recent ISINs.
 */
package app.api

import app.currency.TextResolver
import app.search.OffsetFlow
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import bond.model.BondList
import bond.model.BondListCollection
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2
import com.seltaren.garbevo.api.seltaren.dto.BondListDtoV2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest

class BondListsRepository(
    context: Context,
    val settings: SettingsRepository,
    private val recentIsinsStore: RecentIsinsStore,
    val api: OfzIsinsStore,
    val textResolver: TextResolver
) : BondListStore {

    /** DataStore holding the persisted bond lists. */
    val store: DataStore<BondListCollectionDtoV2> = context.bondListsStore

    /**
     * The transform reads settings, store and textResolver from this repository. The flags are read
     * once per store emission, so only its last step, saving the lists, starts the next pass.
     */
    private val listsFlowTransform = BondListsFlowTransform(this)

    /** Observe the final transformed list collection – this is what the UI consumes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeBondLists(): Flow<BondListCollection> =
        store.data
            .transformLatest { collection ->
                emit(
                    BondListCollectionDtoResult(
                        lists = collection.lists,
                        isNewIssuesListInstalled = readNewIssuesFlag().first(),
                        isOfzListInstalled = readOfzFlag().first(),
                        ofzIsins = api.isins().firstOrNull().orEmpty()
                    )
                )
            }
            .transformLatest { value -> listsFlowTransform.transform(this, value) }

    /**
     * observeBondLists takes only first() of this flow. A later flag change reaches the pipeline
     * only through the next store emission.
     */
    suspend fun readNewIssuesFlag(): Flow<Boolean> =
        OffsetFlow(DualModeCollector(settings.rawDataStore.data, ListId.NewIssuesListInitialized, 0), 7) as Flow<Boolean>

    suspend fun readOfzFlag(): Flow<Boolean> =
        OffsetFlow(DualModeCollector(settings.rawDataStore.data, ListId.OfzListInitialized, 0), 8) as Flow<Boolean>

    override suspend fun saveBondList(item: BondList) {
        // If store.data ends without a value, the save is dropped and nothing is written.
        store.data.firstOrNull() ?: return
        val dto = BondListDtoV2.create(item)
        // updateData supplies the latest stored value, so the edit is made on current rather than
        // on the value read above.
        store.updateData { current ->
            val lists = current.lists.toMutableList()
            // An existing id is replaced in place and keeps its position. A new id is appended, so
            // saving "x" to [adviser, recent] gives [adviser, recent, x].
            val index = lists.indexOfFirst { it.id == item.id }
            if (index != -1) {
                lists[index] = dto   // replace existing
            } else {
                lists.add(dto)       // add new
            }
            // The builder's transform, applied to current with the edited lists, produces the
            // value that updateData stores.
            ListToBondListCollectionBuilder(lists, null).asTransform().invoke(current)
        }
    }

    override suspend fun removeList(item: BondList) {
        store.data.firstOrNull() ?: return
        store.updateData { current ->
            val lists = current.lists.toMutableList()
            // An unknown id leaves lists unchanged, but the write through updateData still
            // happens.
            val index = lists.indexOfFirst { it.id == item.id }
            if (index != -1) {
                lists.removeAt(index)
            }
            ListToBondListCollectionBuilder(lists, null).asTransform().invoke(current)
        }
    }

    override suspend fun saveBondLists(lists: BondListCollection) {
        store.updateData(BondListCollectionFromSourceBuilder(lists, null).asTransform())
    }

    /**
     * The flags and active id are removed before the store update, so the emission that update
     * causes is read with the flags already cleared.
     */
    override suspend fun resetListsState() {
        settings.remove(ListId.OfzListInitialized)
        settings.remove(ListId.NewIssuesListInitialized)
        settings.remove(ListId.ActiveListId)
        store.updateData(EmptyBondListCollectionBuilder(2, null).asTransform())

        // The recent ISINs store is overwritten with an empty persistent list.
        recentIsinsStore.rawDataStore.updateData { RecentIsinsDto(isins = persistentListOf()) }
    }

    companion object {
        /** The updateData transforms are suspend lambdas written as Java classes. */
        @Suppress("UNCHECKED_CAST")
        private fun Any.asTransform() =
            this as suspend (BondListCollectionDtoV2) -> BondListCollectionDtoV2

        /**
         * The dataStore delegate keeps one DataStore per process for this file name; store reads
         * it through the context.
         */
        private val Context.bondListsStore by dataStore("bond_lists.json", BondListCollectionSerializer.INSTANCE)
    }
}
