package com.seltaren.garbevo.api.seltaren.dto

/** Опцион облигации. */
data class OptionDto(
    val date: String,
    val price: Double?,
    val type: String?,
    val status: String?,
)
