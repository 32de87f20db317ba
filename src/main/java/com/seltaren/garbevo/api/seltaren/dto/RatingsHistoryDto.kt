/*
 * Groups rating changes under one date, each as a parameter name and value string pair.
 */
package com.seltaren.garbevo.api.seltaren.dto

/** История изменений рейтингов. */
data class RatingsHistoryDto(
    val date: String,
    val changes: List<ChangeDto>,
) {
    data class ChangeDto(
        val parameter: String,
        val value: String,
    )
}
