package app.analytics

import android.content.Context
import com.amplitude.core.Amplitude
import timber.log.Timber

/** The app's analytics: events go to Amplitude through [mapper]; sign-in sets the user on [amplitude]. */
class Analytics(context: Context, private val mapper: EventMapper) {
    val amplitude: Amplitude = Amplitude()

    fun log(event: AnalyticsEvent) {
        Timber.tag("Analytics").d("%s %s", event.name, event.properties)
        amplitude.track(mapper.eventType(event), mapper.properties(event))
    }

    /** Same as [log]; the Java callers use this name. */
    fun logEvent(event: AnalyticsEvent) = log(event)

    /** Same as [log], under the name other callers use. */
    fun track(event: AnalyticsEvent) = log(event)
}
