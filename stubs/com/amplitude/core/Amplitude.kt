// Stand-in for the Amplitude analytics SDK (com.amplitude:analytics-android), which the registry does
// not serve. Only the members the app calls; it keeps what it is given in memory instead of sending it.
package com.amplitude.core

import com.amplitude.core.events.Identify

open class Amplitude {
    /** One tracked event: its type and properties. */
    data class TrackedEvent(val eventType: String, val eventProperties: Map<String, Any?>?)

    var userId: String? = null
        private set

    /** User properties gathered from identify calls. */
    val userProperties: MutableMap<String, Any?> = LinkedHashMap()

    /** Events in the order they were tracked. */
    val events: MutableList<TrackedEvent> = java.util.Collections.synchronizedList(ArrayList())

    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    fun identify(identify: Identify): Amplitude {
        userProperties.putAll(identify.properties)
        return this
    }

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        events.add(TrackedEvent(eventType, eventProperties))
        return this
    }
}
