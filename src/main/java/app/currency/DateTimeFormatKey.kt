/*
 * Builds a cache key string from a locale's settings value and a style name. DateFormatter's
 * formatter cache relies on it, because equality and hashing compare only that string.
 */
package app.currency

import app.locale.LocaleProvider
import app.locale.localeToSettings
import kotlin.Any

public class DateTimeFormatKey(locale: LocaleProvider, style: DateFormatStyle) {
  public val key: String

  init {
    val localeValue = locale.localeToSettings().value
    val styleName = when (style) {
      DateFormatStyle.Api -> "api"
      DateFormatStyle.Year -> "year"
      DateFormatStyle.Year2 -> "year2"
      DateFormatStyle.DayMonth -> "day_month"
      DateFormatStyle.DayMonthYear2 -> "day_month_year2"
      DateFormatStyle.MonthYear2 -> "month_year2"
      DateFormatStyle.DayMonthNumYear -> "day_month_num_year"
      DateFormatStyle.DayMonthYear -> "day_month_year"
    }
    // A settings value v combined with DayMonth gives "v_day_month". Two different LocaleProvider
    // objects with the same settings value therefore produce equal keys.
    this.key = localeValue + "_" + styleName
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DateTimeFormatKey) return false
    if (key != other.key) return false
    return true
  }

  public override fun hashCode(): Int = key.hashCode()

  public override fun toString(): String = "DateTimeFormatKey(key=" + key + ")"
}
