package app.advice

import app.currency.DateFormatStyle
import app.search.Filters
import bond.model.Currency
import bond.model.FilterType
import bond.model.LiveQuotes
import bond.model.Multiply
import bond.model.Single
import bond.model.StringValue
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

suspend fun AdvisedBondRepository.sectorLookup(
    liveQuotes: LiveQuotes,
    dateStr: String?,
    consent: Filters?
) = runCatching {
    // Without a rub volume the result is an empty list and no request is made.
    val volumes = liveQuotes.findVolume(Currency.rub) ?: return@runCatching emptyList()
    // Only the string values of a multi-valued sector filter are kept
    val filter = when (val sectorValues = getSectorValues()?.value) {
        is Multiply -> Multiply(sectorValues.values.filterIsInstance<StringValue>())
        else -> Single(StringValue(""))
    }
    // The upper bound is 20 days after dateStr, or today when dateStr is null or unparsable.
    val maxDateStr = dateConverter.parse(
        date = dateStr,
        format = DateFormatStyle.Api
    ).let {
        if (it != null) {
            it.plus(20, DateTimeUnit.DAY)
        } else LocalDate.today()
    }.let { dateConverter.format(it, DateFormatStyle.Api, emptyMap()) }
    // getOrThrow turns a failed request into the failure of the outer runCatching.
    requestAdvisedBonds(
        selectedFields = consent
            .buildConsentSet()
            .withFilter(FilterType.Sector, filter),
        volume = volumes,
        minDateStr = dateStr,
        maxDateStr = maxDateStr
    ).getOrThrow()
}
