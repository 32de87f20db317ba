/*
 * A DateSubtitleSource that holds an optional reference date; DateFormatter.subtitle measures from
 * this date to the value, and a null date yields no subtitle.
 */
package app.currency

import kotlinx.datetime.LocalDate
import kotlin.Any

public class DaysBetween(public val date: LocalDate?) : DateSubtitleSource {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DaysBetween) return false
    if (date != other.date) return false
    return true
  }

  public override fun hashCode(): Int = date?.hashCode() ?: 0

  public override fun toString(): String = "DaysBetween(date=" + date + ")"
}
