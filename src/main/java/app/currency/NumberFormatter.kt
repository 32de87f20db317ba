/*
 * Turns numbers and money amounts into display strings. formatValue and formatAmount choose, for
 * each source kind, a fraction-digit rule, optional clamp bounds, a scaling slot and a unit, and
 * pass them to formatPrecise. formatPrecise works out the fraction digits and divides the number
 * by a thousand, million or billion through scaleFor. It replaces values at or past a bound with a
 * "< " or "> " text, then hands the result to applyUnits, which adds the minus sign, scale word
 * and unit suffix through the TextResolver. ICU NumberFormat objects come from getFormat, which
 * caches them in a companion HashMap shared by every instance; parse runs the same cached kind of
 * format in reverse and returns null on failure.
 */
package app.currency

import android.icu.text.NumberFormat
import app.locale.LocaleProvider
import app.util.roundToDecimals
import bond.model.Currency
import bond.model.Amount as Money
import java.util.Locale
import kotlin.Any
import kotlin.math.abs
import kotlin.math.pow
import timber.log.Timber

class NumberFormatter(val resolver: TextResolver) {

    /**
     * Formats only the magnitude and adds a U+2212 minus itself, so the sign character does not
     * depend on the formatter. It then appends the scale word for the schedule and the unit suffix
     * in that order: -1.5 with Schedule.Millions and PercentUnit gives "−1.5", a space and the
     * millions word, then a thin space and %.
     */
    fun applyUnits(value: Number, schedule: Schedule?, unit: FormatUnit?, formatter: NumberFormat): String {
        // If the formatter gives null, an empty string is returned with no sign or suffixes.
        var valueStr = formatter.format(abs(value.toDouble())) ?: return ""

        if (value.toDouble() < 0) {
            valueStr = "−$valueStr"
        }

        val marker =
            when (schedule) {
                Schedule.Billions -> BillionsOption.INSTANCE
                Schedule.Millions -> MillionsOption.INSTANCE
                Schedule.Thousands -> ThousandsOption.INSTANCE
                Schedule.ThousandsForSpread -> ThousandsForSpreadOption.INSTANCE
                null -> null
            }

        val scale =
            when {
                marker != null -> " " + resolver.resolve(marker)
                else -> ""
            }

        // Period units pass value.toInt() as the plural quantity, which truncates toward zero, so
        // 2.7 picks the form for 2. The percent sign is separated by a thin space, every other
        // unit by a plain space.
        val append =
            when (unit) {
                is PercentUnit -> "\u2009%"
                is CcyUnit ->
                    " " + unit.ccy.value
                is Identifier ->
                    " " + resolver.resolve(YrsOption.INSTANCE)
                is RoundHalf ->
                    " " + resolver.resolve(YearsPeriod(value.toInt()))
                is RoundUp ->
                    " " + resolver.resolve(MonthsPeriod(value.toInt()))
                is RoundDown ->
                    " " + resolver.resolve(DaysPeriod(value.toInt()))
                is PcsUnit -> {
                    " " + resolver.resolve(PcsOption.INSTANCE)
                }
                // A null unit adds nothing; an unlisted FormatUnit type throws
                // NoWhenBranchMatchedException.
                null -> ""
                else -> throw NoWhenBranchMatchedException()
            }

        return "$valueStr$scale$append"
    }

