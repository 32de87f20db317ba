/*
 * Renders a bond card in Compose: a scrolling list of card items, and a market row of value
 * columns with an accrued-coupon line under it. Every value column follows the same path. It
 * derives a pricing context from the card options and asks the bond's analytics whether they hold
 * the value. Unless the analytics are reported unavailable, it shows the analytics value in the
 * primary colour, plus a comparison value in the secondary colour when comparison values exist.
 * Otherwise it shows the matching static field from the bond source, and a null result becomes
 * "—". Two small helpers wrap a regex search result and attach a click element only when enabled.
 */
package app.bond.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R
import app.bond.analytics.hasComparisonValues
import app.bond.analytics.isAnalyticsUnavailable
import app.bond.analytics.pricingContext
import app.bond.chart.BondChartViewState
import app.bond.chart.MatrixViewMode
import app.bond.chart.TableViewMode
import app.bond.chart.TransformCollector
import bond.model.IxmeRexOptions
import bond.model.BrokerType
import app.bond.model.CallPutTarget
import app.bond.model.DurationType
import app.bond.model.ValuationMode
import app.bond.model.ValuationType
import app.bond.model.YieldCalcType
import app.bond.model.YieldMethod
import app.search.IssuedBondSource
import app.search.ListedBondSource
import app.search.OtcBondSource
import app.bond.ui.colors.PrimaryValueColor
import app.bond.ui.colors.SecondaryValueColor
import app.bond.ui.theme.LocalAppColors
import app.ixmerex.IxmeRexViewState
import app.ixmerex.CardBondInfo
import app.bonds.detail.AmountInListItem
import app.bonds.detail.BondChartItem
import app.bonds.detail.BondCouponItem
import app.bonds.detail.BondMarketItem
import app.bonds.detail.BondNameItem
import app.bonds.detail.BondProspectItem
import app.bonds.detail.BondRatingsItem
import app.bonds.detail.ChartItem
import app.bonds.detail.DividerItem
import app.bonds.detail.FooterItem
import app.bonds.detail.ScheduleFutureRecordItem
import app.bonds.detail.ScheduleHeaderItem
import app.bonds.detail.ScheduleLazyColumnContent
import app.bonds.detail.ScheduleMatrixFooterItem
import app.bonds.detail.ScheduleMatrixHeaderItem
import app.bonds.detail.ScheduleMatrixRowItem
import app.bonds.detail.SchedulePastRecordItem
import app.bonds.detail.ScheduleTableEmptyItem
import app.bonds.detail.ScheduleTableHeaderItem
import app.currency.DateFormatter
import app.currency.NumberFormatter
import app.currency.ValueKind
import app.locale.currentLocale
import app.regex.MatchHolder
import app.scroll.Identifier
import app.scroll.ScrollHolder
import app.text.TextConstraints
import app.ui.text.annotatedLabel
import app.ui.text.renderText
import app.ui.text.renderValueText
import app.ui.text.smallTextStyle
import java.util.regex.Matcher

/**
 * Renders the single-line accrued-coupon label: a secondary-coloured caption followed by the
 * primary-coloured value, built as one annotated string.
 */
@Composable
fun showPriceRow(
    bondInfo: CardBondInfo,
    formatter: NumberFormatter,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Only OTC and listed sources carry an accrued coupon, so an issued bond passes null to the
    // formatter.
    val accruedCoupon = when (val source = bondInfo.source) {
        is OtcBondSource -> source.bond.accruedCoupon
        is ListedBondSource -> source.bond.accruedCoupon
        is IssuedBondSource -> null
    }
    // The elvis operator supplies the dash whenever the formatter returns null, so the label never
    // shows an empty value.
    val accruedText = formatter.formatOrDash(accruedCoupon, ValueKind.Accrued, context.currentLocale()) ?: "—"
    annotatedLabel(
        buildAnnotatedString {
            // Both spans use the same small text style, so the caption and the value keep one size
            // and differ only in colour.
            val small = smallTextStyle()
            withStyle(small.toSpanStyle().copy(color = LocalAppColors.current.textSecondary)) {
                // The trailing space separates the caption from the value, because both are
                // appended into one string.
                append(stringResource(R.string.bond_card_accrued) + " ")
            }
            withStyle(small.toSpanStyle().copy(color = LocalAppColors.current.textPrimary)) {
                append(accruedText)
            }
        },
    )
}

