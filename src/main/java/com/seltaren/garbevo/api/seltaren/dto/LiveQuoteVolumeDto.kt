/*
 * Serializable flat form of a live quote volume, with the currency as a plain string and the
 * amount as a Double.
 */
package com.seltaren.garbevo.api.seltaren.dto

import bond.model.LiveQuoteVolume
import kotlinx.serialization.Serializable

@Serializable
data class LiveQuoteVolumeDto(
    val currency: String,
    val value: Double,
) {
    companion object {
        /**
         * Takes the currency's string value and converts the amount with toDecimal.
         */
        fun create(volume: LiveQuoteVolume): LiveQuoteVolumeDto {
            return LiveQuoteVolumeDto(
                currency = volume.currency.value,
                value = volume.amount.toDecimal(),
            )
        }
    }
}
