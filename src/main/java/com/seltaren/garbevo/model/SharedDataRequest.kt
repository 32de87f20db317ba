/*
 * Wraps the URI string of a shared-data request in a single value.
 */
package com.seltaren.garbevo.model

data class SharedDataRequest(
    val uri: String
)
