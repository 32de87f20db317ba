/*
 * Top-level wrapper whose required data field holds the bond list.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondsDto(
    val data: BondsDataDto
)
