/*
 * Flags status "ok" in any letter case, computed once at construction.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class SharePreviewDto(val status: String) {
    val isStatusOk: Boolean = status.equals("ok", ignoreCase = true)
}
