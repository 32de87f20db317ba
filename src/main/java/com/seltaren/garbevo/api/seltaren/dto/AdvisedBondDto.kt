/*
 * Turns a table of rows, each a list of column values, into typed bond entries by finding each
 * column by its name in headers. The entries getter rebuilds the list on every access. Column
 * order in data only has to agree with headers.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class AdvisedBondDto(
    val data: List<List<Any?>>,
    val headers: List<String>
) {
    /**
     * If a header is missing from headers, indexOf gives -1, which getOrNull turns into null for
     * that field.
     */
    val entries : List<AdvisedBondEntryDto> get() = data.map { row ->
        val isin = row[headers.indexOf("isin")] as String
        val nationalRating = row.getOrNull(headers.indexOf("national_rating")) as? String
        // as? Double gives null for any value that is not a Double, such as an Int.
        val price = row.getOrNull(headers.indexOf("price")) as? Double
        // A whole number may arrive as Double, e.g. 5.0, so it is read as Number and converted to Int.
        val quantity = (row.getOrNull(headers.indexOf("quantity")) as? Number)?.toInt()
        val accruedCoupon = row.getOrNull(headers.indexOf("accrued_coupon")) as? Double
        val yieldValue = row.getOrNull(headers.indexOf("yield")) as? Double
        val yieldSimple = row.getOrNull(headers.indexOf("yield_simple")) as? Double
        val yieldCurrent = row.getOrNull(headers.indexOf("current_yield")) as? Double
        val duration = row.getOrNull(headers.indexOf("duration")) as? Double
        val durationModified = row.getOrNull(headers.indexOf("duration_modified")) as? Double
        val durationEffective = row.getOrNull(headers.indexOf("duration_effective")) as? Double
        val premiumEffective = row.getOrNull(headers.indexOf("premium_effective")) as? Double
        val premiumEffectiveMonthly = row.getOrNull(headers.indexOf("premium_effective_monthly")) as? Double
        val spread = row.getOrNull(headers.indexOf("spread")) as? Double
        val brokerFee = row.getOrNull(headers.indexOf("broker_fee")) as? Double
        val exchangeFee = row.getOrNull(headers.indexOf("exchange_fee")) as? Double
        val yieldCalcDate = row.getOrNull(headers.indexOf("yield_calc_date")) as? String
        val offerType = row.getOrNull(headers.indexOf("offer_type")) as? String
        // Arguments are positional, so their order must match the AdvisedBondEntryDto constructor;
        // many are Double?, so a swap would still compile.
        AdvisedBondEntryDto(
            isin,
            nationalRating,
            price,
            quantity,
            accruedCoupon,
            yieldValue,
            yieldSimple,
            yieldCurrent,
            duration,
            durationModified,
            durationEffective,
            premiumEffective,
            premiumEffectiveMonthly,
            spread,
            brokerFee,
            exchangeFee,
            yieldCalcDate,
            offerType
        )
    }
}