/**
 * Duration column for non-callable bonds. It shows the analytics duration for the chosen duration
 * type and an optional comparison duration, or else the duration stored on the bond source.
 */
@Composable
fun showYieldOptionRow(
    bondInfo: CardBondInfo,
    cardOptions: IxmeRexOptions,
    formatter: NumberFormatter,
    modifier: Modifier = Modifier,
) {
    val ctx = pricingContext(cardOptions)
    val durationType = cardOptions.durationType
    // Maps the option's duration type one to one onto the analytics method, so Modified reads
    // modified duration and Macaulay reads Macaulay duration from the analytics.
    val method = when (durationType) {
        DurationType.Modified -> YieldMethod.Modified
        DurationType.Macaulay -> YieldMethod.Macaulay
    }
    val analytics = bondInfo.analytics
    // Comparing with true turns null analytics into false rather than a nullable Boolean.
    val hasCalc = analytics?.hasDuration(method, ctx) == true
    val unavailable = isAnalyticsUnavailable(analytics)
    val showSpread = hasComparisonValues(analytics)
    // Analytics values (or dashes) are shown unless the analytics are marked unavailable.
    val showAnalytics = hasCalc || !unavailable
    val context = LocalContext.current
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        renderText(stringResource(R.string.bond_card_duration), color = LocalAppColors.current.textSecondary)
        if (showAnalytics) {
            val yieldSimpleText = formatter.formatOrDash(
                analytics?.duration(method, ctx),
                ValueKind.Duration,
                context.currentLocale(),
            ) ?: "—"
            renderValueText(yieldSimpleText, color = PrimaryValueColor, fontWeight = FontWeight.Medium)
            // The second value appears only when comparison values exist. It is drawn in the
            // secondary colour beneath the primary value, so it lines up with the spread label in
            // the call/put header.
            if (showSpread) {
                val yieldMaturityText = formatter.formatOrDash(
                    analytics?.comparisonDuration(method, ctx),
                    ValueKind.Duration,
                    context.currentLocale(),
                )
                renderValueText(yieldMaturityText ?: "—", color = SecondaryValueColor, fontWeight = FontWeight.Medium)
            }
        } else {
            // Fall back to the duration stored on the bond itself.
            val staticDuration = when (durationType) {
                // Modified reads the source's modifiedDuration field, and Macaulay reads its plain
                // duration field. All three source types expose both fields.
                DurationType.Modified -> when (val source = bondInfo.source) {
                    is OtcBondSource -> source.bond.modifiedDuration
                    is ListedBondSource -> source.bond.modifiedDuration
                    is IssuedBondSource -> source.bond.modifiedDuration
                }
                DurationType.Macaulay -> when (val source = bondInfo.source) {
                    is OtcBondSource -> source.bond.duration
                    is ListedBondSource -> source.bond.duration
                    is IssuedBondSource -> source.bond.duration
                }
            }
            val durationText = formatter.formatOrDash(staticDuration, ValueKind.Duration, context.currentLocale())
            // Unlike the analytics branch, no colour is passed here, so the static value uses
            // renderValueText's default colour.
            renderValueText(durationText ?: "—", fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Builds the card's items in display order and hands them to ScheduleLazyColumnContent, which
 * supplies the LazyColumn content. The order is: an optional amount item, name, market, chart,
 * prospect, ratings, divider, coupon, divider, schedule header, the schedule body for the current
 * view mode, and a footer.
 */
@Composable
fun showCardList(
    bondInfo: CardBondInfo,
    cardOptions: IxmeRexOptions,
    scheduleState: IxmeRexViewState,
    onCardAction: (Any) -> Unit,
    formatter: NumberFormatter,
    dateFormatter: DateFormatter,
    settingBondChartState: TransformCollector,
    bondChartState: BondChartViewState,
    useBroker: Boolean,
    selectedBroker: BrokerType,
    modifier: Modifier,
) {
    val items = ArrayList<ChartItem>()
    // A null amount counts as having no quantity or price, so no amount item is added.
    val hasAmounts = bondInfo.amount?.hasQuantityOrPrice() ?: false
    if (hasAmounts) {
        items.add(AmountInListItem(bondInfo))
    }
    // The name item opens the list when there is no amount item above it.
    val isFirst = !hasAmounts
    val language = scheduleState.language

    items.addAll(
        listOf(
            BondNameItem(bondInfo, isFirst, language),
            BondMarketItem(bondInfo),
            BondChartItem,
            BondProspectItem(bondInfo),
            BondRatingsItem(bondInfo, scheduleState.ratings),
            DividerItem(),
            BondCouponItem(bondInfo, scheduleState.coupon),
            DividerItem(),
        ),
    )
    val schedule = bondInfo.schedule

    val scheduleView = scheduleState.scheduleView
    items.add(ScheduleHeaderItem(bondInfo, scheduleView))
    // MatrixViewMode is matched by equality as a single value. TableViewMode is matched with is
    // because its instance carries the showPast flag read below.
    when (val mode = scheduleView.mode) {
        MatrixViewMode -> {
            val matrix = schedule.matrix
            val values = matrix.values
            // An empty value set produces one empty-table item, with no matrix header, rows or
            // footer.
            if (!values.isEmpty()) {
                val columns = matrix.columns
                items.add(ScheduleMatrixHeaderItem(columns))
                // Adds one row item per matrix row. Each row item gets the full columns, values,
                // start, end and current dates and the totals, so it can render on its own.
                for (row in matrix.rows) {
                    items.add(
                        ScheduleMatrixRowItem(
                            row,
                            columns,
                            values,
                            matrix.startDate,
                            matrix.endDate,
                            matrix.currentDate,
                            matrix.totals,
                        ),
                    )
                }
                // The matrix footer follows the last row and receives the same values and totals
                // as the rows.
                items.add(ScheduleMatrixFooterItem(bondInfo, values, matrix.totals))
            } else {
                items.add(ScheduleTableEmptyItem())
            }
        }
        is TableViewMode -> {
            val showPastCoupons = mode.showPast
            val table = schedule.table
            if (table.hasData) {
                // Past items are built even when past coupons are hidden, because the table header
                // needs to know whether any past entries exist.
                val pastItems = table.pastEntries.map { record -> SchedulePastRecordItem(record) }
                // Only the last future record gets true. For example, three future entries get the
                // flags false, false, true.
                val futureItems = table.futureEntries.mapIndexed { index, record ->
                    ScheduleFutureRecordItem(record, index == table.futureEntries.lastIndex)
                }
                // The header receives two flags: whether past entries exist and whether they are
                // currently shown.
                items.add(ScheduleTableHeaderItem(bondInfo, !pastItems.isEmpty(), showPastCoupons))
                // Past records go before the future records, and only when the view mode asks for
                // them.
                if (showPastCoupons) {
                    items.addAll(pastItems)
                }
                items.addAll(futureItems)
            } else {
                items.add(ScheduleTableEmptyItem())
            }
        }
    }
    if (!items.isEmpty()) {
        // FooterItem(64) becomes the last entry in the list.
        items.add(FooterItem(64))
    }
    val background = LocalAppColors.current.cardBackground
    // The items list is a new ArrayList on every composition. remember compares keys with equals,
    // and for a list that compares the elements, so the content lambda is reused only when the
    // item sequence and every other key compare equal.
    val content = remember(
        items,
        background,
        useBroker,
        selectedBroker,
        onCardAction,
        cardOptions,
        formatter,
        dateFormatter,
        settingBondChartState,
        bondChartState,
        bondInfo,
    ) {
        ScheduleLazyColumnContent(
            items,
            12.dp,
            background,
            useBroker,
            selectedBroker,
            onCardAction,
            cardOptions,
            formatter,
            dateFormatter,
            settingBondChartState,
            bondChartState,
            bondInfo,
        )
    }
    // The content padding is 8dp at the start and end and 4dp at the top, with none at the bottom.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 4.dp,
            end = 8.dp,
        ),
        content = content,
    )
}

/**
 * Left-hand label column of the market row. It shows the call/put label and, when comparison
 * values exist, a spread label, each aligned with the value lines in the neighbouring columns.
 */
@Composable
fun showCallPutHeader(
    bondInfo: CardBondInfo,
    cardOptions: IxmeRexOptions,
    modifier: Modifier = Modifier,
) {
    val ctx = pricingContext(cardOptions)
    val method = when (cardOptions.durationType) {
        DurationType.Modified -> YieldMethod.Modified
        DurationType.Macaulay -> YieldMethod.Macaulay
    }
    val analytics = bondInfo.analytics
    val hasDuration = analytics?.hasDuration(method, ctx) == true
    val hasPremium = analytics?.hasPremium(ctx) == true
    val hasYield = analytics?.hasYield(ctx) == true
    val unavailable = isAnalyticsUnavailable(analytics)
    val showSpread = hasComparisonValues(analytics)
    // The column is drawn if any analytics value is present or the analytics are not reported
    // unavailable. For example, unavailable analytics with no premium, duration or yield omit the
    // column entirely.
    val hasCalc = hasPremium || hasDuration || hasYield || !unavailable
    val context = LocalContext.current
    if (hasCalc) {
        Column(modifier = modifier) {
            // The blank first line takes the place of the caption row in the value columns, so the
            // labels below line up with the value rows.
            renderText(" ")

            val callPutLabel = context.getString(R.string.bond_card_call_put)
            renderText(
                callPutLabel,
                modifier = modifier.height(26.dp).wrapContentHeight(Alignment.Bottom).padding(bottom = 3.dp),
                color = PrimaryValueColor,
            )
            // The spread label appears under the same condition as the secondary value lines in
            // the other columns, so the rows stay paired.
            if (showSpread) {
                val spreadLabel = context.getString(R.string.bond_card_call_put_spread)
                renderText(
                    spreadLabel,
                    modifier = modifier.height(26.dp).wrapContentHeight(Alignment.Bottom).padding(bottom = 3.dp),
                    color = SecondaryValueColor,
                )
            }
        }
    }
}

/**
 * Market row of the card: an evenly spaced Row of the label column and value columns, followed by
 * an 8dp gap and the accrued-coupon line.
 */
@Composable
fun showCardItem(
    item: BondMarketItem,
    cardOptions: IxmeRexOptions,
    formatter: NumberFormatter,
    modifier: Modifier,
) {
    val bondInfo = item.bondInfo
    val isCallableDisplay = bondInfo.isCallable()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            showCallPutHeader(bondInfo, cardOptions)
            showPercentValues(bondInfo, cardOptions, formatter)
            showYieldValues(bondInfo, cardOptions, formatter)
            showSpreadValues(bondInfo, cardOptions, formatter)
            // Callable bonds get the option-adjusted duration column. All other bonds get the
            // plain duration column.
            if (isCallableDisplay) {
                showOptionSettingValues(bondInfo, cardOptions, formatter)
            } else {
                showYieldOptionRow(bondInfo, cardOptions, formatter)
            }
        }
        Spacer(Modifier.height(8.dp))
        showPriceRow(bondInfo, formatter)
    }
}

