/*
 * Carries two nullable Boolean flags, onSale and popular.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class AdvisedFeaturesDto(
    val onSale: Boolean?,
    val popular: Boolean?,
)
