/*
 * Renders the listed-bond card with Compose and holds a few small utilities. showBondItem reads
 * the bond's CardBondInfo and its source, whichever kind it is. It then composes the coupon rate
 * (showAmount), the coupon frequency (showStatus) and the next schedule entry (showYieldDetail,
 * showPriceDetail). When broker data carries a formula or a coupon range, it adds
 * showPaymentAmounts. showIssuerSection separately stacks showIssuerInfo and showIssuerSeries
 * around a divider. Each composable gets strings from LocalContext and a locale from
 * AdviserUiUtils.currentLocale, formats through the passed PriceFormatter or DateFormatter, and
 * shows a dash when a value or its formatted text is missing.
 */
package app.bond.card

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.bond.chart.FormulaViewState
import app.bond.ui3.FormulaComposables
import app.bond.ui3.TextComposables
import app.ixmerex.CardBondInfo
import app.ixmerex.CardIssuerInfo
import app.currency.AmountFormat
import app.currency.BondIcon
import app.currency.Custom
import app.currency.DateFormatStyle
import app.currency.DateFormatter
import app.currency.FrequencyInYear
import app.currency.Marker
import app.currency.NominalFormat
import app.currency.PercentFormat
import app.currency.PriceFormatter
import app.currency.Regular12Times
import app.currency.Regular1Time
import app.currency.Regular2Times
import app.currency.Regular4Times
import app.currency.ResourceString
import app.currency.SectorNames
import app.locale.AppLocales
import app.search.IssuedBondSource
import app.search.ListedBondSource
import app.search.OtcBondSource
import app.search.TradedBondSource
import app.ui.adviser.AdviserUiUtils
import app.util.isSameDate
import bond.model.CouponFrequency
import bond.model.CouponType
import bond.model.Currency
import bond.model.FloatingRateFormula
import bond.model.ScheduleEntry

/**
 * Redemption amount of a schedule entry, labelled as settlement when the entry date
 * is the settlement date, followed by the bond currency.
 */
@Composable
fun showPriceDetail(point: ScheduleEntry, bondInfo: CardBondInfo, formatter: PriceFormatter, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The date test is plain equality on the entry date. showAmount and showPaymentAmounts instead
    // compare days through isSameDate.
    val isSettlement = point.date == bondInfo.settlementDate
    val lang = AdviserUiUtils.currentLocale(context)
    val amount = point.redemptionAmount
    // The dash is used whenever the formatter returns null, so the value part of the label is
    // never empty.
    val priceText = formatter.format(amount, AmountFormat(null), lang) ?: "—"
    val label = buildAnnotatedString {
        val spanStyle = TextComposables.baseStyle().toSpanStyle()
        withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.outline)) {
            if (isSettlement) {
                append(context.getString(R.string.bond_info_settlement))
            } else {
                append(context.getString(R.string.bond_info_redemption))
            }
        }
        withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.onSurface)) {
            append(" ")
            append(priceText)
        }
        // The currency symbol is added only when the bond has a currency and the entry has a
        // redemption amount. A null amount therefore shows just the dash, with no symbol after it.
        if (bondInfo.currency != null && amount != null) {
            withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.onSurface)) {
                append(" ")
                append(bondInfo.currency?.symbol)
            }
        }
    }
    TextComposables.annotatedLabel(label)
}

/**
 * Coupon amount of a schedule entry, labelled with the coupon number when it is known,
 * followed by the bond currency.
 */
@Composable
fun showYieldDetail(point: ScheduleEntry, bondInfo: CardBondInfo, formatter: PriceFormatter, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val locale = AdviserUiUtils.currentLocale(context)

    // The coupon amount comes from the same schedule entry that showBondItem picked as the next
    // one. Null amounts fall back to the dash as in showPriceDetail.
    val amount = point.couponAmount
    val yieldText = formatter.format(amount, AmountFormat(null), locale) ?: "—"

    val textWithMarks = buildAnnotatedString {
        val spanStyle = TextComposables.baseStyle().toSpanStyle()
        val number = point.couponNumber
        withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.outline)) {
            if (number != null) {
                append(context.getString(R.string.coupon_number))
                append("\u2009")
                append(number.toString())
            } else {
                append(context.getString(R.string.next_coupon))
            }
        }
        withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.onSurface)) {
            append(" ")
            append(yieldText)
        }
        // The same guard as in showPriceDetail applies: no currency symbol after a missing amount.
        if (bondInfo.currency != null && amount != null) {
            withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.onSurface)) {
                append(" ")
                append(bondInfo.currency?.symbol)
            }
        }
    }
    TextComposables.annotatedLabel(textWithMarks)
}