/**
 * Option-adjusted duration column. It shows the analytics adjusted duration for the chosen
 * valuation mode and an optional comparison value, or else the bond's own adjusted duration.
 */
@Composable
fun showOptionSettingValues(
    bondInfo: CardBondInfo,
    cardOptions: IxmeRexOptions,
    formatter: NumberFormatter,
    modifier: Modifier = Modifier,
) {
    // The variable named method holds the pricing context, which is passed to every analytics
    // query below.
    val method = pricingContext(cardOptions)
    val valuationType = cardOptions.valuationType
    // Maps the valuation type one to one onto the analytics valuation mode.
    val valuationMode = when (valuationType) {
        ValuationType.Default -> ValuationMode.Default
        ValuationType.Effective -> ValuationMode.Effective
    }
    val analytics = bondInfo.analytics
    val hasValuation = analytics?.hasAdjustedDuration(valuationMode, method) == true
    val unavailable = isAnalyticsUnavailable(analytics)
    val showSpread = hasComparisonValues(analytics)
    // As in the other columns, the analytics branch runs whenever the analytics are not reported
    // unavailable, even if the adjusted duration itself is missing, and then shows a dash.
    val hasAnalyticsPlaceholder = hasValuation || !unavailable
    val context = LocalContext.current
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        renderText(stringResource(R.string.bond_card_option_duration), color = LocalAppColors.current.textSecondary)
        if (hasAnalyticsPlaceholder) {
            val warningText = formatter.formatOrDash(
                analytics?.adjustedDuration(valuationMode, method),
                ValueKind.Option,
                context.currentLocale(),
            ) ?: "—"
            renderValueText(warningText, color = PrimaryValueColor, fontWeight = FontWeight.Medium)
            if (showSpread) {
                val percentageText = formatter.formatOrDash(
                    analytics?.comparisonAdjustedDuration(valuationMode, method),
                    ValueKind.Option,
                    context.currentLocale(),
                )
                renderValueText(percentageText ?: "—", color = SecondaryValueColor, fontWeight = FontWeight.Medium)
            }
        } else {
            val fallbackValue = when (valuationType) {
                ValuationType.Default -> bondInfo.adjustedDuration()
                ValuationType.Effective -> bondInfo.adjustedDuration()
            }
            val fallbackText = formatter.formatOrDash(fallbackValue, ValueKind.Option, context.currentLocale())
            renderValueText(fallbackText ?: "—", fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Percent column. It shows the analytics premium and an optional comparison premium, or else the
 * bond's coupon.
 */
@Composable
fun showPercentValues(
    bondInfo: CardBondInfo,
    cardOptions: IxmeRexOptions,
    formatter: NumberFormatter,
    modifier: Modifier = Modifier,
) {
    val method = pricingContext(cardOptions)
    val analytics = bondInfo.analytics
    val hasPremium = analytics?.hasPremium(method) == true
    val unavailable = isAnalyticsUnavailable(analytics)
    // Despite its name, this flag holds the comparison-values check and controls only the
    // secondary premium line.
    val hasMaturityYield = hasComparisonValues(analytics)
    val hasPremiumPlaceholder = hasPremium || !unavailable
    val context = LocalContext.current
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        // The caption is the localised string plus " %", so the unit appears in the caption and
        // not in each value.
        renderText(
            context.getString(R.string.bond_card_percent) + " %",
            color = LocalAppColors.current.textSecondary,
        )
        if (hasPremiumPlaceholder) {
            val premiumText = formatter.formatOrDash(
                analytics?.premium(method),
                ValueKind.Percent,
                context.currentLocale(),
            ) ?: "—"
            renderValueText(premiumText, color = PrimaryValueColor, fontWeight = FontWeight.Medium)
            if (hasMaturityYield) {
                val maturityYieldText = formatter.formatOrDash(
                    analytics?.comparisonPremium(method),
                    ValueKind.Percent,
                    context.currentLocale(),
                )
                renderValueText(maturityYieldText ?: "—", color = SecondaryValueColor, fontWeight = FontWeight.Medium)
            }
        } else {
            // The fallback shows the coupon field, and every source type exposes it.
            val coupon = when (val source = bondInfo.source) {
                is OtcBondSource -> source.bond.coupon
                is ListedBondSource -> source.bond.coupon
                is IssuedBondSource -> source.bond.coupon
            }
            val couponText = formatter.formatOrDash(coupon, ValueKind.Percent, context.currentLocale())
            renderValueText(couponText ?: "—", fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Spread column. It shows the analytics spread and an optional comparison spread, or else the
 * spread stored on the bond source.
 */
@Composable
fun showSpreadValues(
    bondInfo: CardBondInfo,
    cardOptions: IxmeRexOptions,
    formatter: NumberFormatter,
    modifier: Modifier = Modifier,
) {
    val method = pricingContext(cardOptions)
    val analytics = bondInfo.analytics
    val hasAskNearTerm = analytics?.hasSpread(method) == true
    val unavailable = isAnalyticsUnavailable(analytics)
    // This flag holds the comparison-values check and controls only the secondary spread line.
    val hasBidNearTerm = hasComparisonValues(analytics)
    val hasAskNearTermPlaceholder = hasAskNearTerm || !unavailable
    val context = LocalContext.current
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        val spreadLabel = context.getString(R.string.bond_card_spread)
        renderText(spreadLabel, color = LocalAppColors.current.textSecondary)
        if (hasAskNearTermPlaceholder) {
            val askNearTerm = formatter.formatOrDash(
                analytics?.spread(method),
                ValueKind.Spread,
                context.currentLocale(),
            ) ?: "—"
            renderValueText(askNearTerm, color = PrimaryValueColor, fontWeight = FontWeight.Medium)
            if (hasBidNearTerm) {
                val bidNearTerm = formatter.formatOrDash(
                    analytics?.comparisonSpread(method),
                    ValueKind.Spread,
                    context.currentLocale(),
                )
                renderValueText(bidNearTerm ?: "—", color = SecondaryValueColor, fontWeight = FontWeight.Medium)
            }
        } else {
            // The fallback reads the static spread, and every source type exposes it.
            val spread = when (val source = bondInfo.source) {
                is OtcBondSource -> source.bond.spread
                is ListedBondSource -> source.bond.spread
                is IssuedBondSource -> source.bond.spread
            }
            val spreadText = formatter.formatOrDash(spread, ValueKind.Spread, context.currentLocale())
            renderValueText(spreadText ?: "—", fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Yield column. Its caption and value both depend on the card's yield calculation type and on
 * which kind of date the analytics target.
 */
@Composable
fun showYieldValues(
    bondInfo: CardBondInfo,
    cardOptions: IxmeRexOptions,
    formatter: NumberFormatter,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val method = pricingContext(cardOptions)
    val analytics = bondInfo.analytics
    val hasYield = analytics?.hasYield(method) == true
    val unavailable = isAnalyticsUnavailable(analytics)
    val showTargetDate = hasComparisonValues(analytics)
    val hasYieldPlaceholder = hasYield || !unavailable
    val yieldCalcType = cardOptions.yieldCalcType
    // Both flags are recomputed only when the calculation type changes. At most one of them is
    // true, and other calculation types leave both false.
    val isEffectiveYield = remember(yieldCalcType) { yieldCalcType == YieldCalcType.EffectiveYield }
    val isSimpleYield = remember(yieldCalcType) { yieldCalcType == YieldCalcType.SimpleYield }

    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        if (hasYieldPlaceholder) {
            // Which kind of date the analytics were calculated to.
            val matchedTarget = analytics?.targetDate()?.let { date ->
                when {
                    // The order of checks matters. A date equal to maturity is labelled ToMaturity
                    // even if it also appears among the call or put dates. A date in none of the
                    // lists becomes ToDate.
                    date == bondInfo.maturityDate() -> CallPutTarget.ToMaturity
                    bondInfo.callDates().contains(date) -> CallPutTarget.ToCall
                    bondInfo.putDates().contains(date) -> CallPutTarget.ToPut
                    else -> CallPutTarget.ToDate
                }
            }
            // With a target date, effective yield shows the target label plus " %", simple yield
            // adds an "s" prefix, and any other type shows the generic short yield caption.
            // Without a target date the current-yield caption is used, with no percent suffix.
            val yieldLabel = if (matchedTarget != null) {
                if (isEffectiveYield) {
                    matchedTarget.label() + " %"
                } else if (isSimpleYield) {
                    "s" + matchedTarget.label() + " %"
                } else {
                    stringResource(R.string.calculation_yield_short) + " %"
                }
            } else {
                stringResource(R.string.bond_card_yield_current)
            }
            renderText(yieldLabel, color = LocalAppColors.current.textSecondary)
            // The value is chosen by the same flags as the caption: effective yield, simple yield,
            // or otherwise the yield for the bond's price basis. Null analytics pass null, which
            // becomes a dash.
            val yieldText = formatter.formatOrDash(
                if (analytics == null) {
                    null
                } else if (isEffectiveYield) {
                    analytics.effectiveYield(method)
                } else if (isSimpleYield) {
                    analytics.simpleYield(method)
                } else {
                    analytics.yieldFor(bondInfo.priceBasis(), method)
                },
                ValueKind.Yield,
                context.currentLocale(),
            ) ?: "—"
            renderValueText(yieldText, color = PrimaryValueColor, fontWeight = FontWeight.Medium)
            if (showTargetDate) {
                // The comparison yield follows the same selection as the primary value, so both
                // lines describe the same calculation type.
                val secondaryYieldText = formatter.formatOrDash(
                    if (analytics == null) {
                        null
                    } else if (isEffectiveYield) {
                        analytics.comparisonEffectiveYield(method)
                    } else if (isSimpleYield) {
                        analytics.comparisonSimpleYield(method)
                    } else {
                        analytics.comparisonYieldFor(bondInfo.priceBasis(), method)
                    },
                    ValueKind.Yield,
                    context.currentLocale(),
                )
                renderValueText(secondaryYieldText ?: "—", color = SecondaryValueColor, fontWeight = FontWeight.Medium)
            }
        } else {
            // The fallback caption uses the bond's default yield target. The value is the static
            // yieldSimple field, whatever calculation type is selected.
            renderText(
                bondInfo.defaultYieldTarget.label() + " %",
                color = LocalAppColors.current.textSecondary,
            )
            val yieldSimple = when (val source = bondInfo.source) {
                is OtcBondSource -> source.bond.yieldSimple
                is ListedBondSource -> source.bond.yieldSimple
                is IssuedBondSource -> source.bond.yieldSimple
            }
            val yieldText = formatter.formatOrDash(yieldSimple, ValueKind.Yield, context.currentLocale())
            renderValueText(yieldText ?: "—", fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Calls Matcher.find(start), which resets the matcher and searches from that index, and which
 * throws IndexOutOfBoundsException if start is negative or beyond the input length. Returns null
 * when no match follows; otherwise it wraps the matcher and the sequence in a MatchHolder.
 */
fun findMatch(
    matcher: Matcher,
    start: Int,
    sequence: CharSequence,
): MatchHolder? =
    if (!matcher.find(start)) null else MatchHolder(matcher, sequence)

/**
 * Returns the given modifier unchanged when disabled. Otherwise it appends an OptionalClickElement
 * built from the click handler, scroll state, text constraints and identifier.
 */
@Composable
fun withOptionalClick(
    modifier: Modifier,
    clickHandler: ClickHandler,
    scrollState: ScrollHolder,
    colorStops: TextConstraints,
    identifier: Identifier,
    enabled: Boolean,
): Modifier {
    if (!enabled) {
        return modifier
    }
    val resolvedClickHandler =
        remember(clickHandler, scrollState, false, colorStops, identifier) {
            OptionalClickElement(clickHandler, scrollState, colorStops, identifier)
        }
    // then appends the click element after any modifiers already in the chain.
    return modifier.then(resolvedClickHandler)
}
