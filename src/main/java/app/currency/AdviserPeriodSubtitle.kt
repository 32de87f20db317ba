/*
 * Wraps an AdviserPeriod as a Marker that shows the period's localized label, with "~" in front of
 * every period except PeriodOnePlus; equality, hashing and toString use only the period.
 */
package app.currency

import android.content.Context
import app.search.AdviserPeriod
import kotlin.Any

public class AdviserPeriodSubtitle(public val period: AdviserPeriod) : Marker {
  public fun label(context: Context): String = when (period) {
    // Only PeriodOnePlus is shown exactly; every other period, for example, renders as "~"
    // followed by its label text.
    AdviserPeriod.PeriodOnePlus -> period.periodLabel().text(context)
    else -> "~" + period.periodLabel().text(context)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdviserPeriodSubtitle) return false
    return period == other.period
  }

  public override fun hashCode(): Int = period.hashCode()

  public override fun toString(): String = "AdviserPeriodSubtitle(period=" + period + ")"
}
