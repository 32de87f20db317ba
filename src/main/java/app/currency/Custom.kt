/*
 * Holds raw text as a Marker; format treats that text as a String.format pattern only when
 * arguments are supplied.
 */
package app.currency

import kotlin.Any

public class Custom(public val `value`: String) : Marker {
  public fun format(vararg args: Any?): String {
    val tmp = `value`
    // With no arguments the text is returned unchanged, so a lone "%" in it is never parsed as a
    // format specifier.
    return if (args.isNotEmpty()) String.format(tmp, *args) else tmp
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Custom) return false
    if (`value` != other.`value`) return false
    return true
  }

  public override fun hashCode(): Int = `value`.hashCode()

  public override fun toString(): String = "Custom(value=" + value + ")"
}
