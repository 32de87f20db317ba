/*
 * Loads the timeseries for the key, date and maximum age, and rethrows any failure instead of
 * returning it.
 */
package app.advice

import app.quarilor.SecuritiesRepository
import kotlinx.datetime.LocalDate

suspend fun SecuritiesRepository.loadCached(
    dateRange: LocalDate?,
    maxAge: Int,
    cacheKey: String?
) = loadTimeseries(
    cacheKey = cacheKey,
    dateRange = dateRange,
    maxAge = maxAge
).getOrThrow()
