package app.currency

import android.content.Context
import com.google.android.gms.internal.measurement.W1_2

public sealed class PeriodLabel : FormatValue {
  public fun text(context: Context): String = when (this) {
    NoPeriod -> W1_2.C(context).getString(R.string.indication_none)
    is PeriodOption -> if (perYear) period.toString() + "/" + W1_2.C(context).getString(R.string.period_year) else period.toString()
  }
}
