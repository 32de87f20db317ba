package bond.model

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Yields(val entries: List<YieldEntry>) {

    /**
     * Entries dated today or later.
     */
    fun upcomingEntries(today: Instant): List<YieldEntry> {
        // Entries without a date are dropped, today counts, and the result is ordered by date.
        return entries
            .filter { entry ->
                val date = entry.date ?: return@filter false
                date >= today.toLocalDateTime(TimeZone.UTC).date
            }
            .sortedBy { it.date }
    }
}
