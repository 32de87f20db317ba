package app.api

import bond.model.BondList
import bond.model.BondListCollection
import kotlinx.coroutines.flow.Flow

/** The user's bond lists (watchlists); BondListsRepository keeps them in bond_lists.json. */
interface BondListStore {
    fun observeBondLists(): Flow<BondListCollection>

    /** Replaces the list with the same id, or adds it at the end. */
    suspend fun saveBondList(item: BondList)

    suspend fun removeList(item: BondList)

    /** Stores [lists] as they are, in their order (the lists reordered). */
    suspend fun saveBondLists(lists: BondListCollection)

    /** Clears the lists and their set-up flags, so the default lists are seeded again. */
    suspend fun resetListsState()
}