/**
 * Coupon frequency per year, with the extra marker of the frequency shown as a chip.
 */
@Composable
fun showStatus(status: CouponFrequency, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The frequency's own extra marker is read once and drawn as a second chip after the per-year
    // label.
    val marker = status.value()
    val spacing = 2.dp
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        val timesPerYear = status.timesPerYear
        // The payment count picks the marker. Zero gives null, which ends up as a dash. The counts
        // 1, 2, 4 and 12 use fixed markers. Any other count, for example 3, becomes
        // FrequencyInYear(3).
        val periodMarker: Marker? = when (timesPerYear) {
            0 -> null
            1 -> Regular1Time
            2 -> Regular2Times
            4 -> Regular4Times
            12 -> Regular12Times
            else -> FrequencyInYear(timesPerYear)
        }
        val label = resolveStatusText(context, periodMarker)
        TextComposables.TextFieldWithIcons(label ?: "—")
        // The chip appears only when the frequency supplies a marker. If that marker resolves to
        // null, the chip is drawn with empty text.
        if (marker != null) {
            Box(modifier = modifier.background(MaterialTheme.colorScheme.surfaceContainerHighest, RectangleShape)) {
                TextComposables.TextFieldWithIcons(
                    resolveStatusText(context, marker) ?: "",
                    modifier = modifier.padding(horizontal = spacing),
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}

/**
 * Turns a marker into display text. Custom returns its stored string, ResourceString formats
 * itself with the context, and FrequencyInYear produces its own text. A null marker, or any other
 * Marker type, yields null, which the callers replace with a dash or an empty string.
 */
fun resolveStatusText(context: Context, marker: Marker?): String? {
    if (marker == null) return null
    return when (marker) {
        is Custom -> marker.value
        is ResourceString -> marker.format(context)
        is FrequencyInYear -> marker.text(context)
        else -> null
    }
}

/**
 * Coupon rate of the bond; a dash for floaters. Highlighted when the coupon start date
 * matches the first fixing date.
 */
@Composable
fun showAmount(bondInfo: CardBondInfo, formatter: PriceFormatter, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val isAvailableInBroker = bondInfo.isAvailableInBroker
    val firstFixingDate = bondInfo.fixingDates.firstOrNull()
    val isFloater = bondInfo.isFloater

    // Floaters keep the dash. A fixed-coupon bond also keeps it when couponRate cannot be
    // formatted as a percent.
    var text = "—"
    if (!isFloater) {
        val rateText = formatter.format(bondInfo.couponRate, PercentFormat(), AdviserUiUtils.currentLocale(context))
        if (rateText != null) {
            text = rateText
        }
    }

    // The highlighted style needs three things: the bond is available in the broker, it has at
    // least one fixing date, and the coupon start falls on the same day as the first fixing date.
    // In that case the bold rate is drawn in the outline colour on a container background with 2dp
    // side padding. Otherwise it is plain bold text.
    if (isAvailableInBroker && firstFixingDate != null && isSameDate(bondInfo.couponStartDate, firstFixingDate)) {
        val colors = MaterialTheme.colorScheme
        Box(
            modifier = modifier
                .background(colors.surfaceContainerHighest, RectangleShape)
                .padding(horizontal = 2.dp)
        ) {
            TextComposables.outlinedLabel(text, color = colors.outline, fontWeight = FontWeight.Bold)
        }
    } else {
        TextComposables.outlinedLabel(text, fontWeight = FontWeight.Bold)
    }
}

/**
 * Lays out one listed bond: a row with the coupon column and the payment-date column, then the
 * optional formula and range block, then the formula description. Expansion of the description is
 * read only from item.formulaState. A toggle is reported as a new FormulaViewState through
 * onFormulaExpandChange, so the caller must store it and pass it back for the change to show.
 */
@Composable
fun showBondItem(
    item: ListedBondSource,
    onFormulaExpandChange: (FormulaViewState) -> Unit,
    formatter: PriceFormatter,
    dateFormatter: DateFormatter,
    modifier: Modifier
) {
    val context = LocalContext.current
    val bondInfo = item.bondInfo
    val isFloater = bondInfo.isFloater
    val isAvailableInBroker = bondInfo.isAvailableInBroker
    val source = bondInfo.source
    // hasRedemption, couponFrequency and formulaDescription are read from whichever source kind
    // the bond has. These when expressions have no else branch, so they must cover every kind of
    // source to compile.
    val hasRedemption = when (source) {
        is TradedBondSource -> source.bond.hasRedemption
        is OtcBondSource -> source.bond.hasRedemption
        is IssuedBondSource -> source.issue.hasRedemption
    }
    val hasVariableCoupon = bondInfo.hasVariableCoupon
    val couponFrequency = when (source) {
        is TradedBondSource -> source.bond.couponFrequency
        is OtcBondSource -> source.bond.couponFrequency
        is IssuedBondSource -> source.issue.couponFrequency
    }
    val formulaDescription = when (source) {
        is TradedBondSource -> source.bond.formulaDescription
        is OtcBondSource -> source.bond.formulaDescription
        is IssuedBondSource -> source.issue.formulaDescription
    }
    // Both flags require broker availability, and together they decide whether showPaymentAmounts
    // is drawn at all. That function then applies its own, similar checks to each row.
    val hasFormula = isAvailableInBroker && bondInfo.couponFormula != null
    val hasCouponRange = isAvailableInBroker && (bondInfo.maxCoupon != null || bondInfo.minCoupon != null)
    // The first schedule entry counts as the next payment. With an empty schedule it is null: the
    // date stays a dash and no amount lines follow.
    val nextEntry = bondInfo.schedule.firstOrNull()

    var dateString = "—"
    // A date is shown for fixed-coupon bonds, and for floaters only when the bond has a
    // redemption. A floater without redemption shows the dash even when its schedule is not empty.
    if ((!isFloater || hasRedemption) && nextEntry != null) {
        dateString = dateFormatter.format(nextEntry.date, DateFormatStyle.DayMonthYear2, AdviserUiUtils.currentLocale(context))
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Column {
                TextComposables.label(context.getString(R.string.next_coupon), fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(4.dp))
                showAmount(bondInfo, formatter)

                // The revenue-yield caption appears only for fixed-coupon bonds that are available
                // in the broker.
                if (isAvailableInBroker && !isFloater) {
                    TextComposables.TextFieldWithIcons(context.getString(R.string.bond_info_revenue_yield))
                }
                // The ladder header is for variable coupons without broker data. Broker-available
                // variable coupons get the ladder icon next to the formula in showPaymentAmounts
                // instead.
                if (hasVariableCoupon && !isAvailableInBroker) {
                    showCouponLadderHeader()
                }
                // The frequency is hidden for floaters and for counts of zero or less, so
                // showStatus is never reached from here with its zero case.
                if (couponFrequency != null && couponFrequency.timesPerYear > 0 && !isFloater) {
                    showStatus(couponFrequency)
                }
            }
            Column(modifier = Modifier.padding(top = 4.dp)) {
                TextComposables.TextFieldWithIcons(context.getString(R.string.payment_date))
                TextComposables.valueLabel(dateString, fontWeight = FontWeight.Medium)
                // The coupon amount is skipped for floaters. The redemption line needs both a bond
                // with redemption and an entry that carries a redemption amount.
                if (nextEntry != null) {
                    if (!isFloater) {
                        showYieldDetail(nextEntry, bondInfo, formatter)
                    }
                    if (hasRedemption && nextEntry.redemptionAmount != null) {
                        showPriceDetail(nextEntry, bondInfo, formatter)
                    }
                }
            }
            // This zero-size spacer is a third child of the SpaceEvenly row, so it takes part in
            // how the free width is split around the two columns.
            Spacer(modifier = Modifier)
        }

        if (hasFormula || hasCouponRange) {
            showPaymentAmounts(bondInfo, formatter, dateFormatter)
        }

        // The description is shown unless it is absent or flagged hidden. Its expanded and
        // overflowing flags come from the item, not from local state.
        if (formulaDescription != null && !formulaDescription.isHidden) {
            val color = MaterialTheme.colorScheme.outline
            val formulaState = item.formulaState
            FormulaComposables.FormulaText(
                text = formulaDescription.text,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                isExpanded = formulaState.isExpanded,
                isOverflowing = formulaState.isOverflowing,
                onExpandChange = { expanded, overflowing ->
                    onFormulaExpandChange(FormulaViewState(expanded, overflowing))
                },
            )
        }
    }
}

/**
 * Coupon formula (with spread), next fixing date and coupon range, as captions on the left
 * and values on the right.
 */
@Composable
fun showPaymentAmounts(bondInfo: CardBondInfo, formatter: PriceFormatter, dateFormatter: DateFormatter, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val hasVariableCoupon = bondInfo.hasVariableCoupon
    val isAvailableInBroker = bondInfo.isAvailableInBroker
    // The spread is read from the source kind exactly as showBondItem reads its fields. It is used
    // only when a formula text exists.
    val spread = when (val source = bondInfo.source) {
        is TradedBondSource -> source.bond.spread
        is OtcBondSource -> source.bond.spread
        is IssuedBondSource -> source.issue.spread
    }
    val minCoupon = bondInfo.minCoupon
    val maxCoupon = bondInfo.maxCoupon
    val firstFixingDate = bondInfo.fixingDates.firstOrNull()
    // A missing lag counts as 0, which leaves out the "(−n days)" suffix below.
    val lagDays = bondInfo.fixingLagDays ?: 0

    // Past the first fixing date the next one in the list is shown
    val fixingDate = if (isAvailableInBroker && firstFixingDate != null) {
        val couponStartDate = bondInfo.couponStartDate
        // Only SimplePeriod coupons of broker-available bonds get a fixing date. If the coupon
        // starts on the first fixing date, that date is shown; otherwise the second one is. With
        // only one fixing date and a different start day, there is no date, and the fixing row is
        // hidden.
        when (bondInfo.couponType) {
            CouponType.SimplePeriod -> if (!isSameDate(couponStartDate, firstFixingDate)) {
                val dates = bondInfo.fixingDates
                if (dates.size > 1) dates[1] else null
            } else {
                firstFixingDate
            }
            else -> null
        }
    } else {
        null
    }

    // Variable-coupon bonds use the compact renderer and others the full one. A bond without
    // couponFormula gets empty text, which hides the formula row and turns off both spread and
    // ladder display.
    val renderer = if (hasVariableCoupon) {
        FloatingRateFormula.compactRenderer
    } else {
        FloatingRateFormula.fullRenderer
    }
    val formulaText = bondInfo.couponFormula?.describe(renderer = renderer) ?: ""

    val hasRange = isAvailableInBroker && (minCoupon != null || maxCoupon != null)
    val hasFormulaText = formulaText.isNotEmpty()
    // A ladder requires formula text, a variable coupon and broker availability. The spread form
    // requires only formula text and a non-null spread.
    val showVaryingCoupon = hasFormulaText && hasVariableCoupon && isAvailableInBroker
    val showSpread = hasFormulaText && spread != null
    val isSimplePeriod = isAvailableInBroker && bondInfo.couponType == CouponType.SimplePeriod
    val hasFixingDate = fixingDate != null

    // An unformattable spread falls back to a hyphen. This matters only in the spread branch,
    // which already requires a non-null spread.
    val spreadText = formatter.format(spread, PercentFormat(), AdviserUiUtils.currentLocale(context)) ?: "-"

    // The spread branch is checked first. A broker variable-coupon bond with a spread therefore
    // shows "formula + spread", and the ladder icon is still drawn after it because the row below
    // tests showVaryingCoupon on its own.
    val formulaAnnotated = if (showSpread) {
        buildAnnotatedString {
            val baseStyle = TextComposables.baseStyle()
            val outline = MaterialTheme.colorScheme.outline
            val spanStyle = baseStyle.toSpanStyle()
            // For SimplePeriod coupons the formula is prefixed with a sum sign and the coupon_sum
            // caption in the outline colour. This marks the coupon as a sum over the period.
            if (isSimplePeriod) {
                withStyle(spanStyle) {
                    append("∑")
                    append(" ")
                }
                withStyle(spanStyle.copy(color = outline)) {
                    append(context.getString(R.string.coupon_sum))
                    append(" ")
                }
            }
            withStyle(spanStyle) {
                append(formulaText)
                append("\u2009")
                append("+")
                append("\u2009")
                append(spreadText)
            }
        }
    } else if (showVaryingCoupon) {
        // The ladder form ends with a thin-spaced plus and no value. The ladder icon placed right
        // after this label stands for the varying part.
        buildAnnotatedString {
            withStyle(TextComposables.baseStyle().toSpanStyle()) {
                append(formulaText)
                append("\u2009")
                append("+")
                append("\u2009")
            }
        }
    } else {
        buildAnnotatedString {
            withStyle(TextComposables.baseStyle().toSpanStyle()) {
                append(formulaText)
            }
        }
    }

    val minText = formatter.format(minCoupon, PercentFormat(), AdviserUiUtils.currentLocale(context)) ?: "—"
    val maxText = formatter.format(maxCoupon, PercentFormat(), AdviserUiUtils.currentLocale(context)) ?: "—"

    // The range text depends on which limits exist. Both give "[min … max]" with thin spaces
    // around the ellipsis, one gives just that value, and none gives a dash. The row is hidden in
    // the last case anyway, because hasRange is false.
    val rangeAnnotated = if (minCoupon != null && maxCoupon != null) {
        buildAnnotatedString {
            val onSurface = MaterialTheme.colorScheme.onSurface
            withStyle(TextComposables.baseStyle().toSpanStyle().copy(color = onSurface)) {
                append("[")
                append(minText)
                append("\u2009")
                append("…")
                append("\u2009")
                append(maxText)
                append("]")
            }
        }
    } else if (minCoupon != null) {
        buildAnnotatedString {
            val onSurface = MaterialTheme.colorScheme.onSurface
            withStyle(TextComposables.baseStyle().toSpanStyle().copy(color = onSurface)) {
                append(minText)
            }
        }
    } else if (maxCoupon != null) {
        val onSurface = MaterialTheme.colorScheme.onSurface
        val style = TextComposables.baseStyle().toSpanStyle().copy(color = onSurface)
        buildAnnotatedString {
            withStyle(style) {
                append(maxText)
            }
        }
    } else {
        val onSurface = MaterialTheme.colorScheme.onSurface
        val style = TextComposables.baseStyle().toSpanStyle().copy(color = onSurface)
        buildAnnotatedString {
            withStyle(style) {
                append("—")
            }
        }
    }

    // The caption follows the same cases as the range text. Because both limits are handled first,
    // checking max before min cannot clash.
    val rangeLabel = if (minCoupon != null && maxCoupon != null) {
        context.getString(R.string.coupon_range)
    } else if (maxCoupon != null) {
        context.getString(R.string.coupon_max)
    } else if (minCoupon != null) {
        context.getString(R.string.coupon_min)
    } else {
        "—"
    }

    val fixingAnnotated = buildAnnotatedString {
        val baseStyle = TextComposables.baseStyle()
        val outline = MaterialTheme.colorScheme.outline
        // The date uses the same DayMonthYear2 style as the payment date in showBondItem. Without
        // a fixing date the row is not shown, so the dash stays internal.
        val fixingDateText = if (fixingDate != null) {
            dateFormatter.format(fixingDate, DateFormatStyle.DayMonthYear2, AdviserUiUtils.currentLocale(context))
        } else {
            "—"
        }
        val spanStyle = baseStyle.toSpanStyle()
        withStyle(spanStyle) {
            append(fixingDateText)
        }
        // A positive lag adds an outline-coloured suffix with a minus sign. For lagDays 2 the text
        // is the date, then "(−2", a thin space, the plural form that the days resource picks for
        // 2, and ")".
        if (lagDays > 0) {
            withStyle(spanStyle.copy(color = outline)) {
                append(" ")
                append("(")
                append("−")
                append(lagDays.toString())
                append("\u2009")
                append(context.resources.getQuantityString(R.plurals.days, lagDays))
                append(")")
            }
        }
    }

    // Captions sit in the left column and values in the right. Each row appears on both sides
    // under the same condition, which keeps captions and values in matching order.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(modifier = modifier) {
            if (hasFormulaText) {
                TextComposables.caption(context.getString(R.string.coupon_formula), color = MaterialTheme.colorScheme.outline)
            }
            // The 18dp spacer stands in for the extra coupon_ladder caption line that the right
            // column adds under the formula. This keeps the fixing-date and range captions level
            // with their values.
            if (showVaryingCoupon) {
                Spacer(modifier = modifier.height(18.dp))
            }
            if (hasFixingDate) {
                TextComposables.caption(context.getString(R.string.fixing_date), color = MaterialTheme.colorScheme.outline)
            }
            if (hasRange) {
                TextComposables.caption(rangeLabel, color = MaterialTheme.colorScheme.outline)
            }
        }
        Column(modifier = modifier) {
            if (hasFormulaText) {
                if (showVaryingCoupon) {
                    Row(modifier = modifier) {
                        TextComposables.annotatedLabel(formulaAnnotated)
                        Spacer(modifier = modifier.width(4.dp))
                        // The icon sits in an 18dp box, centred at 16dp, so it lines up with the
                        // formula text beside it.
                        Box(modifier = modifier.height(18.dp)) {
                            Icon(
                                painter = painterResource(BondIcon.CouponLadder.resId),
                                contentDescription = "varying coupon",
                                modifier = modifier.height(16.dp).align(Alignment.Center),
                                tint = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                } else {
                    TextComposables.annotatedLabel(formulaAnnotated)
                }
            }
            if (showVaryingCoupon) {
                TextComposables.caption(context.getString(R.string.coupon_ladder), color = MaterialTheme.colorScheme.outline)
            }
            if (hasFixingDate) {
                TextComposables.annotatedLabel(fixingAnnotated)
            }
            if (hasRange) {
                TextComposables.annotatedLabel(rangeAnnotated)
            }
        }
    }
}


/**
 * Issuer nominal in the bond currency, followed by the other currencies of the issuer's nominals.
 */
@Composable
fun showIssuerSeries(issuerInfo: CardIssuerInfo, bondInfo: CardBondInfo?, formatter: PriceFormatter, modifier: Modifier) {
    val currency = bondInfo?.currency
    val baseStyle = TextComposables.baseStyle()
    val context = LocalContext.current
    val spanStyle = baseStyle.toSpanStyle()

    // There are three outcomes. A nominal in the bond currency gives the full line. A currency and
    // nominals without a match, or a failed format, give the label with a dash. Having no currency
    // or no nominals gives the label alone.
    if (currency != null && issuerInfo.nominals.isNotEmpty()) {
        val nominals = issuerInfo.nominals
        // The nominal is matched by currency code against the bond currency. formatMoney is called
        // even when no nominal matched, and the result is used only if both are non-null.
        val nominal = nominals.firstOrNull { it.currencyCode == currency.code }
        val nominalText = formatter.formatMoney(nominal, NominalFormat, AdviserUiUtils.currentLocale(context))
        if (nominal != null && nominalText != null) {
            // The remaining nominals are turned into Currency values. Any value equal to the bond
            // currency is dropped, and the rest are collected into a set, so each distinct
            // remaining value appears once.
            val otherCurrencies = nominals
                .map { Currency(it.currencyCode) }
                .filter { it != currency }
                .toSet()
            val text = buildAnnotatedString {
                val colors = MaterialTheme.colorScheme
                withStyle(spanStyle.copy(color = colors.outline)) {
                    append(context.getString(R.string.issuer_series))
                }
                append(" ")
                withStyle(spanStyle.copy(color = colors.onSurface)) {
                    append(nominalText)
                }
                withStyle(spanStyle.copy(color = colors.onSurface)) {
                    append(" " + currency.symbol)
                }
                if (otherCurrencies.isNotEmpty()) {
                    // The other currencies follow a middle dot and the also_in caption, as symbols
                    // joined with ", ".
                    val otherText = otherCurrencies.joinToString(", ") { it.symbol }
                    withStyle(spanStyle.copy(color = colors.outline)) {
                        append(" · " + context.getString(R.string.also_in) + " ")
                    }
                    withStyle(spanStyle.copy(color = colors.onSurface)) {
                        append(otherText)
                    }
                }
            }
            TextComposables.annotatedLabel(text, modifier = modifier.padding(horizontal = 16.dp))
        } else {
            val text = buildAnnotatedString {
                val colors = MaterialTheme.colorScheme
                withStyle(spanStyle.copy(color = colors.outline)) {
                    append(context.getString(R.string.issuer_series))
                }
                append(" ")
                withStyle(spanStyle.copy(color = colors.onSurface)) {
                    append("—")
                }
            }
            TextComposables.annotatedLabel(text, modifier = modifier.padding(horizontal = 16.dp))
        }
    } else {
        // Without a bond currency or any nominals, only the caption and a trailing space are
        // drawn, with no value.
        val text = buildAnnotatedString {
            withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.outline)) {
                append(context.getString(R.string.issuer_series))
            }
            append(" ")
        }
        TextComposables.annotatedLabel(text, modifier = modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Issuer sector, country with a copyable identifier, and the latest rating with its outlook.
 */
@Composable
fun showIssuerInfo(issuerInfo: CardIssuerInfo, formatter: DateFormatter, modifier: Modifier) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // The text to copy is held as state, and an empty string means there is nothing pending.
    var copiedText by remember { mutableStateOf("") }
    // A click only sets copiedText. The effect, keyed on that value, then puts the text on the
    // clipboard, shows it in a short toast and clears the state. Clearing relaunches the effect,
    // but the empty check makes that second run do nothing.
    LaunchedEffect(copiedText) {
        if (copiedText.isNotEmpty()) {
            clipboardManager.setText(AnnotatedString(copiedText))
            Toast.makeText(context, copiedText, Toast.LENGTH_SHORT).show()
            // The reset is what lets the same identifier be copied again. Without it, a second
            // click would set an identical value and the effect would not rerun.
            copiedText = ""
        }
    }

    val spacing = 16.dp
    Row(modifier = modifier.padding(horizontal = spacing)) {
        val rating = issuerInfo.rating
        // With a rating the weights are 0.35 for the sector, 0.4 for the country and 0.25 for the
        // rating, which sum to 1. Without a rating the country takes 0.65. A missing sector or
        // country simply leaves its share out.
        val infoWeight = if (rating != null) 0.4f else 0.65f

        var sector = issuerInfo.sector
        if (sector != null) {
            // When the first app locale is the sector translation locale, the sector is replaced
            // by its entry in SectorNames.translations. If that entry is missing, the text becomes
            // empty rather than falling back to the original.
            if (AdviserUiUtils.currentLocale(context).first() == AppLocales.sectorTranslationLocale) {
                sector = SectorNames.translations[sector]
            }
            Box(modifier = modifier.weight(0.35f)) {
                TextComposables.TextFieldWithIcons(
                    sector ?: "",
                    modifier = Modifier.padding(end = spacing),
                    maxLines = 3,
                )
            }
        }

        val country = issuerInfo.country
        if (country != null) {
            Column(modifier = modifier.weight(infoWeight)) {
                // The country caption is its name in the current locales followed by its flag.
                TextComposables.caption(country.displayName(AdviserUiUtils.currentLocale(context)) + " " + country.flag)
                val baseStyle = TextComposables.baseStyle()
                val taxId = issuerInfo.taxId
                val label = buildAnnotatedString {
                    val spanStyle = baseStyle.toSpanStyle()
                    withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.outline)) {
                        append(context.getString(R.string.issuer_id))
                    }
                    withStyle(spanStyle.copy(color = MaterialTheme.colorScheme.onSurface)) {
                        append(" " + (taxId ?: "—"))
                    }
                }
                // Only a present identifier is clickable. Both the whole row and the small copy
                // button set copiedText, re-reading issuerInfo.taxId at click time.
                if (taxId != null) {
                    Row(
                        modifier = modifier
                            .wrapContentWidth()
                            .clickable { copiedText = issuerInfo.taxId ?: "" },
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextComposables.annotatedLabel(label)
                        IconButton(
                            onClick = { copiedText = issuerInfo.taxId ?: "" },
                            modifier = Modifier.size(spacing),
                        ) {
                            Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
                        }
                    }
                } else {
                    TextComposables.annotatedLabel(label)
                }
            }
        }

        if (rating != null) {
            val latest = rating.latest
            val outlook = latest.outlook
            Column(modifier = modifier.weight(0.25f)) {
                TextComposables.caption(rating.agencyName, color = rating.color, fontWeight = FontWeight.SemiBold)
                val grade = latest.grade
                if (outlook != null) {
                    Row {
                        TextComposables.caption(grade.label().resolve(context) + " ")
                        Box(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.surfaceContainerHighest, RectangleShape)
                                .padding(horizontal = 2.dp)
                        ) {
                            // The outlook is mapped by position: 0 gives "≈", 1 gives "↗" and 2
                            // gives "↘". Any other ordinal throws NoWhenBranchMatchedException.
                            val arrow = when (outlook.ordinal) {
                                0 -> "≈"
                                1 -> "↗"
                                2 -> "↘"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            TextComposables.caption(arrow)
                        }
                    }
                } else {
                    TextComposables.caption(grade.label().resolve(context))
                }
                // The last caption is the date of the latest rating, in the same day-month-year
                // style used elsewhere on the card.
                TextComposables.caption(
                    formatter.format(latest.date, DateFormatStyle.DayMonthYear2, AdviserUiUtils.currentLocale(context)),
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
    }
}

/**
 * Issuer section: issuer information, a divider and the issuer nominal line.
 */
@Composable
fun showIssuerSection(
    issuerInfo: CardIssuerInfo?,
    bondInfo: CardBondInfo?,
    formatter: PriceFormatter,
    dateFormatter: DateFormatter,
    modifier: Modifier
) {
    // A null issuer draws nothing at all. A null bond is still passed on, and showIssuerSeries
    // then shows its caption without a value.
    if (issuerInfo == null) return
    Column {
        showIssuerInfo(issuerInfo, dateFormatter, modifier)
        HorizontalDivider(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        showIssuerSeries(issuerInfo, bondInfo, formatter, modifier)
    }
}

/**
 * Draws the coupon_ladder text followed by the ladder icon. showBondItem uses it for
 * variable-coupon bonds that have no broker data.
 */
@Composable
fun showCouponLadderHeader(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        TextComposables.TextWithModifier(context.getString(R.string.coupon_ladder))
        Spacer(modifier = modifier.width(4.dp))
        Icon(
            painter = painterResource(BondIcon.CouponLadder.resId),
            contentDescription = "varying coupon icon",
            modifier = modifier.height(16.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

// --- Utilities ---

/**
 * Index of the interval containing [itemIndex], searched by the intervals' start indices.
 */
fun binarySearch(itemIndex: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
    // The intervals must be sorted by startIndex. The result is the last interval starting at or
    // before itemIndex, and an empty vector returns 0. For starts [0, 5, 10] and item 7: middle is
    // 1 with start 5, so low moves to 2; since 7 is below 10, the result is 1. Item 3 instead
    // makes high 0, and the result is 0.
    var high = intervals.size - 1
    var low = 0
    while (low < high) {
        val middle = (high - low) / 2 + low
        val middleValue = intervals[middle].startIndex
        if (middleValue == itemIndex) {
            return middle
        }
        // A start beyond the item excludes the middle and everything after it.
        if (middleValue >= itemIndex) {
            high = middle - 1
            continue
        }
        // After moving low past the middle, the code peeks at the next start. If the item lies
        // before it, the middle interval already contains the item and is returned directly.
        low = middle + 1
        if (itemIndex < intervals[low].startIndex) {
            return middle
        }
    }
    return low
}

fun checkRadix(radix: Int) {
    // require throws IllegalArgumentException for any radix outside 2 to 36, and the message
    // includes the offending value.
    require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
}

/**
 * Compares two chars, optionally ignoring case by comparing their upper-case forms
 * and the lower-case forms of those.
 */
fun Char.equals(other: Char, ignoreCase: Boolean): Boolean {
    // Identical chars match in either mode, and without ignoreCase nothing else does.
    if (this == other) return true
    if (!ignoreCase) return false
    // Both chars are compared by their upper-case forms first, so 'a' and 'A' both become 'A' and
    // match. If those forms differ, their lower-case forms are compared as a second chance, which
    // covers letters whose case mappings do not round-trip.
    val thisUpper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(other)
    return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

/**
 * Returns `true` if this char is a Java whitespace or a Unicode space character.
 */
fun Char.isWhitespace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)
