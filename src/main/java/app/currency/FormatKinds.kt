package app.currency

// The kinds, units and scales that NumberFormatter and DateFormatter dispatch on. No file of the
// project declared them; each carries only what the formatters read. They are open interfaces,
// not sealed ones, because Java classes of this package (IntValue, Less, AmountFilter,
// IssueOption, ...) implement them.

/** Text put after a formatted number (NumberFormatter.applyUnits). */
interface FormatUnit

/** A thin space and "%". */
object PercentUnit : FormatUnit

/** The short years label (YrsOption). */
object Identifier : FormatUnit

/** Years, pluralized on the value (YearsPeriod). */
object RoundHalf : FormatUnit

/** Months, pluralized on the value (MonthsPeriod). */
object RoundUp : FormatUnit

/** Days, pluralized on the value (DaysPeriod). */
object RoundDown : FormatUnit

/** Pieces (PcsOption). */
object PcsUnit : FormatUnit

/** How a number is scaled down to thousands, millions or billions (NumberFormatter.scaleFor). */
interface ThemeSlot

/** Always millions. */
object MillionsSlot : ThemeSlot

/** Thousands, millions or billions, whichever the value reaches. */
object AutoSlot : ThemeSlot

/** Millions or billions, whichever the value reaches. */
object AutoBillionsSlot : ThemeSlot

/** The scale a slot picked; its marker follows the number. */
enum class Schedule { Billions, Millions, Thousands, ThousandsForSpread }

/** Fraction digits to show: IntValue, DefaultRange or Fit. */
interface Constraint

/** Lower bound of a MinMaxRange: Less or LessOrEqualBound. */
interface Bound

/** How a money amount is shown (NumberFormatter.formatValue). */
interface AmountSource

object PlainAmountSource : AmountSource

object RawSource : AmountSource

object SimpleSource : AmountSource

/** With the currency code and a "+" before positive amounts. */
object SignedSource : AmountSource

/** How a plain number is shown (NumberFormatter.formatAmount). */
interface CouponSource

object PlainKind : CouponSource

object SpacedAutoKind : CouponSource

object AutoAmountKind : CouponSource

object AutoRawKind : CouponSource

object BoundedAmountKind : CouponSource

object BoundedPercentKind : CouponSource

object PercentKind : CouponSource

object PercentWithUnitKind : CouponSource

object NarrowPercentKind : CouponSource

object PercentUnitKind : CouponSource

object LargeAmountKind : CouponSource

object LargeAmountNoUnitKind : CouponSource

object RawKind : CouponSource

object WholeKind : CouponSource

object IdentifierKind : CouponSource

object ShortAmountKind : CouponSource

object WholeSignKind : CouponSource

object TwoDecimalsSignKind : CouponSource

object DecimalsSignKind : CouponSource

/** How DateFormatter.subtitle shows a date. */
interface DateSubtitleSource

/** The date layouts DateFormatter builds (see DateTimeFormatKey for their names). */
enum class DateFormatStyle { Api, Year, Year2, DayMonth, DayMonthYear2, MonthYear2, DayMonthNumYear, DayMonthYear }

// DateFormatter.subtitle's sources: a null date gives "—" for the first six, null for the others.
object CouponAdapter : DateSubtitleSource

object DashSubtitle : DateSubtitleSource

object InfoAdapter : DateSubtitleSource

object BinderConnection : DateSubtitleSource

object HttpClientBuilder : DateSubtitleSource

object DayMonthYear2Subtitle : DateSubtitleSource

object AccountWrapper : DateSubtitleSource

object DayMonthNumYearSubtitle : DateSubtitleSource

object DayMonthSubtitle : DateSubtitleSource

object DayMonthYearSubtitle : DateSubtitleSource
