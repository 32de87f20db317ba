package app.currency

import android.content.Context
import com.google.android.gms.internal.measurement.W1_2
import kotlin.Any

public class FrequencyInYear(public val value: Int) : FormatValue {
  public fun text(context: Context): String {
    // Text is the number, a space, then the localized day_count_base string. The value is not
    // range-checked, so zero or negatives print as they are.
    val textResource = W1_2.C(context).getString(R.string.day_count_base)
    return this.value.toString() + " " + textResource
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FrequencyInYear) return false
    return value == other.value
  }

  public override fun hashCode(): Int = value.hashCode()

  public override fun toString(): String = "FrequencyInYear(value=" + value + ")"
}
