/*
 * Holds a yearly count as a Marker and renders it alongside a string resource.
 */
package app.currency

import android.content.Context
import com.seltaren.garbevo.R
import kotlin.Any

public class FrequencyInYear(public val value: Int) : Marker {
  /**
   * Joins the number, a space and the day_count_base text; for example, value 4 gives "4 "
   * followed by that resource text.
   */
  public fun text(context: Context): String {
    val textResource = context.getString(R.string.day_count_base)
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
