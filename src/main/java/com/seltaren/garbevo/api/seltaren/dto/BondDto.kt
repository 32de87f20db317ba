package com.seltaren.garbevo.api.seltaren.dto

/**
 * Full bond data.
 */
data class BondDto(
    val isin: String,
    val info: BondInfoDto?,
    val daily: BondDailyDto?,
    val schedule: BondScheduleDto?,
    /** Yield history */
    val yields: List<YieldEntryDto>?,
    val ratings: BondRatingsDto?,
    val guarantorsCompositeRatings: GuarantorsCompositeRatingsDto?,
    val guarantors: List<GuarantorDto>?,
    val issuerInfo: IssuerInfoDto?,
    /** Ratings change history */
    val ratingsHistory: List<RatingsHistoryDto>?,
    val defaults: List<BondDefaultDto>?,
) {
    /** Human-readable currency symbol derived from [info]?.ccy code. */
    val currencySymbol: String?
        get() = when (info?.ccy) {
            "RUB" -> "₽"
            "USD" -> "$"
            "EUR" -> "€"
            "GBP" -> "£"
            "CNY" -> "¥"
            "CHF" -> "₣"
            else  -> info?.ccy
        }
}
