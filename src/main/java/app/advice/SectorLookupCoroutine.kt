/*
 * Requests advised bonds using the ruble volume, from dateStr up to a computed upper date. The
 * request is filtered by the sector values and the fields built from the consent filters. Every
 * failure, including a failed request rethrown by getOrThrow, ends up as a failed Result.
 */
package app.advice

import app.crash.upload.CrashUploader
import app.currency.DateFormatStyle
import app.search.Filters
import bond.model.Currency
import bond.model.FilterName
import bond.model.LiveQuoteVolumes
import bond.model.Multiply
import bond.model.Single
import bond.model.StringValue
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

suspend fun AdvisedBondRepository.sectorLookup(
    liveQuotes: LiveQuoteVolumes,
    dateStr: String,
    consent: Filters
) = runCatching {
    // With no ruble volume among the live quotes, the result is a successful empty list and no
    // request is made.
    val volumes = liveQuotes.findVolume(Currency.rub) ?: return@runCatching emptyList()
    // Only the string values of a multi-valued sector filter are kept
    val filter = when (val sectorValues = getSectorValues()?.value) {
        is Multiply -> Multiply(sectorValues.components.filterIsInstance<StringValue>())
        else -> Single(StringValue(""))
    }
    // The upper bound is 20 days after dateStr, or today when dateStr is unparsable.
    val maxDateStr = dateConverter.parse(
        text = dateStr,
        style = DateFormatStyle.Api
    ).let {
        if (it != null) {
            // Twenty days are added to the parsed date, so day 10 of a month becomes day 30 of the
            // same month.
            it.plus(20, DateTimeUnit.DAY)
        } else Clock.System.todayIn(TimeZone.currentSystemDefault())
    }.let { dateConverter.format(it, DateFormatStyle.Api, null) }
    // getOrThrow rethrows a request failure so that the surrounding runCatching reports it.
    requestAdvisedBonds(
        selectedFields = CrashUploader.buildConsentSet(consent)
            .withFilter(FilterName.Sector, filter),
        volume = volumes,
        minDateStr = dateStr,
        maxDateStr = maxDateStr
    ).getOrThrow()
}
