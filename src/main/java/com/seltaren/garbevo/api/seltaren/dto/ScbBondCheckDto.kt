/*
 * Holds a single nullable asset id, with no serialization annotations.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class ScbBondCheckDto(val assetId: String?)