    /**
     * Returns null for a null amount and for announced or outstanding amounts whose scale is
     * neither AutoSlot nor MillionsSlot; unlisted source kinds throw. Zero plain, raw and simple
     * amounts, and zero announced or outstanding amounts with a known scale, are formatted on the
     * millions slot, so they read as zero followed by the millions word.
     */
    fun formatValue(
        moneyAmount: Money?,
        type: AmountSource,
        provider: LocaleProvider,
    ): String? {
        var result: String?
        if (moneyAmount != null) {
            result =
                when (type) {
                    is AmountFilter ->
                        formatPrecise(
                            moneyAmount.toDecimal(),
                            GroupingSeparatorPatterns.MIN,
                            provider,
                            unit = CcyUnit(Currency(moneyAmount.ccy))
                        )
                    is PlainAmountSource, RawSource, SimpleSource ->
                        if (moneyAmount.toDecimal() == 0.0) {
                            // Plain spaces between number, scale word and unit become thin spaces,
                            // matching what SpacedAutoKind produces for non-zero amounts.
                            formatPrecise(moneyAmount.toDecimal(), GroupingSeparatorPatterns.MIN, provider, slot = MillionsSlot).replace(" ", "\u2009")
                        } else {
                            formatAmount(moneyAmount.toDecimal(), SpacedAutoKind, provider)
                        }
                    // Only strictly positive amounts get a leading +; negatives already carry the
                    // minus from applyUnits, and zero stays unsigned.
                    SignedSource ->
                        formatPrecise(
                            moneyAmount.toDecimal(),
                            GroupingSeparatorPatterns.MIN,
                            provider,
                            unit = CcyUnit(Currency(moneyAmount.ccy))
                        )
                            .let {
                                if (moneyAmount.toDecimal() > 0.0) {
                                    "+$it"
                                } else {
                                    it
                                }
                            }
                    is AmountAnnounced ->
                        if (moneyAmount.toDecimal() == 0.0) {
                            formatPrecise(moneyAmount.toDecimal(), GroupingSeparatorPatterns.MIN, provider, slot = MillionsSlot)
                                .let {
                                    when {
                                        // Auto scale gets thin spaces like the non-zero auto path,
                                        // millions scale keeps plain spaces, and any other scale
                                        // makes the result null.
                                        type.scale == AutoSlot -> it.replace(" ", "\u2009")
                                        type.scale == MillionsSlot -> it
                                        else -> null
                                    }
                                }
                        } else {
                            when (type.scale) {
                                // Goes through SpacedAutoKind, so 2_500_000 is scaled to 2.5 with
                                // the millions marker, printed with at most two fraction digits,
                                // and joined by thin spaces.
                                AutoSlot -> formatAmount(moneyAmount.toDecimal(), SpacedAutoKind, provider)
                                MillionsSlot ->
                                    formatPrecise(
                                        moneyAmount.toDecimal(),
                                        GroupingSeparatorPatterns.MIN,
                                        provider,
                                        slot = MillionsSlot
                                    )
                                else -> null
                            }
                        }
                    is AmountOutstanding ->
                        if (moneyAmount.toDecimal() == 0.0) {
                            // Same zero handling as announced amounts: thin spaces only for
                            // AutoSlot, and null for scales other than auto or millions.
                            formatPrecise(moneyAmount.toDecimal(), GroupingSeparatorPatterns.MIN, provider, slot = MillionsSlot)
                                .let {
                                    when {
                                        type.scale == AutoSlot -> it.replace(" ", "\u2009")
                                        type.scale == MillionsSlot -> it
                                        else -> null
                                    }
                                }
                        } else {
                            when (type.scale) {
                                AutoSlot -> formatAmount(moneyAmount.toDecimal(), SpacedAutoKind, provider)
                                MillionsSlot ->
                                    formatPrecise(
                                        moneyAmount.toDecimal(),
                                        GroupingSeparatorPatterns.MIN,
                                        provider,
                                        slot = MillionsSlot
                                    )
                                else -> null
                            }
                        }
                    else -> throw NoWhenBranchMatchedException()
                }
        } else {
            result = null
        }

        return result
    }

