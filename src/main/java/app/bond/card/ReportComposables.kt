/*
 * Draws a bond payment schedule as a month grid with a legend above it and a summary below it.
 * DateColumns builds one row per year: it turns each month's entry into a ChartItem, picking a
 * fill kind and a colour from the payment amount relative to the monthly maximum, and
 * StatusIndicator then draws that item, adding an X or a diagonal stripe for crossed and divided
 * fills. ItemLegend and DateColumns share the same padding, a 22dp first column and weighted
 * cells, so the month labels sit above the cells. ChartSummary builds the legend from sample
 * StatusIndicator cells and the ValueLabels gradient bar. ExpandableRow and QueryItem are thin
 * wrappers.
 */
package app.bond.card

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.R
import app.bonds.detail.ChartItem
import app.bond.chart.ChartStyles
import app.bond.chart.CrossedFill
import app.bond.chart.DividedFill
import app.bond.chart.EmptyFill
import app.bond.chart.FilledFill
import app.ixmerex.ItemKind
import app.ixmerex.MinMaxAmount
import app.ixmerex.PaymentMonth
import app.bonds.detail.ScheduleMatrixFooterItem
import app.bonds.detail.ScheduleMatrixHeaderItem
import app.bonds.detail.ScheduleMatrixRowItem
import app.bond.ui3.bodyTextStyle
import app.bond.ui3.labelTextStyle
import app.bond.ui3.measureTextWidth
import app.calendar.PaymentNames
import app.composition.AppColorsLocal
import app.currency.DateFormatStyle
import app.currency.DateFormatter
import app.currency.FirstKindDescription
import app.currency.FirstKindLabel
import app.currency.FormatOptions
import app.currency.PriceFormatter
import app.currency.SecondKindDescription
import app.currency.SecondKindLabel
import app.currency.ThirdKindDescription
import app.currency.ThirdKindLabel
import app.locale.appLocale
import app.money.Currency
import app.query.QueryProperties
import app.query.QueryState
import kotlin.math.max

