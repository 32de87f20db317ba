/*
 * Holds a serializable display style plus price, duration, yield and spread options; the companion
 * create builds a General-style default, and StyleDto.create maps ListItem values onto styles.
 */
package com.seltaren.garbevo.api.seltaren.dto

import kotlinx.serialization.Serializable
import bond.model.DurationOption
import bond.model.ListItem
import bond.model.PriceOption
import bond.model.Spread
import bond.model.SpreadOptionsSerializer
import bond.model.YieldOption

@Serializable
data class IxmeRexDto(
    val style: StyleDto,
    val options: OptionsDto,
) {
    @Serializable
    data class OptionsDto(
        val price: PriceOption,
        val duration: DurationOption,
        val yield: YieldOption = YieldOption.EffectiveYield,
        @Serializable(SpreadOptionsSerializer::class)
        val spread: Spread = Spread(false),
    )

    companion object {

        fun create(): IxmeRexDto {
            return IxmeRexDto(
                style = StyleDto.General,
                options = OptionsDto(
                    price = PriceOption.Volume,
                    duration = DurationOption.Macaulay,
                    yield = YieldOption.EffectiveYield,
                    spread = Spread(false),
                )
            )
        }
    }

    enum class StyleDto {
        General,
        Trades,
        LiteRu,
        ListRu,
        Lite,
        List,
        NewBondIssue,
        /**
         * The semicolon is required because the enum entries are followed by a companion object.
         */
        ;

        companion object {

            /**
             * The when has no else, so it must cover every ListItem value; no ListItem maps to
             * LiteRu or ListRu, so this function never returns them.
             */
            fun create(style: ListItem): StyleDto = when (style) {
                ListItem.General -> General
                ListItem.Trades -> Trades
                ListItem.Lite -> Lite
                ListItem.List -> List
                ListItem.NewBondIssue -> NewBondIssue
            }
        }
    }
}
