/*
 * Abstract Marker whose localized text depends on its concrete kind: NoPeriod or a PeriodOption.
 */
package app.currency

import android.content.Context
import com.seltaren.garbevo.R

public abstract class PeriodLabel : Marker {
  /**
   * NoPeriod shows indication_none, and a PeriodOption adds "/" plus period_year when perYear is
   * set; any other subclass throws.
   */
  public fun text(context: Context): String = when (this) {
    NoPeriod -> context.getString(R.string.indication_none)
    is PeriodOption -> if (perYear) period.toString() + "/" + context.getString(R.string.period_year) else period.toString()
    else -> throw NoWhenBranchMatchedException()
  }
}

public object NoPeriod : PeriodLabel()
