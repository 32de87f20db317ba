/*
 * Models a parsed broker report for Moshi: an owner and a typed list of entries whose isin and
 * price may be absent.
 */
package com.seltaren.garbevo.api.seltaren.dto

import com.squareup.moshi.Json

data class ParsedBrokerReportDto(
  val owner: OwnerDto,
  val data: DataDto
) {
  data class OwnerDto(
    @Json(name = "client_name") val clientName: String
  )

  data class DataDto(
    val type: String,
    val list: List<EntryDto>,
  ) {
    data class EntryDto(
      val type: String,
      val isin: String?,
      val quantity: Int,
      val price: Double?,
    )
  }
}
