/*
 * Pairs option proposals with schedule entries; either list may be null.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondScheduleDto(
    val proposals: List<OptionDto>?,
    val schedule: List<ScheduleEntryDto>?,
)
