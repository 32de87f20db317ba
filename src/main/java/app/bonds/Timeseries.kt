package app.bonds

import com.apollographql.apollo3.api.Query

/**
 * Data of GetTimeSeries: the timeseries field, one Daily per element.
 */
data class Timeseries(
    val timeseries: List<Daily>
) : Query.Data
