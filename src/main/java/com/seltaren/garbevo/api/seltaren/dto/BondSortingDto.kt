package com.seltaren.garbevo.api.seltaren.dto

import com.seltaren.garbevo.model.BondSorting
import kotlinx.serialization.Serializable

@Serializable
data class BondSortingDto(
    val type: TypeDto,
    val order: BondSorting.Order
) {
    /**
     * Constant names are the serialized values, so renaming one changes the wire format. create
     * never produces YieldSimple or YieldCurrent.
     */
    enum class TypeDto {
        Rating, Duration, Yield, YieldSimple, YieldCurrent, Spread, EffectivePremium, Issuer, Original, Date
    }

    companion object {
        /**
         * Default sorting: highest yield first.
         */
        val yield = BondSortingDto(
            type = TypeDto.Yield,
            order = BondSorting.Order.Descending
        )

        fun create(sorting: BondSorting): BondSortingDto {
            // No else branch, so a new BondSorting.Type will not compile here until mapped. Order
            // passes through unchanged.
            return when (sorting.type) {
                BondSorting.Type.Rating -> BondSortingDto(
                    type = TypeDto.Rating,
                    order = sorting.order
                )
                BondSorting.Type.Duration -> BondSortingDto(
                    type = TypeDto.Duration,
                    order = sorting.order
                )
                BondSorting.Type.Yield -> BondSortingDto(
                    type = TypeDto.Yield,
                    order = sorting.order
                )
                BondSorting.Type.Spread -> BondSortingDto(
                    type = TypeDto.Spread,
                    order = sorting.order
                )
                BondSorting.Type.EffectivePremium -> BondSortingDto(
                    type = TypeDto.EffectivePremium,
                    order = sorting.order
                )
                BondSorting.Type.Issuer -> BondSortingDto(
                    type = TypeDto.Issuer,
                    order = sorting.order
                )
                BondSorting.Type.Original -> BondSortingDto(
                    type = TypeDto.Original,
                    order = sorting.order
                )
                BondSorting.Type.Date -> BondSortingDto(
                    type = TypeDto.Date,
                    order = sorting.order
                )
            }
        }
    }
}
