package com.seltaren.garbevo.api.seltaren.dto

/** Обёртка над полем "data" в ответе сервера. */
data class SummaryDto(val data: SummaryDataDto)
