/*
 * Builds a string cache key from a locale's settings value, a fraction-digit range and a grouping
 * flag; equality and hashing use only that string.
 */
package app.currency

import app.locale.LocaleProvider
import app.locale.localeToSettings
import kotlin.Any

public class NumberFormatKey(
  range: FractionDigitsRange,
  useGrouping: Boolean,
  locale: LocaleProvider,
) {
  public val key: String

  init {
    // Gives "<settings value>_<range>_<flag>", so keys for the same range match only when the
    // range's string form matches too.
    this.key = locale.localeToSettings().value + "_" + range + "_" + useGrouping
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NumberFormatKey) return false
    if (key != other.key) return false
    return true
  }

  public override fun hashCode(): Int = key.hashCode()

  public override fun toString(): String = "NumberFormatKey(key=" + key + ")"
}
