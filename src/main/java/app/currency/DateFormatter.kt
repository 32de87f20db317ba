/*
 * Converts LocalDate values to display strings and back using kotlinx-datetime formats chosen per
 * DateFormatStyle. formatterFor supplies every format: the fixed ones come from lazy per-instance
 * fields or the shared ISO constant, and the month-name ones are built from the locale's month
 * abbreviations and then stored in a companion HashMap that all instances share. Both format and
 * parse go through formatterFor. subtitle maps each DateSubtitleSource to a style, or, for
 * DaysBetween, to a year, month or day count that the injected NumberFormatter renders.
 */
package app.currency

import app.locale.LocaleProvider
import app.locale.defaultLocale
import app.locale.getMonthAbbreviations
import kotlin.Any
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.monthsUntil

public class DateFormatter(public val numberFormatter: NumberFormatter) {
  public val dayMonthNumYearFormatter: Lazy<DateTimeFormat<LocalDate>>

  public val year2Formatter: Lazy<DateTimeFormat<LocalDate>>

  public val yearFormatter: Lazy<DateTimeFormat<LocalDate>>

  init {
    // the fixed formats, built on first use
    this.dayMonthNumYearFormatter = lazy { LocalDate.Format { dayOfMonth(); char('.'); monthNumber(); char('.'); year() } }
    // Years 2000 to 2099 print as two digits, so 2024 gives 24, and two parsed digits map back
    // into that range.
    this.year2Formatter = lazy { LocalDate.Format { yearTwoDigits(2000) } }
    this.yearFormatter = lazy { LocalDate.Format { year() } }
  }

  public fun parse(text: String?, style: DateFormatStyle): LocalDate? {
    // A null text gives null, and parseOrNull also gives null instead of throwing when the text
    // does not parse.
    if (text == null) return null
    // The library's parser tries its branches depth-first until one consumes the whole input.
    return formatterFor(null, style).parseOrNull(text)
  }

  /**
   * When the locale is null, the month-name styles fall back to defaultLocale(); the Api, Year,
   * Year2 and DayMonthNumYear styles do not read the locale at all.
   */
  public fun formatterFor(locale: LocaleProvider?, style: DateFormatStyle): DateTimeFormat<LocalDate> {
    val cache = DateFormatter.formatterCache
    return when (style) {
      DateFormatStyle.Api -> DateFormatter.defaultFormatter
      DateFormatStyle.Year -> yearFormatter.value
      DateFormatStyle.Year2 -> year2Formatter.value
      // The first call for a given locale and style builds and stores the format, and later calls
      // with an equal key reuse it; the three other month-name branches below follow the same
      // pattern.
      DateFormatStyle.DayMonth -> {
        val resolvedLocale = locale ?: defaultLocale()
        val key = DateTimeFormatKey(resolvedLocale, DateFormatStyle.DayMonth)
        val cached = cache[key]
        if (cached == null) {
          val compiled = LocalDate.Format {
            // Padding.NONE prints day 5 as "5", not "05".
            dayOfMonth(Padding.NONE)
            char(' ')
            monthName(MonthNames(resolvedLocale.getMonthAbbreviations()))
          }
          cache[key] = compiled
          compiled
        } else {
          cached
        }
      }
      DateFormatStyle.DayMonthYear2 -> {
        val resolvedLocale = locale ?: defaultLocale()
        val key = DateTimeFormatKey(resolvedLocale, DateFormatStyle.DayMonthYear2)
        val cached = cache[key]
        if (cached == null) {
          val compiled = LocalDate.Format {
            dayOfMonth(Padding.NONE)
            char(' ')
            monthName(MonthNames(resolvedLocale.getMonthAbbreviations()))
            char(' ')
            // For 5 March 2024 this gives "5", a space, the month abbreviation, a space, then ‘24.
            char('‘')
            yearTwoDigits(2000)
          }
          cache[key] = compiled
          compiled
        } else {
          cached
        }
      }
      DateFormatStyle.MonthYear2 -> {
        val resolvedLocale = locale ?: defaultLocale()
        val key = DateTimeFormatKey(resolvedLocale, DateFormatStyle.MonthYear2)
        val cached = cache[key]
        if (cached == null) {
          val compiled = LocalDate.Format {
            monthName(MonthNames(resolvedLocale.getMonthAbbreviations()))
            char(' ')
            char('‘')
            yearTwoDigits(2000)
          }
          cache[key] = compiled
          compiled
        } else {
          cached
        }
      }
      DateFormatStyle.DayMonthNumYear -> dayMonthNumYearFormatter.value
      DateFormatStyle.DayMonthYear -> {
        val resolvedLocale = locale ?: defaultLocale()
        val key = DateTimeFormatKey(resolvedLocale, DateFormatStyle.DayMonthYear)
        val cached = cache[key]
        if (cached == null) {
          val compiled = LocalDate.Format {
            dayOfMonth(Padding.NONE)
            char(' ')
            monthName(MonthNames(resolvedLocale.getMonthAbbreviations()))
            char(' ')
            year()
          }
          cache[key] = compiled
          compiled
        } else {
          cached
        }
      }
    }
  }

