package app.quarilor

import app.bonds.Bond
import app.bonds.BondsCounter
import app.bonds.DailyPrice
import app.bonds.GetBondsQuery
import app.bonds.GetSummaryQuery
import app.bonds.TimeSeriesQuery
import app.currency.DateFormatter
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn

/**
 * The securities GraphQL endpoint (api/v1/securities): the day's bond summary (GetSummary), the
 * bonds by ISIN (GetBonds) and a bond's daily price and yield series (GetTimeSeries). DependencyProvider's binding 0 builds it
 * from the date formatter and the securities ApolloClient.
 */
class SecuritiesRepository(
    val dateFormatter: DateFormatter,
    val apolloClient: ApolloClient,
) {
    /** How long callers keep what this repository answered (ActionFunction1's cache set-up). */
    val defaultTimeoutMs: Long = 60_000L

    /**
     * The summary of the bonds on the server: the trading day (today) and how many bonds it holds.
     * One request per collection; a failed request throws from the flow.
     */
    fun fetchBondSummary(): Flow<BondsCounter> = flow {
        emit(loadSummary())
    }

    /**
     * The summary again every [UPDATE_INTERVAL_MS], emitted only when it changed (a new trading
     * day or bond count), so each emission means the server's data were updated.
     */
    fun observeUpdates(): Flow<BondsCounter> = flow {
        while (true) {
            emit(loadSummary())
            delay(UPDATE_INTERVAL_MS)
        }
    }.distinctUntilChanged()

    private suspend fun loadSummary(): BondsCounter =
        apolloClient.query(GetSummaryQuery(0)).execute().dataAssertNoErrors.summary.bonds

    /**
     * The bonds [isins] as the server holds them on the trading day [date] (the summary's today).
     * No ISINs means no request and an empty list; a failed request gives a failed Result.
     */
    suspend fun getBonds(date: String, isins: List<String>): Result<List<Bond>> = runCatching {
        if (isins.isEmpty()) return@runCatching emptyList()
        apolloClient.query(GetBondsQuery(date, isins)).execute().dataAssertNoErrors.bonds
    }

    /**
     * The daily points of the bond [cacheKey] (its ISIN) for the [maxAge] days that end on
     * [dateRange] (today when null), oldest first; days the server has no point for are left out.
     * A missing ISIN or a failed request gives a failed Result.
     */
    suspend fun loadTimeseries(cacheKey: String?, dateRange: LocalDate?, maxAge: Int): Result<List<DailyPrice>> =
        runCatching {
            val isin = requireNotNull(cacheKey) { "No ISIN for the time series" }
            val end = dateRange ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
            val dates = (maxAge.coerceAtLeast(1) - 1 downTo 0).map { back ->
                end.minus(back, DateTimeUnit.DAY).toString()
            }
            apolloClient.query(TimeSeriesQuery(isin, dates)).execute()
                .dataAssertNoErrors.timeseries.mapNotNull { it.daily }
        }

    /**
     * The bonds [isins] as the server holds them, fetched again each time [observeUpdates] reports
     * new server data (a new trading day or bond count). A failed request throws from the flow.
     */
    fun observeBonds(isins: List<String>): Flow<List<Bond>> =
        observeUpdates().map { summary -> getBonds(summary.today, isins).getOrThrow() }

    /** The chart points of the bond [isin]: the [days] days up to [date]. */
    suspend fun loadChart(isin: String, date: LocalDate?, days: Int): Result<List<DailyPrice>> =
        loadTimeseries(isin, date, days)

    companion object {
        /** How often [observeUpdates] asks for the summary. */
        const val UPDATE_INTERVAL_MS = 60_000L
    }
}
