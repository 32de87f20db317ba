/*
 * Lays out a bond's payment schedule as a six-column table: a header with column titles and an
 * optional toggle for past payments, then one group of rows per schedule entry.
 * FuturePaymentsSection and PastPaymentsSection both go through InvoiceGroup, which decides which
 * of the maturity, amount and option rows to emit and ends each group with a blank row. Every data
 * row is a BondDetailsPanel that asks a composable callback for the text of columns 0 to 5. Header
 * and rows both size their columns from the shared columnWeights, so cells line up under their
 * titles. ProvidePinnableItem separately exposes an item as the pinnable container for its
 * content.
 */
package app.bond.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.bond.chart.ListTab
import app.bond.chart.columnWeights
import app.bond.model.PaymentDetails
import app.bond.theme.bondPriceStyle
import app.ixmerex.ItemKind
import app.ixmerex.OptionInfo
import app.ixmerex.ScheduleEntry
import app.bonds.detail.ScheduleFutureRecordItem
import app.bonds.detail.SchedulePastRecordItem
import app.bonds.detail.ScheduleTableHeaderItem
import app.currency.DateFormatter
import app.currency.PriceFormatter

/**
 * Renders one table row for an entry's primary amount. The Future tab gets onSurface values with
 * outline labels, while the Past tab uses outlineVariant for both, so past rows read as muted. Any
 * other ListTab value throws NoWhenBranchMatchedException.
 */
@Composable
fun PrimaryAmountRow(
    entry: ScheduleEntry,
    kind: ListTab,
    formatter: PriceFormatter,
    modifier: Modifier = Modifier
) {
    val color = when (kind) {
        ListTab.Future -> MaterialTheme.colorScheme.onSurface
        ListTab.Past -> MaterialTheme.colorScheme.outlineVariant
        else -> throw NoWhenBranchMatchedException()
    }
    val labelColor = when (kind) {
        ListTab.Future -> MaterialTheme.colorScheme.outline
        ListTab.Past -> MaterialTheme.colorScheme.outlineVariant
        else -> throw NoWhenBranchMatchedException()
    }
    // The price style is turned into a SpanStyle inside the cell callback, so each column's
    // AnnotatedString can carry it together with the chosen colors.
    val style = TextStyle.bondPriceStyle()
    val context = LocalContext.current
    BondDetailsPanel(
        cellText = { column ->
            primaryAmountCell(column, entry, style.toSpanStyle(), color, context, formatter, labelColor)
        }
    )
}

/**
 * Uses the same tab-to-color rules as PrimaryAmountRow, but each column is filled by
 * secondaryAmountCell.
 */
@Composable
fun SecondaryAmountRow(
    entry: ScheduleEntry,
    kind: ListTab,
    formatter: PriceFormatter,
    modifier: Modifier = Modifier
) {
    val color = when (kind) {
        ListTab.Future -> MaterialTheme.colorScheme.onSurface
        ListTab.Past -> MaterialTheme.colorScheme.outlineVariant
        else -> throw NoWhenBranchMatchedException()
    }
    val labelColor = when (kind) {
        ListTab.Future -> MaterialTheme.colorScheme.outline
        ListTab.Past -> MaterialTheme.colorScheme.outlineVariant
        else -> throw NoWhenBranchMatchedException()
    }
    val style = TextStyle.bondPriceStyle()
    val context = LocalContext.current
    BondDetailsPanel(
        cellText = { column ->
            secondaryAmountCell(column, entry, style.toSpanStyle(), color, context, formatter, labelColor)
        }
    )
}

/**
 * Only the label color depends on the tab here; the date formatter, the label color and the entry
 * go to maturityCell for every column.
 */
@Composable
fun MaturityRow(
    entry: ScheduleEntry,
    kind: ListTab,
    formatter: PriceFormatter,
    dateFormatter: DateFormatter,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val labelColor = when (kind) {
        ListTab.Future -> MaterialTheme.colorScheme.outline
        ListTab.Past -> MaterialTheme.colorScheme.outlineVariant
        else -> throw NoWhenBranchMatchedException()
    }
    val style = TextStyle.bondPriceStyle()
    BondDetailsPanel(
        cellText = { column ->
            maturityCell(column, style.toSpanStyle(), labelColor, dateFormatter, entry, context)
        }
    )
}

