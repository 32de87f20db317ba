package app.bonds

/**
 * One element of GetTimeSeries' timeseries list: its daily selection, which may be null.
 */
data class Daily(
    val daily: DailyPrice?
)
