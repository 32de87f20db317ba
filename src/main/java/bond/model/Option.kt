/*
 * A serializable option with a date, nullable price, type and status, and the time from a given
 * instant to that date.
 */
package bond.model

import app.bonds.util.yearFraction
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Option(
    val date: LocalDate,
    val price: Double?,
    val type: OptionType?,
    val status: OptionStatus?,
) {

    fun yearsToMaturity(today: Instant): Double {
        // The instant becomes a UTC calendar date, so the time of day is dropped.
        val t = today
            .toLocalDateTime(TimeZone.UTC)
            .date

        // The option date is passed first and today second.
        return yearFraction(date, t)
    }

}