    /**
     * Maps each coupon source kind to the fraction-digit rule, bounds, slot and unit for
     * formatPrecise; some kinds also round first or add a + sign. An unlisted kind throws
     * NoWhenBranchMatchedException.
     */
    fun formatAmount(amount: Number, type: CouponSource, provider: LocaleProvider): String {
        return when (type) {
            is PlainKind -> formatPrecise(amount, GroupingSeparatorPatterns.MAX, provider)
            // DefaultRange allows 0 to 2 fraction digits, and AutoSlot scales by thousand, million
            // or billion. For example, 1_234_567 becomes 1.234567 with the millions marker and
            // prints as 1.23 plus the millions word in English, with thin spaces.
            SpacedAutoKind ->
                formatPrecise(amount, DefaultRange(), provider, slot = AutoSlot)
                    .replace(" ", "\u2009")
            AutoAmountKind,
            AutoRawKind -> {
                // The scale is computed here only to pick the digit rule: a million or more gets
                // MIN, smaller values get MAX. formatPrecise repeats the same scaling. Negative
                // amounts are compared without abs, so this slot never scales them.
                val scaleData = amount.scaleFor(AutoBillionsSlot)
                val constraint =
                    if (scaleData.second != null) {
                        GroupingSeparatorPatterns.MIN
                    } else {
                        GroupingSeparatorPatterns.MAX
                    }
                formatPrecise(amount, constraint, provider, slot = AutoBillionsSlot)
            }
            is BoundedAmountKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    MinMaxRange(LessOrEqualBound(-1_000.0), MoreOrEqual(1_000.0))
                )
            is BoundedPercentKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    MinMaxRange(LessOrEqualBound(-1_000.0), MoreOrEqual(1_000.0)),
                    unit = PercentUnit
                )
            // Less carries no value; formatPrecise treats it as a strict lower limit of -100. So
            // -100 prints normally, -100.5 prints as "< −100", and 100 or more prints as "> 100".
            PercentKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    MinMaxRange(Less(), MoreOrEqual(100.0))
                )
            // Same limits as PercentKind plus a thin-space percent sign, so 150 prints as "> 100
            // %".
            PercentWithUnitKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    MinMaxRange(Less(), MoreOrEqual(100.0)),
                    unit = PercentUnit
                )
            is NarrowPercentKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    MinMaxRange(LessOrEqualBound(-100.0), MoreOrEqual(100.0))
                )
            // No bounds, so any magnitude is printed in full with the percent sign.
            PercentUnitKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    unit = PercentUnit
                )
            // Values at or below -20 000, or at or above 10 000, become bound texts. The spread
            // slot divides magnitudes of 10 000 or more by a thousand. So -25 000 prints as "<
            // −20" plus the spread word, 12 000 as "> 10" plus that word, and -15 000 as "−15"
            // plus that word.
            LargeAmountKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MIN,
                    provider,
                    MinMaxRange(
                        LessOrEqualBound(-20_000.0),
                        MoreOrEqual(10_000.0)
                    ),
                    ThousandsForSpreadCondition(AbsMoreThanFilter())
                )
            // Same call as LargeAmountKind; neither passes a unit.
            LargeAmountNoUnitKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MIN,
                    provider,
                    MinMaxRange(
                        LessOrEqualBound(-20_000.0),
                        MoreOrEqual(10_000.0)
                    ),
                    ThousandsForSpreadCondition(AbsMoreThanFilter())
                )
            is RawKind, is WholeKind ->
                formatPrecise(amount, GroupingSeparatorPatterns.MAX, provider)
            is Amount -> {
                // Small amounts keep two to four fraction digits, large ones use the fixed precision
                val precision: Constraint =
                    if (abs(amount.toDouble()) >= 1_000.0) {
                        GroupingSeparatorPatterns.MAX
                    } else {
                        // Fit(2..4) drops trailing digits only while rounding stays the same: 12.5
                        // prints as 12.50, while 12.3456 keeps four because three digits change
                        // it. The 1 000 test above uses the magnitude, so negatives are treated
                        // alike.
                        Fit(2..4)
                    }
                // Amounts of a million or more are shown scaled with the MIN rule, overriding the
                // choice above; a null currency leaves no unit.
                formatPrecise(
                    amount,
                    if (amount.scaleFor(AutoBillionsSlot).second != null) {
                        GroupingSeparatorPatterns.MIN
                    } else {
                        precision
                    },
                    provider,
                    slot = AutoBillionsSlot,
                    unit = type.currency?.let { ccy -> CcyUnit(ccy) }
                )
            }
            is IdentifierKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    unit = Identifier
                )
            is CouponUnits ->
                formatPrecise(
                    amount,
                    type.precision,
                    provider,
                    unit = PercentUnit
                )
            is ShortAmountKind ->
                formatPrecise(
                    amount,
                    GroupingSeparatorPatterns.MIN,
                    provider,
                    unit = PcsUnit
                )
            is WholeSignKind ->
                formatPrecise(
                    roundToDecimals(amount.toDouble(), decimals = 0),
                    GroupingSeparatorPatterns.MIN,
                    provider
                ).let {
                    // The sign follows the unrounded amount; negatives already get the minus from
                    // applyUnits.
                    when {
                        amount.toDouble() > 0.0 -> "+$it"
                        else -> it
                    }
                }
            is TwoDecimalsSignKind ->
                formatPrecise(
                    roundToDecimals(amount.toDouble(), decimals = 2),
                    GroupingSeparatorPatterns.MAX,
                    provider
                ).let {
                    // Rounded to two decimals before formatting, then signed like WholeSignKind.
                    when {
                        amount.toDouble() > 0.0 -> "+$it"
                        else -> it
                    }
                }
            is DecimalsSignKind ->
                formatPrecise(
                    roundToDecimals(amount.toDouble(), decimals = 2),
                    GroupingSeparatorPatterns.MAX,
                    provider
                ).let {
                    // Same rounding and sign rule as TwoDecimalsSignKind.
                    when {
                        amount.toDouble() > 0.0 -> "+$it"
                        else -> it
                    }
                }
            is PriceRevaluationCondition ->
                formatPrecise(
                    if (type.absValue) abs(amount.toDouble()) else amount,
                    GroupingSeparatorPatterns.MAX,
                    provider,
                    MinMaxRange(LessOrEqualBound(-1_000.0), MoreOrEqual(1_000.0)),
                    unit = PercentUnit
                )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds the text in a fixed order: fraction digits from precision, scaling from slot, the
     * bound check on the unscaled number, then applyUnits with a cached format. Bound texts use
     * their own format and ignore precision.
     */
    fun formatPrecise(
        number: Number,
        precision: Constraint,
        provider: LocaleProvider,
        bound: MinMaxRange? = null,
        slot: ThemeSlot? = null,
        unit: FormatUnit? = null
    ): String {
        val (minDecimals, maxDecimals) =
            when (precision) {
                is IntValue -> {
                    precision.value to precision.value
                }
                is DefaultRange -> {
                    // DefaultRange therefore always yields 0 to 2 fraction digits.
                    0 to listOf(2, 20).min()
                }
                is Fit -> {
                    val range =
                        precision.range

                    var upperBound = range.last
                    val lowerBound = range.first

                    // Fewest fraction digits in the range that still give the value rounded at the most digits
                    var resolution = upperBound
                    // An empty range, where first is above last, skips the search and uses last as
                    // the digit count.
                    if (lowerBound <= upperBound) {
                        var previousResult: Double? = null
                        // Each pass lowers the count by one and stops at the first count whose
                        // rounding differs from the rounding at range.last. resolution keeps the
                        // last count that matched, and the comparison is exact Double equality.
                        while (true) {
                            val previous = previousResult
                            if (previous != null) {
                                if (roundToDecimals(number.toDouble(), upperBound) != previous) {
                                    break
                                }
                                resolution = upperBound
                            } else {
                                previousResult = roundToDecimals(number.toDouble(), upperBound)
                            }
                            if (upperBound == lowerBound) {
                                break
                            }
                            upperBound--
                        }
                    }

                    // Min and max are equal, so trailing zeros are printed up to the chosen count.
                    resolution to resolution
                }
                else -> throw NoWhenBranchMatchedException()
            }

        // Scaling uses the original number; the bound checks below also compare the unscaled
        // value.
        val pair = number.scaleFor(slot)
        val scaledValue = pair.first
        val scaleData = pair.second

        // Bound texts use FractionDigitsRange.NONE with the same slot and unit as normal output,
        // and they end the method early.
        if (bound != null) {
            val boundFormat =
                getFormat(
                    settings = FractionDigitsRange.NONE,
                    grouping = true,
                    locale = provider
                )

            when (val boundMin = bound.min) {
                is Less -> {
                    // The Less branch ignores any value and compares against -100 with a strict
                    // less-than.
                    if (number.toDouble() < -100.0) {
                        val scaleDataMin = (-100.0).scaleFor(slot)
                        return "< " +
                            applyUnits(scaleDataMin.first ?: -100.0, scaleDataMin.second, unit, boundFormat)
                    }
                }
                is LessOrEqualBound -> {
                    val minVal = boundMin.value
                    // Inclusive, so a number equal to the bound already prints as the bound text.
                    if (number.toDouble() <= minVal) {
                        val scaleDataMin = minVal.scaleFor(slot)
                        return "< " +
                            applyUnits(scaleDataMin.first ?: minVal, scaleDataMin.second, unit, boundFormat)
                    }
                }
            }

            val maxValue = bound.max.value
            // Also inclusive: exactly 1 000 under a ±1 000 bound prints as "> 1,000" in English.
            if (number.toDouble() >= maxValue) {
                val scaleDataMax = maxValue.scaleFor(slot)
                return "> " +
                    applyUnits(scaleDataMax.first ?: maxValue, scaleDataMax.second, unit, boundFormat)
            }
        }

        // Falls back to the unscaled number when scaleFor produced no scaled value.
        return applyUnits(
            scaledValue ?: number,
            scaleData,
            unit,
            getFormat(
                settings = FractionDigitsRange(minDecimals, maxDecimals),
                grouping = true,
                locale = provider
            )
        )
    }

    /**
     * For the listed kinds a null number gives an em dash; for every other kind it gives null, so
     * the result type is nullable.
     */
    fun formatOrDash(
        number: Number?,
        kindOf: CouponSource,
        locale: LocaleProvider
    ) = when (kindOf) {
        is BoundedAmountKind,
        BoundedPercentKind,
        LargeAmountKind,
        NarrowPercentKind,
        PercentKind,
        PercentUnitKind,
        PercentWithUnitKind,
        is CouponUnits,
        IdentifierKind,
        AutoAmountKind,
        AutoRawKind,
        LargeAmountNoUnitKind,
        -> {
            number?.let { formatAmount(it, kindOf, locale) } ?: "—"
        }
        else -> {
            number?.let { formatAmount(it, type = kindOf, locale) }
        }
    }

    companion object {
        /**
         * Matches any character other than an ASCII digit or hyphen-minus.
         */
        @JvmField
        val NON_DIGIT_PATTERN = Regex("[^0-9-]", RegexOption.IGNORE_CASE)

        /**
         * Shared by every NumberFormatter instance; an entry is added for each distinct key and
         * nothing here removes one.
         */
        val formatCache = HashMap<NumberFormatKey, NumberFormat>()

        @JvmField
        val decimalCache = HashMap<Any, Any>()

        /**
         * Returns a shared, mutable ICU format, so a caller that changes its settings changes them
         * for every later caller with the same key.
         */
        fun getFormat(
            settings: FractionDigitsRange,
            grouping: Boolean = true,
            locale: LocaleProvider
        ): NumberFormat {
            // The key holds the provider's locale setting (Russian or English), read when the key
            // is built, so locales that map to the same setting share the first format built.
            val key =
                NumberFormatKey(
                    range = settings,
                    useGrouping = grouping,
                    locale = locale
                )

            // Only the language of the provider's current locale is used, so en-GB and en-US both
            // get an en format. current.value must be a java.util.Locale or the cast throws.
            return formatCache[key] ?: run {
                val format =
                    NumberFormat.getNumberInstance(
                        Locale.forLanguageTag(
                            (locale.current.value as Locale).language
                        )
                    ).apply {
                        minimumFractionDigits = settings.minFractionDigits
                        maximumFractionDigits = settings.maxFractionDigits
                        isGroupingUsed = grouping
                    }
                formatCache[key] = format

                format
            }
        }

        /**
         * A null input returns null before any format is fetched. Otherwise characters matched by
         * the pattern from GroupingSeparatorPatterns.nonDigitPattern for this format are removed,
         * and the remainder is parsed with the default-digits format.
         */
        fun parse(
            str: String?,
            locale: LocaleProvider
        ): Number? {
            str ?: return null

            val numberFormat =
                getFormat(
                    settings = FractionDigitsRange.DEFAULT,
                    grouping = true,
                    locale = locale
                )

            return try {
                numberFormat
                    .parse(GroupingSeparatorPatterns.nonDigitPattern(numberFormat).replace(str, ""))
            } catch (e: Exception) {
                // Any failure, such as ICU's ParseException for text with no number, is logged
                // under the AppFormatter tag and turned into null.
                val logger = Timber.Forest
                logger.tag("AppFormatter")
                logger.e(e)
                null
            }
        }

        /**
         * Returns the scaled value with its schedule, or null to null when no step applies, and
         * callers then use the unscaled number. Only ThousandsForSpreadCondition tests the
         * magnitude; the other slots test the signed value, so negatives stay unscaled.
         */
        fun Number.scaleFor(slot: ThemeSlot?): Pair<Double?, Schedule?> {
            return slot?.run {
                when (this) {
                    // Divides unconditionally, so even 500 becomes 0.0005 with the millions
                    // marker.
                    MillionsSlot ->
                        toDouble()
                            .div(
                                10.0.pow(6)
                            ) to Schedule.Millions
                    // The largest matching step wins: 2 500 000 000 gives 2.5 billions, 2 500
                    // gives 2.5 thousands, and 999 stays unscaled.
                    AutoSlot ->
                        when {
                            toDouble() >= 10.0.pow(9) -> {
                                toDouble()
                                    .div(
                                        10.0.pow(9)
                                    ) to Schedule.Billions
                            }
                            toDouble() >= 10.0.pow(6) -> {
                                toDouble()
                                    .div(
                                        10.0.pow(6)
                                    ) to Schedule.Millions
                            }
                            toDouble() >= 10.0.pow(3) -> {
                                toDouble()
                                    .div(
                                        10.0.pow(3)
                                    ) to Schedule.Thousands
                            }
                            else -> null to null
                        }
                    is ThousandsForSpreadCondition ->
                        when {
                            // Magnitude test, so -15 000 gives -15 with the thousands-for-spread
                            // marker.
                            abs(toDouble()) >= 10_000.0 ->
                                toDouble()
                                    .div(
                                        10.0.pow(3)
                                    ) to Schedule.ThousandsForSpread
                            else -> null to null
                        }
                    // This slot has no thousands step: 2 500 stays unscaled and 3 000 000 gives 3
                    // millions.
                    AutoBillionsSlot ->
                        when {
                            toDouble() >= 10.0.pow(9) ->
                                toDouble()
                                    .div(
                                        10.0.pow(9)
                                    ) to Schedule.Billions
                            toDouble() >= 10.0.pow(6) ->
                                toDouble()
                                    .div(
                                        10.0.pow(6)
                                    ) to Schedule.Millions
                            else -> null to null
                        }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
                ?: (null to null)
        }
    }
}
