package app.analytics

/** An analytics event: its name and properties. */
data class AnalyticsEvent(
    val name: String,
    val properties: Map<AnalyticsParam, Any?> = emptyMap()
)
