package app.currency

import app.bond.ui2.appendChar
import app.bond.ui2.defaultLocale
import app.core.helpers.createLazy
import app.date.CalendarDate
import app.date.DateFormatters
import app.date.DateMath
import app.dateformat.CancelMode
import app.dateformat.CompiledDateFormat
import app.dateformat.DateFormat
import app.dateformat.DateFormatBuilder
import app.dates.appendFullYear
import app.format.FormatterInitializer
import app.formatting.FormatOptions
import app.locale.LocaleProvider
import app.math.clampToInt
import app.parse.ParseFailure
import app.parse.ParseState
import app.parse.ParseTarget
import app.report.ui.getMonthAbbreviations
import com.google.android.gms.internal.measurement.W1_2
import java.time.temporal.ChronoUnit
import kotlin.Any

public class DateFormatter(public val numberFormatter: PriceFormatter) {
  public val dayMonthNumYearFormatter: Lazy<DateFormat>

  public val year2Formatter: Lazy<DateFormat>

  public val yearFormatter: Lazy<DateFormat>

  init {
    // the initializer picks the fixed format to build by its id
    this.dayMonthNumYearFormatter = createLazy(FormatterInitializer(3))
    this.year2Formatter = createLazy(FormatterInitializer(4))
    this.yearFormatter = createLazy(FormatterInitializer(5))
  }

  /**
   * Returns null for null text, for input that no parser path fully consumes, or when the parsed
   * fields cannot form a date. A null locale is passed, so locale-dependent styles parse with the
   * default locale.
   */
  public fun parse(text: String?, style: DateFormatStyle): CalendarDate? {
    if (text == null) return null
    var result: Any? = null
    val format = formatterFor(null, style)
    val commands = format.compiled().parser
    val initialTarget = format.newTarget()
    // The search starts from the empty target at input position 0.
    val stack = mutableListOf(ParseState(initialTarget, commands, 0))
    var target: ParseTarget?
    // depth-first search over the parser branches until one consumes the whole input
    states@ while (true) {
      val state = stack.removeLastOrNull()
      if (state == null) {
        target = null
        break
      }
      // Work on a copy so steps applied along one path never leak into sibling branches that share
      // the saved state.
      val current = state.target.copy()
      target = current
      val node = state.node
      val size = node.steps.size
      var index = state.index
      var i = 0
      while (i < size) {
        val stepResult = node.steps[i].consume(current, text, index)
        // An Int result is the next input position. ParseFailure abandons this path and pops the
        // next saved state. Any other result is an error.
        if (stepResult is Int) {
          index = stepResult
          i++
          continue
        }
        if (stepResult !is ParseFailure) {
          throw IllegalStateException("Unexpected parse result: " + stepResult)
        }
        continue@states
      }
      val branches = node.branches
      if (branches.isNotEmpty()) {
        // Push in reverse so branches[0] is popped and tried first.
        for (j in branches.size - 1 downTo 0) {
          stack.add(ParseState(current, branches[j], index))
        }
        continue
      }
      // A leaf that stops before the end of the text is dropped and the search goes on. An empty
      // stack leaves target null.
      if (index == text.length) {
        break
      }
    }
    if (target != null) {
      try {
        result = format.fromTarget(target)
      } catch (e: IllegalArgumentException) {
        // a parsed value that cannot be turned into a date yields null
      }
    }
    return result as CalendarDate?
  }