  /**
   * A null value gives an em dash only for the CouponAdapter/DashSubtitle and DayMonthYear2
   * groups; the other fixed styles give null. DaysBetween gives null when either date is missing
   * or when value is not later than the reference date.
   */
  public fun subtitle(
    value: LocalDate?,
    source: DateSubtitleSource,
    locale: LocaleProvider?,
  ): String? {
    var result: String? = null
    if (source == CouponAdapter || source == DashSubtitle) {
      if (value == null) return "—"
      val style = DateFormatStyle.MonthYear2
      result = format(value, style, locale)
    } else if (source == InfoAdapter || source == BinderConnection || source == HttpClientBuilder || source == DayMonthYear2Subtitle) {
      if (value == null) return "—"
      val style = DateFormatStyle.DayMonthYear2
      result = format(value, style, locale)
    } else if (source == AccountWrapper) {
      val style = DateFormatStyle.MonthYear2
      if (value != null) {
        result = format(value, style, locale)
      } else {
        result = null
      }
    } else if (source == DayMonthNumYearSubtitle) {
      val style = DateFormatStyle.DayMonthNumYear
      if (value != null) {
        result = format(value, style, locale)
      } else {
        result = null
      }
    } else if (source == DayMonthSubtitle) {
      val style = DateFormatStyle.DayMonth
      if (value != null) {
        result = format(value, style, locale)
      } else {
        result = null
      }
    } else if (source == DayMonthYearSubtitle) {
      val style = DateFormatStyle.DayMonthYear
      if (value != null) {
        result = format(value, style, locale)
      } else {
        result = null
      }
    } else if (source is DaysBetween) {
      val date = source.date
      if (date != null && value != null) {
        val months = date.monthsUntil(value)
        // Although named monthDiff, this holds the number of days between the two dates.
        val monthDiff = date.daysUntil(value)
        val options = GroupingSeparatorPatterns.MIN
        val formatter = numberFormatter
        // Under twelve months the leftover days are dropped, so one month and ten days gives the
        // count 1.
        if (months >= 1) {
          val monthRounding = RoundUp
          if (months >= 12) {
            // Example: 18 months gives f = 1.5, wholeYears = 1.0 and remainder = 0.5 × 12 = 6.0,
            // so the year count and the month count are joined by a space; 24 months gives
            // remainder 0.0 and only the year count.
            val f = months.toDouble() / 12.0
            val wholeYears = Math.floor(f)
            val remainder = f % 1.0 * 12.0
            val yearRounding = RoundHalf
            result = if (remainder > 0.0) {
              formatter.formatPrecise(
                  number = wholeYears,
                  precision = options,
                  provider = locale ?: defaultLocale(),
                  unit = yearRounding,
              ) + " " + formatter.formatPrecise(remainder, options, locale ?: defaultLocale(), unit = monthRounding)
            } else {
              formatter.formatPrecise(number = wholeYears, precision = options, provider = locale ?: defaultLocale(), unit = yearRounding)
            }
          } else {
            result = formatter.formatPrecise(months.toDouble(), options, locale ?: defaultLocale(), unit = monthRounding)
          }
        } else if (monthDiff > 0) {
          val dayRounding = RoundDown
          result = formatter.formatPrecise(monthDiff.toDouble(), options, locale ?: defaultLocale(), unit = dayRounding)
        }
      }
    } else {
      // Any DateSubtitleSource not handled above throws here instead of returning null.
      throw NoWhenBranchMatchedException()
    }
    return result
  }

  public fun format(
    date: LocalDate,
    style: DateFormatStyle,
    locale: LocaleProvider?,
  ): String {
    // Formats into a StringBuilder through formatTo; because the format comes from formatterFor,
    // the month-name styles reuse the per-locale cache.
    val formatter = formatterFor(locale, style)
    val builder = StringBuilder()
    formatter.formatTo(builder, date)
    return builder.toString()
  }

  public companion object {
    /**
     * Shared by every DateFormatter instance and keyed by DateTimeFormatKey, so locales whose
     * settings value is the same share one entry.
     */
    public val formatterCache: HashMap<DateTimeFormatKey, DateTimeFormat<LocalDate>> = HashMap()

    /**
     * ISO format used for the Api style, for example 2024-03-05.
     */
    public val defaultFormatter: DateTimeFormat<LocalDate> = LocalDate.Formats.ISO
  }
}