/**
 * One row per option; the tab, isLast and the entry's payment details, which may be null, are
 * passed unchanged to invoiceDetailCell for every column.
 */
@Composable
fun InvoiceDetailRow(
    item: OptionInfo,
    entry: PaymentDetails?,
    kind: ListTab,
    isLast: Boolean,
    formatter: PriceFormatter,
    modifier: Modifier = Modifier
) {
    val color = when (kind) {
        ListTab.Future -> MaterialTheme.colorScheme.onSurface
        ListTab.Past -> MaterialTheme.colorScheme.outlineVariant
        else -> throw NoWhenBranchMatchedException()
    }
    val labelColor = when (kind) {
        ListTab.Future -> MaterialTheme.colorScheme.outline
        ListTab.Past -> MaterialTheme.colorScheme.outlineVariant
        else -> throw NoWhenBranchMatchedException()
    }
    val style = TextStyle.bondPriceStyle()
    val context = LocalContext.current
    BondDetailsPanel(
        cellText = { column ->
            invoiceDetailCell(
                column, item, kind, formatter, context, isLast, entry, style.toSpanStyle(), color, labelColor
            )
        }
    )
}

// A row of blank cells.
@Composable
fun ListEmptyState(modifier: Modifier = Modifier) {
    // Returning null for every column makes each cell fall back to the single-space text, so the
    // row keeps its 16 dp height and its dividers.
    BondDetailsPanel(cellText = { null })
}

/**
 * Binds a future record to InvoiceGroup with the Future tab, so its rows use the full-contrast
 * colors.
 */
@Composable
fun FuturePaymentsSection(
    item: ScheduleFutureRecordItem,
    formatter: PriceFormatter,
    dateFormatter: DateFormatter,
    modifier: Modifier = Modifier
) {
    InvoiceGroup(
        item = item.entry,
        kind = ListTab.Future,
        formatter = formatter,
        dateFormatter = dateFormatter,
        modifier = modifier
    )
}