  /**
   * Api, Year, Year2 and DayMonthNumYear ignore the locale. The other styles are built once per
   * locale setting and style, then reused from the shared cache.
   */
  public fun formatterFor(locale: LocaleProvider?, style: DateFormatStyle): DateFormat {
    val cache = DateFormatter.formatterCache
    return when (style) {
      DateFormatStyle.Api -> DateFormatter.defaultFormatter
      DateFormatStyle.Year -> yearFormatter.value
      DateFormatStyle.Year2 -> year2Formatter.value
      DateFormatStyle.DayMonth -> {
        val resolvedLocale = locale ?: defaultLocale()
        val key = DateTimeFormatKey(resolvedLocale, DateFormatStyle.DayMonth)
        // On a miss the format is built and stored, so later calls with the same locale setting
        // and style return the same instance.
        val cached = cache[key]
        if (cached == null) {
          val builder = DateFormatBuilder(FormatOptions(0, false))
          builder.setCancelMode(CancelMode.NONE)
          builder.appendChar(' ')
          builder.addMonthNames(resolvedLocale.getMonthAbbreviations())
          val compiled = CompiledDateFormat(W1_2.n(builder))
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
          val builder = DateFormatBuilder(FormatOptions(0, false))
          builder.setCancelMode(CancelMode.NONE)
          builder.appendChar(' ')
          builder.addMonthNames(resolvedLocale.getMonthAbbreviations())
          builder.appendChar(' ')
          builder.appendChar('‘')
          builder.appendShortYear()
          val compiled = CompiledDateFormat(W1_2.n(builder))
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
          val builder = DateFormatBuilder(FormatOptions(0, false))
          // Unlike the other cached styles, this one starts directly with the month names.
          builder.addMonthNames(resolvedLocale.getMonthAbbreviations())
          builder.appendChar(' ')
          builder.appendChar('‘')
          builder.appendShortYear()
          val compiled = CompiledDateFormat(W1_2.n(builder))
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
          val builder = DateFormatBuilder(FormatOptions(0, false))
          builder.setCancelMode(CancelMode.NONE)
          builder.appendChar(' ')
          builder.addMonthNames(resolvedLocale.getMonthAbbreviations())
          builder.appendChar(' ')
          builder.appendFullYear()
          val compiled = CompiledDateFormat(W1_2.n(builder))
          cache[key] = compiled
          compiled
        } else {
          cached
        }
      }
    }
  }

  /**
   * For the dash sources and the DayMonthYear2 group, a null value gives "—". The remaining fixed
   * styles give null. Any unlisted source throws.
   */
  public fun subtitle(
    value: CalendarDate?,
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
        // Whole calendar months between the reference date and value, clamped to Int. A value
        // earlier than the reference gives a negative count.
        val months = clampToInt(ChronoUnit.MONTHS.between(date.date, value.date))
        val monthDiff = DateMath.monthDiff(date, value)
        val options = GroupingSeparatorPatterns.MIN
        val formatter = numberFormatter
        if (months >= 1) {
          val monthRounding = RoundUp
          if (months >= 12) {
            // Example: 30 months gives f = 2.5, so 2 whole years and a remainder of 6 months.
            // Exactly 12 or 24 months leave no remainder and print years only.
            val f = months.toDouble() / 12.0
            val wholeYears = Math.floor(f)
            // The remainder is floating point. For example, 13 months can come out just under 1.0
            // rather than exactly 1.
            val remainder = f % 1.0 * 12.0
            val yearRounding = RoundHalf
            result = if (remainder > 0.0) {
              formatter.format(
                  number = wholeYears,
                  options = options,
                  locale = locale,
                  rounding = yearRounding,
              ) + " " + formatter.format(remainder, options, locale, rounding = monthRounding)
            } else {
              formatter.format(number = wholeYears, options = options, locale = locale, rounding = yearRounding)
            }
          } else {
            result = formatter.format(months.toDouble(), options, locale, rounding = monthRounding)
          }
        } else if (monthDiff > 0) {
          val dayRounding = RoundDown
          result = formatter.format(monthDiff.toDouble(), options, locale, rounding = dayRounding)
        }
      }
    } else {
      throw NoWhenBranchMatchedException()
    }
    return result
  }

  /**
   * A null locale makes locale-dependent styles use defaultLocale().
   */
  public fun format(
    date: CalendarDate,
    style: DateFormatStyle,
    locale: LocaleProvider?,
  ): String {
    val formatter = formatterFor(locale, style)
    val builder = StringBuilder()
    formatter.compiled().printer.print(formatter.toTarget(date), builder, false)
    return builder.toString()
  }

  public companion object {
    /**
     * Shared by every DateFormatter instance. Entries are never removed.
     */
    public val formatterCache: HashMap<DateTimeFormatKey, DateFormat> = HashMap()

    public val defaultFormatter: DateFormat = DateFormatters.standard
  }
}
