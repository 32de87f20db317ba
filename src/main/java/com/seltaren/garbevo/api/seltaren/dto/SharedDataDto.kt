/*
 * Models shared data for Moshi parsing: a DataDto with a type string, nested list items carrying
 * optional ISINs, and optional name and display params.
 */
package com.seltaren.garbevo.api.seltaren.dto

import com.squareup.moshi.Json

data class SharedDataDto(
    val data: DataDto,
    @Json(name = "create_date") val createDate: String
) {
    data class DataDto(
        val type: String,
        val list: List<ListItemDto>?,
        val name: String?,
        val params: ParamsDto?
    ) {
        data class ListItemDto(
            val type: String,
            val isin: String?
        )

        data class ParamsDto(
            val price: String?,
            val duration: String?,
            val spread: Boolean?,
            val yield: String?,
            val sort: String?,
            val view: String?
        )
    }
}
