/*
 * Holds user, timestamp and email strings; both name fields are nullable.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class UserDto(
    val user: String,
    val timestamp: String,
    val email: String,
    val firstName: String?,
    val lastName: String?
)
