/*
 * Holds a plain list of ISIN strings with no serialization annotations.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class MoexIsinsDto(
  val isins: List<String>,
)