/** One schedule cell: a border or background by fill kind, an optional pattern and an optional centred label. */
@Composable
fun StatusIndicator(item: ChartItem, modifier: Modifier) {
    // The when has no else branch, so every fill kind needs its own branch here before the code
    // compiles.
    val fill = item.kind
    val cellModifier = when (fill) {
        // Only the empty kind is drawn as an outline. The others fill with their colour, using the
        // same 2.5dp corner radius that ValueBar and ThinValueBar clip to, so the pattern lines
        // stay inside the rounded cell.
        EmptyFill -> modifier.border(0.5.dp, AppColorsLocal.current.outline, RoundedCornerShape(2.5.dp))
        is DividedFill -> modifier.background(fill.color, RoundedCornerShape(2.5.dp))
        is CrossedFill -> modifier.background(fill.color, RoundedCornerShape(2.5.dp))
        is FilledFill -> modifier.background(fill.color, RoundedCornerShape(2.5.dp))
    }
    Box(cellModifier) {
        // Crossed fills get an X and divided fills a single diagonal. Filled and empty cells get
        // no pattern.
        if (fill is CrossedFill) {
            ValueBar(Modifier.fillMaxSize())
        } else if (fill is DividedFill) {
            ThinValueBar(Modifier.fillMaxSize())
        }
        // A Box draws later children on top, so the label is drawn over the pattern.
        if (item.label != null) {
            Text(item.label, Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Draws both diagonals in the accent colour. The line ends come from cellSize, which is written by
 * onSizeChanged and read during drawing, so the lines span the cell only once a size has been
 * reported; before that cellSize is IntSize.Zero.
 */
@Composable
fun ValueBar(modifier: Modifier) {
    var cellSize by remember { mutableStateOf(IntSize.Zero) }
    val color = AppColorsLocal.current.accent
    Canvas(modifier.onSizeChanged { cellSize = it }.clip(RoundedCornerShape(2.5.dp))) {
        val width = cellSize.width.toFloat()
        val height = cellSize.height.toFloat()
        drawLine(color, Offset(0f, 0f), Offset(width, height), strokeWidth = 1.dp.toPx())
        drawLine(color, Offset(width, 0f), Offset(0f, height), strokeWidth = 1.dp.toPx())
    }
}

/**
 * Draws one diagonal, from bottom-left to top-right, sized the same way as ValueBar.
 */
@Composable
fun ThinValueBar(modifier: Modifier) {
    var cellSize by remember { mutableStateOf(IntSize.Zero) }
    val color = AppColorsLocal.current.accent
    Canvas(modifier.onSizeChanged { cellSize = it }.clip(RoundedCornerShape(2.5.dp))) {
        val width = cellSize.width.toFloat()
        val height = cellSize.height.toFloat()
        drawLine(color, Offset(0f, height), Offset(width, 0f), strokeWidth = 1.dp.toPx())
    }
}

/**
 * Builds the legend from the footer entries: one label per distinct event kind, in sorted order,
 * then optional entries for extra amounts, maturity, unknown amounts and the amount range.
 */
@Composable
fun ChartSummary(item: ScheduleMatrixFooterItem, formatter: PriceFormatter, modifier: Modifier) {
    val entries = item.entries.values
    val list = entries.asSequence()
        .flatMap { it.events }
        .mapNotNull { it.kind }
        .distinct()
        .sorted()
        .toList()
    // A null currency hides the amount range entirely, both inline and on its own row.
    val currency = item.bondInfo.currency()
    // Null payment amounts are dropped here, but a 0.0 amount stays in the list and turns on the
    // "?" marker.
    val amounts = entries.mapNotNull { it.paymentAmount }
    // Extra amounts are taken only from entries with no Maturity event, so an extra amount in a
    // maturity month does not show the divided-fill legend entry.
    val nonMaturity = entries.filter { entry -> !entry.events.map { it.kind }.contains(ItemKind.Maturity) }
    val extraAmounts = nonMaturity.mapNotNull { it.extraAmount }
    val hasUnknownAmount = amounts.contains(0.0)
    val hasMaturity = list.contains(ItemKind.Maturity)
    val hasNonZero = extraAmounts.any { it > 0.0 }
    val minMax = item.minMaxMonthlyAmount
    // With every kind in the legend the amount range no longer fits and gets a row of its own.
    val amountOnOwnRow = if (minMax != null && currency != null && hasNonZero) {
        // This check matters only when the divided-fill entry is shown too. For example, if the
        // events cover every ItemKind and some non-maturity entry has an extra amount above zero,
        // the range moves below.
        list.toSet().size == ItemKind.entries.size
    } else {
        false
    }
    // Maturity is taken out of the per-kind labels because MaturityLabel shows it with a crossed
    // sample cell instead.
    val allMonths = list.toMutableList()
    allMonths.remove(ItemKind.Maturity)
    Box(modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 16.dp)) {
        Column(Modifier) {
            Row(
                Modifier.fillMaxWidth().height(18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Spacers go only between kind labels. Each later optional entry always adds its
                // own leading 16dp spacer, even when no kind label comes before it.
                for (index in 0 until allMonths.size) {
                    if (index > 0) {
                        Spacer(Modifier.width(16.dp))
                    }
                    ValueLabelRow(allMonths[index], Modifier.fillMaxHeight())
                }
                if (hasNonZero) {
                    Spacer(Modifier.width(16.dp))
                    NoDataMessage(Modifier.fillMaxHeight())
                }
                if (hasMaturity) {
                    Spacer(Modifier.width(16.dp))
                    MaturityLabel(Modifier.fillMaxHeight())
                }
                if (hasUnknownAmount) {
                    Spacer(Modifier.width(16.dp))
                    UnknownMarker(Modifier.fillMaxHeight())
                }
                // Without the second row, the amount range closes the first row, after all the
                // other entries.
                if (!amountOnOwnRow && minMax != null && currency != null) {
                    Spacer(Modifier.width(16.dp))
                    ValueLabels(
                        minMax = minMax,
                        currency = currency,
                        formatter = formatter,
                        modifier = Modifier.fillMaxHeight(),
                    )
                }
            }
            // Holds the range alone, 12dp below the first row and at the same 18dp height.
            if (amountOnOwnRow && minMax != null && currency != null) {
                Spacer(Modifier.height(12.dp))
                Row(
                    Modifier.fillMaxWidth().height(18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ValueLabels(
                        minMax = minMax,
                        currency = currency,
                        formatter = formatter,
                        modifier = Modifier.fillMaxHeight(),
                    )
                }
            }
        }
    }
}

/**
 * Draws the header row of month abbreviations. Its 16dp side padding, 22dp blank first column, 2dp
 * spacing and weight(1f) cells match DateColumns, so each label sits over its column.
 */
@Composable
fun ItemLegend(item: ScheduleMatrixHeaderItem, modifier: Modifier) {
    val context = LocalContext.current
    Row(
        modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // This blank Text takes the place of the year column in DateColumns.
        Text(" ", Modifier.width(22.dp), color = AppColorsLocal.current.text)
        for (col in item.monthColumns) {
            // monthIndex indexes the abbreviation array for the app locale, so it must be a valid
            // index into that array.
            val name = PaymentNames.forLocale(appLocale(context)).monthAbbreviations[col.monthIndex]
            Text(
                name,
                Modifier.weight(1f),
                color = AppColorsLocal.current.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
            )
        }
    }
}

/**
 * Legend entry for divided cells: a 13dp DividedFill sample in the gradient's end colour.
 * DateColumns uses divided cells for months with an extra amount above zero.
 */
@Composable
fun NoDataMessage(modifier: Modifier) {
    val context = LocalContext.current
    val range = ChartStyles.gradient.range
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Bottom) {
        StatusIndicator(ChartItem(DividedFill(range.end)), Modifier.size(13.dp))
        Text(context.getString(R.string.remote_no_data), color = AppColorsLocal.current.text)
    }
}

/**
 * The minimum is clamped to at least 0 and formatted without a currency; the maximum is clamped to
 * at least 0.01 and formatted with the currency. For example, min -5 and max 0 show "0" and 0.01.
 * The equality checks below use the raw values, not the clamped ones.
 */
@Composable
fun ValueLabels(minMax: MinMaxAmount, currency: Currency, formatter: PriceFormatter, modifier: Modifier) {
    val context = LocalContext.current
    val minText = formatter.format(max(minMax.min, 0.0), FormatOptions(null), appLocale(context))
    val maxValue = minMax.max
    val maxText = formatter.format(max(maxValue, 0.01), FormatOptions(currency), appLocale(context))
    val minValue = minMax.min
    // Wide enough for both labels, but never narrower than 120dp when a range is shown.
    val boxModifier = if (minValue == maxValue) {
        // Example for a range: labels 40dp and 50dp wide give 102dp, which is raised to 120dp. A
        // single value gets only its own width plus 6dp.
        modifier.width(measureTextWidth(maxText ?: "", bodyTextStyle()) + 6.dp)
    } else {
        val minWidth = measureTextWidth(minText ?: "", bodyTextStyle())
        val totalWidth = measureTextWidth(maxText ?: "", bodyTextStyle()) + minWidth + 12.dp
        modifier.width(totalWidth.coerceAtLeast(120.dp))
    }
    Box(boxModifier) {
        val gradient = ChartStyles.gradient
        // With no range, the bar is one solid colour. Otherwise it runs across the same gradient
        // that DateColumns samples by amount over maximum.
        val brush = if (minValue == maxValue) {
            Brush.horizontalGradient(listOf(gradient.range.end, gradient.range.end))
        } else {
            Brush.horizontalGradient(listOf(gradient.range.start, gradient.range.end))
        }
        // A 2dp bar along the top of the Box. Both labels are aligned to the bottom, under it.
        Canvas(Modifier.fillMaxWidth().height(2.dp).clip(RoundedCornerShape(1.dp))) {
            drawRect(brush)
        }
        if (minValue != maxValue) {
            Text(
                minText ?: "",
                Modifier.align(Alignment.BottomStart),
                color = AppColorsLocal.current.text,
            )
        }
        // When the Box is too narrow, the maximum label is cut with an ellipsis. It shows alone
        // when min equals max.
        Text(
            maxText ?: "",
            Modifier.align(Alignment.BottomEnd),
            color = AppColorsLocal.current.text,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Legend entry for crossed cells, which DateColumns uses for the maturity month when that month
 * has an amount above zero.
 */
@Composable
fun MaturityLabel(modifier: Modifier) {
    val context = LocalContext.current
    val range = ChartStyles.gradient.range
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Bottom) {
        StatusIndicator(ChartItem(CrossedFill(range.end)), Modifier.size(13.dp))
        Text(context.getString(R.string.maturity_legend), color = AppColorsLocal.current.text)
    }
}

/**
 * Maps a kind to its label and description by ordinal. Any ordinal above 2 throws
 * NoWhenBranchMatchedException, so a new kind needs a branch here and in DateColumns.
 */
@Composable
fun ValueLabelRow(kind: ItemKind, modifier: Modifier) {
    val context = LocalContext.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Bottom) {
        val title = when (kind.ordinal) {
            0 -> FirstKindLabel
            1 -> SecondKindLabel
            2 -> ThirdKindLabel
            else -> throw NoWhenBranchMatchedException()
        }
        Text(title.resolve(context))
        val description = when (kind.ordinal) {
            0 -> FirstKindDescription
            1 -> SecondKindDescription
            2 -> ThirdKindDescription
            else -> throw NoWhenBranchMatchedException()
        }
        Text(description.resolve(context), color = AppColorsLocal.current.text)
    }
}

/**
 * A 6x2dp bar in the placeholder colour with "?" beneath it. DateColumns fills zero-amount cells
 * with the same placeholder colour.
 */
@Composable
fun UnknownMarker(modifier: Modifier) {
    Box(modifier) {
        val color = AppColorsLocal.current.placeholder
        Canvas(Modifier.height(2.dp).width(6.dp).clip(RoundedCornerShape(1.dp))) {
            drawRect(color)
        }
        Text("?", Modifier.align(Alignment.BottomCenter), color = AppColorsLocal.current.text)
    }
}

/**
 * Draws one year row: the year in a 22dp column, then one weighted cell per month column, each
 * cell a StatusIndicator.
 */
@Composable
fun DateColumns(item: ScheduleMatrixRowItem, dateFormatter: DateFormatter, modifier: Modifier) {
    Row(
        modifier.padding(horizontal = 16.dp, vertical = 1.dp).height(20.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val yearRow = item.yearRow
        Text(yearRow.year, Modifier.width(22.dp), color = AppColorsLocal.current.text)
        for (col in item.monthColumns) {
            // The month name and year together form the entries key. The same key is parsed into a
            // date to test it against the start and end dates.
            val month = PaymentMonth(col.month + " " + yearRow.year)
            val date = dateFormatter.parse(month.monthStart, DateFormatStyle.DayMonthYear2)
            val startDate = item.startDate
            val endDate = item.endDate
            // If the date fails to parse or either bound is null, the cell is transparent. Range
            // example: start March 2020 and end June 2023 reject February 2020 (same year, 2 < 3)
            // and July 2023, and accept every month of 2021.
            if (date != null && startDate != null && endDate != null) {
                // Only months between the start and the end date get a cell of their own.
                if ((if (date.year == startDate.year) date.month >= startDate.month else date.year > startDate.year) &&
                    (if (date.year == endDate.year) date.month <= endDate.month else date.year < endDate.year)
                ) {
                    // With no monthly maximum, maxAmount is 0.0, which sends every entry to the
                    // placeholder fill below.
                    val maxAmount = item.minMaxMonthlyAmount?.max ?: 0.0
                    val gradient = ChartStyles.gradient
                    val maturityDate = item.maturityDate
                    // The maturity month matches on year and month only; the day is ignored.
                    val isMaturityMonth = maturityDate != null &&
                        maturityDate.year == date.year &&
                        maturityDate.month == date.month
                    val entries = item.entries
                    val emptyColor = AppColorsLocal.current.placeholder
                    // A missing key and a key mapped to null both give an outlined EmptyFill. Only
                    // a present entry is coloured.
                    val cell = if (entries.keys.contains(month)) {
                        val entry = entries[month]
                        if (entry == null) {
                            ChartItem(EmptyFill)
                        } else {
                            // Null amounts count as zero, so they take the placeholder branch or
                            // skip the divided fill.
                            val amount = entry.paymentAmount ?: 0.0
                            val extraAmount = entry.extraAmount ?: 0.0
                            val context: Context = LocalContext.current
                            val separatorColor = AppColorsLocal.current.text
                            // Events with a null kind and labels that resolve to empty strings are
                            // dropped. The rest are joined with "/" in the text colour, so labels
                            // "A" and "B" read "A/B".
                            val labels = entry.events.mapNotNull { event ->
                                event.kind?.let { kind ->
                                    val title = when (kind.ordinal) {
                                        0 -> FirstKindLabel
                                        1 -> SecondKindLabel
                                        2 -> ThirdKindLabel
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    title.resolve(context)
                                }
                            }.filter { it.isNotEmpty() }
                            val labelStyle = labelTextStyle()
                            val label = buildAnnotatedString {
                                for (index in 0 until labels.size) {
                                    if (index > 0) {
                                        withStyle(labelStyle.toSpanStyle().copy(color = separatorColor)) {
                                            append("/")
                                        }
                                    }
                                    withStyle(labelStyle.toSpanStyle()) {
                                        append(labels[index])
                                    }
                                }
                            }
                            // Example: amount 50 with maximum 200 samples colorAt(0.25), falling
                            // back to the range start on null. The maturity X takes precedence
                            // over the divided stripe, which takes precedence over a plain fill. A
                            // zero amount gets a placeholder fill, even in the maturity month.
                            if (amount > 0.0 && maxAmount > 0.0) {
                                val color = gradient.colorAt(amount / maxAmount) ?: gradient.range.start
                                when {
                                    isMaturityMonth -> ChartItem(CrossedFill(color), label)
                                    extraAmount > 0.0 -> ChartItem(DividedFill(color), label)
                                    else -> ChartItem(FilledFill(color), label)
                                }
                            } else {
                                ChartItem(FilledFill(emptyColor), label)
                            }
                        }
                    } else {
                        ChartItem(EmptyFill)
                    }
                    // weight(1f) gives every month column the same width as its header label in
                    // ItemLegend.
                    StatusIndicator(cell, Modifier.weight(1f).fillMaxHeight())
                } else {
                    // Out-of-range months still take a weighted transparent slot, so the later
                    // columns stay under their headers.
                    StatusIndicator(
                        ChartItem(FilledFill(Color.Transparent)),
                        Modifier.weight(1f).fillMaxHeight(),
                    )
                }
            } else {
                StatusIndicator(
                    ChartItem(FilledFill(Color.Transparent)),
                    Modifier.weight(1f).fillMaxHeight(),
                )
            }
        }
    }
}

/** Horizontal pager; padding, page size, spacing, alignment, fling and nested scrolling keep their defaults. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExpandableRow(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: SnapFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    pageNestedScrollConnection: NestedScrollConnection = remember(state) {
        // Keyed on state, so a new connection is created only when a different pager state is
        // passed in.
        PagerDefaults.pageNestedScrollConnection(Orientation.Horizontal)
    },
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    // Passes every argument to HorizontalPager unchanged.
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        pageNestedScrollConnection = pageNestedScrollConnection,
        pageContent = pageContent,
    )
}

/**
 * Wraps content in ContentContainer and a Box that carries the modifier. The properties argument
 * is passed in but not read here.
 */
@Composable
fun QueryItem(
    query: QueryState,
    modifier: Modifier,
    properties: QueryProperties,
    content: @Composable (QueryState) -> Unit,
) {
    // Wrapping the query in rememberUpdatedState means content always receives the query passed on
    // the latest recomposition.
    val currentQuery by rememberUpdatedState(query)
    ContentContainer {
        Box(modifier) {
            content(currentQuery)
        }
    }
}
