/*
 * Holds a serializable snapshot of a bond list, with its ISINs kept in a persistent list that goes
 * through PersistentListSerializer. The companion builds either an empty placeholder or a copy of
 * a domain BondList, rebuilding the card's style and options as DTOs field by field.
 */
package com.seltaren.garbevo.api.seltaren.dto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import app.persistent.PersistentListSerializer
import bond.model.BondList
import bond.model.BondSorting
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

@Serializable
data class BondListDto(
    val id: String,
    val name: String,
    @Serializable(PersistentListSerializer::class)
    val isins: PersistentList<String>,
    val sorting: BondSorting,
    val card: IxmeRexDto,
) {
    companion object {
        /**
         * Empty placeholder with a blank id and name, no ISINs, YIELD_DESC sorting and the default
         * card.
         */
        fun create(): BondListDto = BondListDto(
            id = "",
            name = "",
            isins = persistentListOf(),
            sorting = BondSorting.YIELD_DESC,
            card = IxmeRexDto.create(),
        )

        /**
         * Copies the domain list, keeping the domain sorting value unchanged and converting the
         * ISINs into a persistent list.
         */
        fun create(list: BondList) = BondListDto(
            id = list.id,
            name = list.name,
            isins = list.isins.toPersistentList(),
            sorting = list.sorting,
            card = IxmeRexDto(
                style = IxmeRexDto.StyleDto.create(list.card.style),
                options = list.card.options.let {
                    IxmeRexDto.OptionsDto(
                        price = it.price,
                        duration = it.duration,
                        yield = it.yield,
                        spread = it.spread,
                    )
                }
            )
        )
    }
}
