/*
 * Takes each stored list collection together with the new issues and OFZ flags and the OFZ ISINs,
 * and inserts whichever default lists are absent at fixed positions. It records the matching
 * settings, writes the lists back to the repository's store only when something was inserted, and
 * then emits the domain collection built by mapLists. The adviser and recent lists are found by
 * id, so they come back whenever they are missing. The new issues and OFZ lists are gated by
 * flags, so after their flag is set a removed list stays removed.
 */
package app.api

import app.util.addSafely
import bond.model.IxmeRex
import bond.model.IxmeRexOptions
import bond.model.BondList
import bond.model.BondListCollection
import bond.model.BondListFactory
import bond.model.BondSorting
import bond.model.ListItem
import bond.model.SortOrder
import bond.model.PremiumOption
import com.seltaren.garbevo.api.seltaren.dto.IxmeRexDto
import com.seltaren.garbevo.api.seltaren.dto.BondListDtoV2
import com.seltaren.garbevo.api.seltaren.dto.BondSortingDto
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds the default lists (adviser, recent, new issues, OFZ) when they are missing,
 * persists the lists if anything was added and always emits the mapped collection.
 */
class BondListsFlowTransform(
    private val repository: BondListsRepository
) {

    suspend fun transform(
        collector: FlowCollector<BondListCollection>,
        value: BondListCollectionDtoResult
    ) {
        // This is a mutable copy, so the insertions below never touch value.lists, which is the
        // collection read from the store.
        val lists = value.lists.toMutableList()
        // Set by any insertion; it limits the store write to passes that actually added a list.
        var changed = false

        // With an empty stored list, each insert index equals the list size at that point, so the
        // result is adviser, recent, new issues, OFZ at positions 0 to 3.
        val hasAdviser = lists.any { it.id == "adviser" }
        if (!hasAdviser) {
            /* Adviser list goes to the top and becomes the active one */
            lists.addSafely(0, BondListDtoV2.create(
                BondListFactory.createAdviser(),
            ))
            // The active list is switched only when the adviser list is newly inserted. An
            // existing adviser list leaves ActiveListId unchanged.
            repository.settings.setString(ListId.ActiveListId, "adviser")
            changed = true
        }

        val hasRecent = lists.any { it.id == "recent" }
        if (!hasRecent) {
            lists.addSafely(1, BondListDtoV2.create(BondListFactory.createRecent()))
            changed = true
        }

        val hasNewIssues = value.isNewIssuesListInstalled
        if (!hasNewIssues) {
            lists.addSafely(2, BondListDtoV2.create(BondListFactory.createNewIssues(repository.textResolver)))
            // The flag makes later passes skip this list, even if the user deletes it afterwards.
            repository.settings.setBoolean(ListId.NewIssuesListInitialized, true)
            changed = true
        }

        val hasOfz = value.isOfzListInstalled
        if (!hasOfz) {
            // Replaces the factory isins with value.ofzIsins, the OFZ ISINs observeBondLists reads.
            val ofzList = BondListFactory.createOfz(repository.textResolver).copy(isins = value.ofzIsins)
            lists.addSafely(3, BondListDtoV2.create(ofzList))
            repository.settings.setBoolean(ListId.OfzListInitialized, true)
            changed = true
        }

        // The settings writes above come before this store write. The store emission it causes is
        // then read with the flags already set, so that pass inserts nothing.
        if (changed) {
            repository.store.updateData { it.copy(lists = lists.toPersistentList()) }
        }
        // Emitted on every pass, whether or not anything changed. When lists were added, the emit
        // comes after updateData returns.
        collector.emit(mapLists(lists))
    }

    /**
     * Keeps the DTO order; premium is always PremiumOption.Effective, whatever the DTO options
     * hold.
     */
    private fun mapLists(items: List<BondListDtoV2>): BondListCollection =
        BondListCollection(items.map { item ->
            BondList(
                id = item.id,
                name = item.name,
                isins = item.isins,
                sorting = when (item.sorting.type) {
                    // This when has no else branch, so every TypeDto constant needs a branch here;
                    // the sort order value is passed through unchanged.
                    BondSortingDto.TypeDto.Rating ->
                        BondSorting(SortOrder.Rating, item.sorting.order)

                    BondSortingDto.TypeDto.Duration ->
                        BondSorting(SortOrder.Duration, item.sorting.order)

                    // YieldCurrent, YieldSimple and Yield all collapse into SortOrder.Yield.
                    BondSortingDto.TypeDto.YieldCurrent,
                    BondSortingDto.TypeDto.YieldSimple,
                    BondSortingDto.TypeDto.Yield ->
                        BondSorting(SortOrder.Yield, item.sorting.order)

                    BondSortingDto.TypeDto.Spread ->
                        BondSorting(SortOrder.Spread, item.sorting.order)

                    BondSortingDto.TypeDto.EffectivePremium ->
                        BondSorting(SortOrder.EffectivePremium, item.sorting.order)

                    BondSortingDto.TypeDto.Issuer ->
                        BondSorting(SortOrder.Issuer, item.sorting.order)

                    BondSortingDto.TypeDto.Date ->
                        BondSorting(SortOrder.Date, item.sorting.order)

                    BondSortingDto.TypeDto.Original ->
                        BondSorting(SortOrder.Original, item.sorting.order)
                },
                card = IxmeRex(
                    style = when (item.card.style) {
                        IxmeRexDto.StyleDto.Trades ->
                            ListItem.Trades

                        IxmeRexDto.StyleDto.General ->
                            ListItem.General

                        // ListRu and List both map to ListItem.List, just as LiteRu and Lite map
                        // to ListItem.Lite below.
                        IxmeRexDto.StyleDto.ListRu,
                        IxmeRexDto.StyleDto.List ->
                            ListItem.List

                        IxmeRexDto.StyleDto.NewBondIssue ->
                            ListItem.NewBondIssue

                        IxmeRexDto.StyleDto.LiteRu,
                        IxmeRexDto.StyleDto.Lite ->
                            ListItem.Lite
                    },
                    options = IxmeRexOptions(
                        price = item.card.options.price,
                        duration = item.card.options.duration,
                        yield = item.card.options.yield,
                        premium = PremiumOption.Effective,
                        spread = item.card.options.spread
                    )
                ),
                type = item.type
            )
        }.toCollection(ArrayList()))
}
