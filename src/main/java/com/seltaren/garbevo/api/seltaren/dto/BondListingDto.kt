/*
 * Groups one listing's daily, schedule and organizer parts, each possibly null.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class BondListingDto(
    val daily: BondListingDailyDto?,
    val schedule: BondListingScheduleDto?,
    val organizers: List<BondListingOrganizerDto>?
)
