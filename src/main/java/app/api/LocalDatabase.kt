/*
 * Keeps held amounts per bond and list in a DataStore file as an AlertRepository: reads turn each
 * stored DTO into a BondInListAmount, writes turn models back through BondInListAmountDto.create.
 */
package app.api

import android.content.Context
import bond.model.BondInListAmount
import bond.model.BondInListAmountCollection
import com.seltaren.garbevo.api.seltaren.dto.BondInListAmountCollectionDto
import com.seltaren.garbevo.api.seltaren.dto.BondInListAmountDto
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Keeps the amounts held per bond and list in bond_in_list_amounts.json. */
class LocalDatabase(context: Context) : AlertRepository {
    private val store = context.bondInListAmountsStore

    /**
     * Emits again on every change of the file, copying isin, listId, value and price.
     */
    override val amounts: Flow<BondInListAmountCollection> = store.data
        .map { dto -> BondInListAmountCollection(dto.amounts.map { BondInListAmount(it.isin, it.listId, it.value, it.price) }) }

    override suspend fun save(amounts: BondInListAmountCollection) {
        // Replaces the whole stored collection instead of merging, so saving an empty collection
        // clears every amount.
        store.updateData { BondInListAmountCollectionDto(amounts.map(BondInListAmountDto::create).toPersistentList()) }
    }
}
