/*
 * Carries a second-version bond list that adds a list type and swaps the domain sorting for
 * BondSortingDto. The companion has three entry points: an empty default, a copy of a domain
 * BondList, and an upgrade from a V1 BondListDto, so V1 data can be brought into this shape. Both
 * conversions pass the sorting through BondSortingDto.create.
 */
package com.seltaren.garbevo.api.seltaren.dto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import app.persistent.PersistentListSerializer
import bond.model.BondList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

/**
 * Stores the type explicitly, so code reading this DTO never has to infer it from the id the way
 * the V1 upgrade does.
 */
@Serializable
data class BondListDtoV2(
    val id: String,
    val name: String,
    @Serializable(PersistentListSerializer::class)
    val isins: PersistentList<String>,
    val sorting: BondSortingDto,
    val card: IxmeRexDto,
    val type: BondList.Type,
) {
    companion object {
        /**
         * Empty default with User type and yield sorting.
         */
        fun create(): BondListDtoV2 = BondListDtoV2(
            id = "",
            name = "",
            isins = persistentListOf(),
            sorting = BondSortingDto.yield,
            card = IxmeRexDto.create(),
            type = BondList.Type.User,
        )

        /**
         * Takes the type straight from the domain list and converts the sorting with
         * BondSortingDto.create instead of copying it.
         */
        fun create(list: BondList) = BondListDtoV2(
            id = list.id,
            name = list.name,
            isins = list.isins.toPersistentList(),
            sorting = BondSortingDto.create(list.sorting),
            card = IxmeRexDto(
                style = IxmeRexDto.StyleDto.create(list.card.style),
                options = list.card.options.let {
                    // Builds a fresh OptionsDto from the domain card options, using the same
                    // mapping as BondListDto.create.
                    IxmeRexDto.OptionsDto(
                        price = it.price,
                        duration = it.duration,
                        yield = it.yield,
                        spread = it.spread,
                    )
                }
            ),
            type = list.type,
        )

        /**
         * Upgrades a V1 DTO. V1 carries no type, so the type is inferred from the id: only
         * "recent" and "adviser" become System, and every other id becomes User. The card is
         * reused unchanged.
         */
        fun create(dto: BondListDto) = BondListDtoV2(
            id = dto.id,
            name = dto.name,
            isins = dto.isins.toPersistentList(),
            sorting = BondSortingDto.create(dto.sorting),
            card = dto.card,
            type = when (dto.id) {
                "recent", "adviser" -> BondList.Type.System
                else -> BondList.Type.User
            },
        )
    }
}
