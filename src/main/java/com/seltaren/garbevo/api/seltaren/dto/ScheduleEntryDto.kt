package com.seltaren.garbevo.api.seltaren.dto

/**
 * Элемент платёжного расписания. Все поля, кроме даты, могут быть null.
 */
data class ScheduleEntryDto(
    val date: String,
    val couponNumber: Int?,
    val couponRate: Double?,
    val couponAmount: Double?,
    val redemptionAmount: Double?,
)
