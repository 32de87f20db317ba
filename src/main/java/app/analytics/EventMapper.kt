package app.analytics

/**
 * Turns an [AnalyticsEvent] into what the analytics SDK takes: the event type and properties keyed
 * by [AnalyticsParam.key]. Null values are left out.
 */
class EventMapper {
    fun eventType(event: AnalyticsEvent): String = event.name

    fun properties(event: AnalyticsEvent): Map<String, Any?> =
        event.properties.entries
            .filter { it.value != null }
            .associate { (param, value) -> param.key to value }
}
