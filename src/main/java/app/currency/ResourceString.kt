package app.currency

import android.content.Context
import com.google.android.gms.internal.measurement.W1_2

public sealed class ResourceString(public val resId: Int) : FormatValue {
  public fun format(context: Context, vararg arguments: Any?): String {
    // Without arguments the resource is returned unformatted, so percent signs stay literal.
    return if (arguments.isEmpty()) {
      W1_2.C(context).getString(resId)
    } else {
      W1_2.C(context).getString(resId, *arguments)
    }
  }
}
