package com.seltaren.garbevo.api.seltaren.dto

/**
 * Default event of a bond.
 */
data class BondDefaultDto(
    /** Event type */
    val type: String?,
    /** Whether the event is a technical default */
    val isTechnicalDefault: Boolean,
    /** Scheduled payment date */
    val scheduleDate: String?,
    /** Actual payment date */
    val actualDate: String?,
    /** Event announce date */
    val announceDate: String?,
    /** Reason description */
    val reason: String?,
)