@Composable
fun ScheduleTableHeader(
    item: ScheduleTableHeaderItem,
    onShowPastPaymentsChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember has no key, so the toggle takes its start value from item.showPastPayments once;
    // later changes to that field do not reset it while this header stays in composition.
    val showPastPayments = remember { mutableStateOf(item.showPastPayments) }
    // Uses the same 16 dp side padding as BondDetailsPanel rows, so header columns sit over data
    // columns of equal weight.
    Column(modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth().height(42.dp)) {
            // A null currency leaves the last title without a code suffix.
            val currency = item.entry.currency
            val labelColor = MaterialTheme.colorScheme.outline
            // The last column's title carries the currency code.
            val amountTitle = context.getString(2131820591) + (currency?.code ?: "")
            // Column 0 is start-aligned like the data rows, and titles 1 to 5 are end-aligned with
            // 4 dp end padding to match the cells. maxLines = 2 lets a title wrap once inside the
            // fixed 42 dp row.
            Text(
                text = context.getString(2131820887),
                modifier = Modifier.weight(headerColumnWeight(0)).padding(top = 4.dp),
                color = labelColor,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
            VerticalDivider()
            Text(
                text = context.getString(2131821010),
                modifier = Modifier.weight(headerColumnWeight(1)).padding(top = 4.dp, end = 4.dp),
                color = labelColor,
                textAlign = TextAlign.End,
                maxLines = 2
            )
            VerticalDivider()
            Text(
                text = context.getString(2131820962),
                modifier = Modifier.weight(headerColumnWeight(2)).padding(top = 4.dp, end = 4.dp),
                color = labelColor,
                textAlign = TextAlign.End,
                maxLines = 2
            )
            VerticalDivider()
            Text(
                text = context.getString(2131820725),
                modifier = Modifier.weight(headerColumnWeight(3)).padding(top = 4.dp, end = 4.dp),
                color = labelColor,
                textAlign = TextAlign.End,
                maxLines = 2
            )
            VerticalDivider()
            Text(
                text = context.getString(2131820689),
                modifier = Modifier.weight(headerColumnWeight(4)).padding(top = 4.dp, end = 4.dp),
                color = labelColor,
                textAlign = TextAlign.End,
                maxLines = 2
            )
            VerticalDivider()
            Text(
                text = amountTitle,
                modifier = Modifier.weight(headerColumnWeight(5)).padding(top = 4.dp, end = 4.dp),
                color = labelColor,
                textAlign = TextAlign.End,
                maxLines = 2
            )
        }
        // The toggle is offered only when the item allows it; otherwise the header is just the
        // title row.
        if (item.canShowPastPayments) {
            // The click flips the local state first and then reports the flipped value, so a
            // toggle that starts at false sends true on the first click.
            TextButton(
                onClick = {
                    showPastPayments.value = !showPastPayments.value
                    onShowPastPaymentsChange(showPastPayments.value)
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(5)
            ) {
                PastPaymentsButtonText(context, showPastPayments)
            }
        }
    }
}

// Weight of a header column; 1 when none is configured.
fun headerColumnWeight(index: Int): Float {
    // Falls back to 1 for a negative index, an index past the end or a null entry. For example,
    // with weights [2.0, null], index 0 gives 2.0, while indexes 1 and 5 give 1.0.
    if (index >= 0) {
        val weights = columnWeights
        if (index < weights.size) {
            val weight = weights[index]
            if (weight != null) {
                return weight
            }
        }
    }
    return 1.0f
}

/**
 * Same as FuturePaymentsSection but with the Past tab, which mutes every value and label color.
 */
@Composable
fun PastPaymentsSection(
    item: SchedulePastRecordItem,
    formatter: PriceFormatter,
    dateFormatter: DateFormatter,
    modifier: Modifier = Modifier
) {
    InvoiceGroup(
        item = item.entry,
        kind = ListTab.Past,
        formatter = formatter,
        dateFormatter = dateFormatter,
        modifier = modifier
    )
}

@Composable
fun InvoiceGroup(
    item: ScheduleEntry,
    kind: ListTab,
    formatter: PriceFormatter,
    dateFormatter: DateFormatter,
    modifier: Modifier = Modifier
) {
    // hasPrimary only checks that details exist, while isPrimaryValid also needs a positive
    // amount. Null details count as 0.0, so they are never valid.
    val hasPrimary = item.details != null
    val primaryNum = item.details?.amount ?: 0.0
    val isPrimaryValid = primaryNum > 0.0

    val options = item.options
    val isEmpty = options.isEmpty()
    // True only when there is exactly one option and its kind is Maturity.
    val isSingleMaturity = options.size == 1 && options.firstOrNull()?.kind == ItemKind.Maturity

    // A lone maturity option already shows the amount, so the primary row is left out.
    val isExpanded = isPrimaryValid && !isEmpty && isSingleMaturity

    // Rows come out in a fixed order: maturity, secondary amount, primary amount, one row per
    // option, then a blank spacer row.
    Column(modifier = modifier) {
        MaturityRow(
            entry = item,
            kind = kind,
            formatter = formatter,
            dateFormatter = dateFormatter,
            modifier = modifier
        )

        // Shown whenever details exist, even when the amount is zero or negative.
        if (hasPrimary) {
            SecondaryAmountRow(
                entry = item,
                kind = kind,
                formatter = formatter,
                modifier = modifier
            )
        }

        // Example: an amount of 150.0 with two options gives isExpanded false, so this row
        // appears. An amount of 150.0 with a single Maturity option gives true, and the row is
        // skipped. An amount of 0.0 never shows it.
        if (isPrimaryValid && !isExpanded) {
            PrimaryAmountRow(
                entry = item,
                kind = kind,
                formatter = formatter,
                modifier = modifier
            )
        }

        // Every option receives the same isLast value, the group-wide isExpanded flag, rather than
        // a value based on its position.
        options.forEach { detailItem ->
            InvoiceDetailRow(
                item = detailItem,
                entry = item.details,
                kind = kind,
                isLast = isExpanded,
                formatter = formatter,
                modifier = modifier
            )
        }

        // Closes the group with a blank row that separates it from the next entry.
        ListEmptyState(modifier = modifier)
    }
}

// Six-column table row; a cell without text is drawn blank.
@Composable
fun BondDetailsPanel(
    cellText: @Composable (Int) -> AnnotatedString?,
    modifier: Modifier = Modifier
) {
    // The fixed 16 dp height gives each cell a single line, and the width is split among the six
    // columns by weight.
    Row(modifier = modifier.fillMaxWidth().height(16.dp).padding(start = 16.dp, end = 16.dp)) {
        // A single space rather than empty text, so a null cell still lays out a line of text.
        val blank = buildAnnotatedString { append(" ") }
        // cellText runs once per column during composition, in order 0 to 5. Because it is
        // composable, it may read composition locals.
        Text(
            text = cellText(0) ?: blank,
            modifier = Modifier.weight(columnWeight(0)),
            textAlign = TextAlign.Start
        )
        VerticalDivider()
        Text(
            text = cellText(1) ?: blank,
            modifier = Modifier.weight(columnWeight(1)).padding(end = 4.dp),
            textAlign = TextAlign.End
        )
        VerticalDivider()
        Text(
            text = cellText(2) ?: blank,
            modifier = Modifier.weight(columnWeight(2)).padding(end = 4.dp),
            textAlign = TextAlign.End
        )
        VerticalDivider()
        Text(
            text = cellText(3) ?: blank,
            modifier = Modifier.weight(columnWeight(3)).padding(end = 4.dp),
            textAlign = TextAlign.End
        )
        VerticalDivider()
        Text(
            text = cellText(4) ?: blank,
            modifier = Modifier.weight(columnWeight(4)).padding(end = 4.dp),
            textAlign = TextAlign.End
        )
        VerticalDivider()
        Text(
            text = cellText(5) ?: blank,
            modifier = Modifier.weight(columnWeight(5)).padding(end = 4.dp),
            textAlign = TextAlign.End
        )
    }
}

// Weight of a table column; 1 when none is configured.
fun columnWeight(index: Int): Float {
    // Reads the same columnWeights with the same fallback as headerColumnWeight, so a header title
    // and the cells under it get equal weight.
    if (index >= 0) {
        val weights = columnWeights
        if (index < weights.size) {
            val weight = weights[index]
            if (weight != null) {
                return weight
            }
        }
    }
    return 1.0f
}

// Offers the item as pinnable container to its content and re-pins it under a new parent container.
@Composable
fun ProvidePinnableItem(
    key: Any?,
    index: Int,
    pinnedItemList: PinnedItemList,
    content: @Composable () -> Unit
) {
    // A new PinnableItem is made when key or pinnedItemList changes; otherwise the same instance
    // survives recomposition and keeps its pin count.
    val pinnableItem = remember(key, pinnedItemList) { PinnableItem(key, pinnedItemList) }
    // Written on every composition, so the item holds its current index after the list reorders.
    pinnableItem.indexState.intValue = index
    val parentContainer = LocalPinnableContainer.current
    // The state reads inside are not tracked, so this scope does not recompose when these values
    // change.
    Snapshot.withoutReadObservation {
        // Uses an identity comparison, so only a different parent container object triggers the
        // move.
        if (parentContainer !== pinnableItem.parentContainerState.value) {
            pinnableItem.parentContainerState.value = parentContainer
            // Only an item that is currently pinned moves its pin: the handle on the old parent is
            // released before the new parent is pinned, and a null parent leaves no handle.
            if (pinnableItem.pinsCountState.intValue > 0) {
                pinnableItem.parentHandleState.value?.release()
                pinnableItem.parentHandleState.value = parentContainer?.pin()
            }
        }
    }
    // Keyed on the item, so onDisposed runs both when this leaves composition and when a new key
    // or list creates a new item.
    DisposableEffect(pinnableItem) {
        onDispose { pinnableItem.onDisposed() }
    }
    // Descendants that pin now go through this item instead of the outer container.
    CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
}

/**
 * Builds an IntSize from the width and height of item.m and returns its width, which equals that
 * width alone.
 */
fun placeableWidth(item: y.s_2): Int {
    val placeable = item.m
    return IntSize(placeable.width, placeable.height).width
}
