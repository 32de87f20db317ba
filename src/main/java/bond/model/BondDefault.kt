package bond.model

import app.calendar.CalendarDate
import kotlinx.serialization.Serializable

@Serializable
data class BondDefault(
    val type: DefaultType?,
    val isTechnicalDefault: Boolean,
    val scheduleDate: CalendarDate?,
    val actualDate: CalendarDate?,
    val announceDate: CalendarDate,
    val reason: DefaultReason?,
) {

    /**
     * True only for a technical default with no actualDate; set once at construction.
     */
    val isDefaulted = isTechnicalDefault && actualDate == null

}
