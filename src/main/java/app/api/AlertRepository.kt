package app.api

import bond.model.BondInListAmountCollection
import kotlinx.coroutines.flow.Flow

/** Amounts held per bond and list (portfolio quantities and prices). */
interface AlertRepository {
    val amounts: Flow<BondInListAmountCollection>

    suspend fun save(amounts: BondInListAmountCollection)
}
