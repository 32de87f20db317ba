package bond.model

import kotlinx.serialization.Serializable
import time.DateFormats
import time.LocalDate2
import timeutil.toDateTime

@Serializable
data class Yields(val entries: List<YieldEntry>) {

    /**
     * Entries dated today or later.
     */
    fun upcomingEntries(today: LocalDate2): List<YieldEntry> {
        // Entries without a date are dropped, today counts, and the result is ordered by yield
        // amount ascending, not by date.
        return entries
            .filter { entry ->
                val date = entry.date ?: return@filter false
                date >= today.toDateTime(DateFormats.DEFAULT).date
            }
            .sortedBy { it.yieldAmount.amount }
    }
}
