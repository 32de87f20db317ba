package app.api

import android.content.Context
import bond.model.BondInListAmountCollection
import kotlinx.coroutines.flow.Flow

/** Keeps the amounts held per bond and list in bond_in_list_amounts.json. */
class LocalDatabase(context: Context) : AlertRepository {
    private val store = context.bondInListAmountsStore

    override val amounts: Flow<BondInListAmountCollection> = store.data

    override suspend fun save(amounts: BondInListAmountCollection) {
        store.updateData { amounts }
    }
}
