/*
 * Serializable holder for the email address of the sharing author.
 */
package com.seltaren.garbevo.model

import kotlinx.serialization.Serializable

@Serializable
data class ShareAuthor(
    val email: String
)
