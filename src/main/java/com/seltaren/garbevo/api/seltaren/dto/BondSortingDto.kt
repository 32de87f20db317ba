/*
 * Carries a bond sort choice in serializable form: a sort key from the nested TypeDto enum plus a
 * SortDirection. The companion object offers a default that sorts by yield, highest first, and a
 * create function that turns a domain BondSorting into this shape one key at a time.
 */
package com.seltaren.garbevo.api.seltaren.dto

import bond.model.BondSorting
import bond.model.SortDirection
import bond.model.SortOrder
import kotlinx.serialization.Serializable

@Serializable
data class BondSortingDto(
    val type: TypeDto,
    val order: SortDirection
) {
    /**
     * create never produces YieldSimple or YieldCurrent, so those values come only from direct
     * construction or deserialization.
     */
    enum class TypeDto {
        Rating, Duration, Yield, YieldSimple, YieldCurrent, Spread, EffectivePremium, Issuer, Original, Date
    }

    companion object {
        val yield = BondSortingDto(
            type = TypeDto.Yield,
            order = SortDirection.Descending
        )

        /**
         * Picks the TypeDto with the same name as sorting.type and copies sorting.order unchanged.
         * For example, Duration with Descending becomes TypeDto.Duration with Descending.
         */
        fun create(sorting: BondSorting): BondSortingDto {
            return when (sorting.type) {
                SortOrder.Rating -> BondSortingDto(
                    type = TypeDto.Rating,
                    order = sorting.order
                )
                SortOrder.Duration -> BondSortingDto(
                    type = TypeDto.Duration,
                    order = sorting.order
                )
                SortOrder.Yield -> BondSortingDto(
                    type = TypeDto.Yield,
                    order = sorting.order
                )
                SortOrder.Spread -> BondSortingDto(
                    type = TypeDto.Spread,
                    order = sorting.order
                )
                SortOrder.EffectivePremium -> BondSortingDto(
                    type = TypeDto.EffectivePremium,
                    order = sorting.order
                )
                SortOrder.Issuer -> BondSortingDto(
                    type = TypeDto.Issuer,
                    order = sorting.order
                )
                SortOrder.Original -> BondSortingDto(
                    type = TypeDto.Original,
                    order = sorting.order
                )
                SortOrder.Date -> BondSortingDto(
                    type = TypeDto.Date,
                    order = sorting.order
                )
            }
        }
    }
}
