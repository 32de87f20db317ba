/*
 * Renders the header card of a bond detail screen and holds helpers that the detail list uses.
 * BrokerItem collects warning and category tags from the bond's payments and source, then draws
 * the title with a dropdown arrow, an optional broker button, a more button, the subtitle and the
 * tag chips. Tapping the title either selects the single ISIN at once or opens BrokerChips. The
 * chosen identifier is stored in remembered state, and a LaunchedEffect keyed on it copies the
 * identifier to the clipboard and shows a toast. findMatchingIndices merges pinned items with
 * beyond-bounds intervals into a list of indices, and itemTypeName maps each detail item to a type
 * string.
 */
package app.bond.card

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bond.ui.BondTagChip
import app.bonds.detail.AmountInListItem
import app.bonds.detail.BondChartItem
import app.bonds.detail.BondCouponItem
import app.bonds.detail.BondDetailItem
import app.bonds.detail.BondMarketItem
import app.bonds.detail.BondNameAction
import app.bonds.detail.BondNameItem
import app.bonds.detail.BondProspectItem
import app.bonds.detail.BondRatingsItem
import app.bonds.detail.BondTag
import app.bonds.detail.DividerItem
import app.bonds.detail.FooterItem
import app.bonds.detail.ScheduleFutureRecordItem
import app.bonds.detail.ScheduleHeaderItem
import app.bonds.detail.ScheduleMatrixFooterItem
import app.bonds.detail.ScheduleMatrixHeaderItem
import app.bonds.detail.ScheduleMatrixRowItem
import app.bonds.detail.SchedulePastRecordItem
import app.bonds.detail.ScheduleTableEmptyItem
import app.bonds.detail.ScheduleTableHeaderItem
import app.layout.BeyondBoundsInfo
import app.locale.appLanguage
import app.search.IssuedBondSource
import app.search.ListedBondSource
import app.search.OtcBondSource
import app.state.Loading
import app.theme.dangerColor
import app.ui.components.ChipText
import app.ui.components.LoadingIndicator
import app.ui.components.SubtitleText
import app.ui.components.TagText
import app.ui.components.titleTextStyle
import bond.model.Bond
import bond.model.BondIdentifier
import bond.model.BrokerType
import bond.model.IdentifierType
import bond.model.identifierComparator

/**
 * The menu flag, the dialog flag and the selected identifier are remembered, so they survive
 * recomposition but are lost when the card leaves the composition.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BrokerItem(
    item: BondNameItem,
    showShortTitle: Boolean,
    selectedBroker: BrokerType,
    onAction: (BondNameAction) -> Unit,
    modifier: Modifier
) {
    val bond = item.bond
    // The list is rebuilt on each composition from the current bond. Its order is the order the
    // chips appear: default tags first, then subordinated, convertible, structured and
    // qualified-investor tags.
    val tags = ArrayList<BondTagChip>()
    val spanStyle = titleTextStyle().toSpanStyle()
    val tagBackground = MaterialTheme.colorScheme.surfaceContainerLowest
    val tagColor = MaterialTheme.colorScheme.onSurface
    val context = LocalContext.current

    // Default-related tags use the warning colour, the others the neutral chip colours
    fun addDefaultTag(tag: BondTag) {
        val text = buildAnnotatedString {
            withStyle(spanStyle.copy(color = dangerColor())) {
                append(tag.label().asString(context))
            }
        }
        // The chip background is the danger colour at 20% alpha, and no tint is passed, unlike in
        // addTag.
        tags.add(BondTagChip(text = text, icon = tag.icon(), background = dangerColor().copy(alpha = 0.2f)))
    }

    fun addTag(tag: BondTag) {
        val text = buildAnnotatedString {
            withStyle(spanStyle.copy(color = tagColor)) {
                append(tag.label().asString(context))
            }
        }
        tags.add(BondTagChip(text = text, icon = tag.icon(), background = tagBackground, tint = tagColor))
    }

    // One unpaid payment is enough to add this tag. Both default checks can match, which gives two
    // warning chips.
    if (bond.payments().firstOrNull { !it.isPaid } != null) {
        addDefaultTag(BondTag.InDefault)
    }
    if (bond.payments().firstOrNull { it.isTechnicalDefault } != null) {
        addDefaultTag(BondTag.InActiveTechnicalDefault)
    }

    val source = bond.source
    // Each source kind keeps these flags in a different place: listed and OTC sources in details,
    // issued sources in issue. Because these when expressions have no else branch, another source
    // kind needs a branch in each of these blocks.
    val isSubordinated = when (source) {
        is ListedBondSource -> source.details.isSubordinated
        is OtcBondSource -> source.details.isSubordinated
        is IssuedBondSource -> source.issue.isSubordinated
    }
    if (isSubordinated) addTag(BondTag.Subordinated)
    val isConvertible = when (source) {
        is ListedBondSource -> source.details.isConvertible
        is OtcBondSource -> source.details.isConvertible
        is IssuedBondSource -> source.issue.isConvertible
    }
    if (isConvertible) addTag(BondTag.Convertible)
    val isStructured = when (source) {
        is ListedBondSource -> source.details.isStructured
        is OtcBondSource -> source.details.isStructured
        is IssuedBondSource -> source.issue.isStructured
    }
    if (isStructured) addTag(BondTag.Structured)
    val isForQualified = when (source) {
        is ListedBondSource -> source.details.isForQualified
        is OtcBondSource -> source.details.isForQualified
        is IssuedBondSource -> source.issue.isForQualified
    }
    if (isForQualified) addTag(BondTag.ForQualified)

    val clipboardManager = LocalClipboardManager.current
    // selectedIdentifier drives the copy effect, isMenuExpanded opens BrokerChips, and
    // isInfoDialogShown opens InfoDialog after a tap on an unavailable broker.
    val selectedIdentifier = remember { mutableStateOf<BondIdentifier?>(null) }
    val isMenuExpanded = remember { mutableStateOf(false) }
    val isInfoDialogShown = remember { mutableStateOf(false) }

    val isHighlighted = bond.isHighlighted
    val infoText = if (isHighlighted) {
        stringResource(2131820625)
    } else {
        stringResource(2131820626)
    }

    // The effect reruns only when its key changes, so picking the identifier that is already
    // selected does not copy or toast again. The starting null returns without doing anything.
    LaunchedEffect(selectedIdentifier.value) {
        val identifier = selectedIdentifier.value ?: return@LaunchedEffect
        clipboardManager.setText(AnnotatedString(identifier.value))
        Toast.makeText(context, identifier.value, Toast.LENGTH_SHORT).show()
    }

    Column(modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)) {
        Box(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth()) {
                Row(Modifier.weight(1f)) {
                    val title = if (showShortTitle) {
                        val shortTitle = bond.shortTitle(Locale.current.language)
                        // Issued sources have no series, so their short title is shown alone. For
                        // example, the short title "ABC" with series "01" becomes "ABC 01".
                        val series = when (source) {
                            is ListedBondSource -> source.details.series
                            is OtcBondSource -> source.details.series
                            is IssuedBondSource -> null
                        }
                        if (series == null) shortTitle else shortTitle + " " + series
                    } else {
                        bond.titleIdentifier(appLanguage(context)).value
                    }
                    // The size steps down at 21 characters. A 20-character title uses 26sp on 34sp
                    // lines, and a 21-character title uses 20sp on 24sp lines.
                    val fontSize = if (title.length < 21) 26.sp else 20.sp
                    val lineHeight = if (title.length < 21) 34.sp else 24.sp
                    // The key must match the one passed to appendInlineContent below. The
                    // placeholder reserves a 16sp square after the title, and the arrow icon has
                    // its own click handler, so tapping the arrow acts like tapping the title.
                    val inlineContent = mapOf(
                        "inlineContent" to InlineTextContent(
                            Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                        ) {
                            Icon(
                                Icons.Default.ArrowDropDown,
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    autoSelectIsin(bond, selectedIdentifier, isMenuExpanded)
                                }
                            )
                        }
                    )
                    val titleText = buildAnnotatedString {
                        append(title)
                        append(" ")
                        appendInlineContent("inlineContent")
                    }
                    // fill = false lets the text shrink to its content, which keeps the arrow
                    // right after the last word. Long titles wrap to at most four lines and are
                    // then ellipsized.
                    BasicText(
                        text = titleText,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .clickable { autoSelectIsin(bond, selectedIdentifier, isMenuExpanded) },
                        style = LocalTextStyle.current.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = fontSize,
                            fontWeight = FontWeight.Bold,
                            lineHeight = lineHeight
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        inlineContent = inlineContent
                    )
                }
                // No broker slot is drawn for ANY. While the broker state is Loading, a 24dp
                // spinner fills the same slot, so the row does not shift.
                if (selectedBroker != BrokerType.ANY) {
                    if (item.brokerState is Loading) {
                        LoadingIndicator(Modifier.padding(start = 16.dp, end = 16.dp).size(24.dp))
                    } else {
                        val isAvailable = bond.isAvailable
                        Box(
                            Modifier
                                .padding(start = 16.dp, end = 16.dp)
                                .size(24.dp)
                                .clickable {
                                    // An available bond sends BrokerClicked with the bond and the
                                    // selected broker. Otherwise the tap only opens the info
                                    // dialog.
                                    if (isAvailable) {
                                        onAction(BondNameAction.BrokerClicked(bond, selectedBroker))
                                    } else {
                                        isInfoDialogShown.value = true
                                    }
                                }
                        ) {
                            // A highlighted bond shows the highlighted icon at full opacity. Other
                            // bonds show the normal icon, faded to 25% when the bond is not
                            // available. If the broker has no icon, nothing is drawn, but the 24dp
                            // box stays clickable.
                            if (isHighlighted) {
                                val painter = selectedBroker.highlightedIcon()?.resId?.let { painterResource(it) }
                                if (painter != null) {
                                    Icon(painter, "tcs broker button", tint = Color.Unspecified)
                                }
                            } else {
                                val painter = selectedBroker.icon()?.resId?.let { painterResource(it) }
                                if (painter != null) {
                                    Icon(
                                        painter,
                                        "tcs broker button",
                                        Modifier.alpha(if (isAvailable) 1f else 0.25f),
                                        tint = Color.Unspecified
                                    )
                                }
                            }
                        }
                    }
                }
                IconButton(
                    onClick = { onAction(BondNameAction.MoreClicked(bond)) },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
            }
            // The menu shares the Box with the title row, so it anchors to that area. Identifiers
            // are re-sorted with identifierComparator on each composition. Choosing one stores it,
            // which triggers the copy effect, and closes the menu.
            BrokerChips(
                expanded = isMenuExpanded.value,
                identifiers = bond.identifiers.sortedWith(identifierComparator),
                onDismissRequest = { isMenuExpanded.value = false },
                onSelect = { identifier ->
                    selectedIdentifier.value = identifier
                    isMenuExpanded.value = false
                }
            )
        }
        // The subtitle is only needed when the title is not already the ISIN
        if (bond.titleIdentifier(appLanguage(context)).type != IdentifierType.Isin) {
            // A missing subtitle renders as empty text instead of removing the line.
            SubtitleText(bond.subtitle() ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        FlowRow(
            Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The badge box is always drawn, with empty text when the bond has no badge. Its 20dp
            // height matches the chips drawn by BondTypeRow.
            Box(
                Modifier
                    .padding(end = 8.dp)
                    .height(20.dp)
                    .border(0.5.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
            ) {
                ChipText(bond.badge()?.text ?: "", Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
            }
            if (tags.isNotEmpty()) {
                tags.forEach { tag -> BondTypeRow(tag) }
            }
        }
    }
    if (isInfoDialogShown.value) {
        InfoDialog(infoText, onDismissRequest = { isInfoDialogShown.value = false })
    }
}

/**
 * Handles a tap on the title. A bond whose only identifier is an ISIN gets that identifier
 * selected straight away, which BrokerItem's effect then copies. Every other case, including an
 * empty list or a single non-ISIN identifier, only sets the second state to true, and BrokerItem
 * uses that state to open the menu.
 */
fun autoSelectIsin(
    bond: Bond,
    selectedInternationalIdentifier: MutableState<BondIdentifier?>,
    isAutoSelecting: MutableState<Boolean>
) {
    val ids = bond.identifiers
    if (ids.size == 1 && ids.firstOrNull()?.type == IdentifierType.Isin) {
        selectedInternationalIdentifier.value = ids.firstOrNull()
        return
    }
    isAutoSelecting.value = true
}

@Composable
fun BondTypeRow(
    value: BondTagChip,
    modifier: Modifier = Modifier
) {
    // The background is applied before height and padding, so the rounded colour also covers the
    // horizontal padding.
    Row(
        modifier = modifier
            .background(value.background, RoundedCornerShape(5.dp))
            .height(20.dp)
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = value.icon
        if (icon != null) {
            // The chip's tint applies only to the icon. The text colour comes from the span style
            // inside the annotated string.
            Icon(painterResource(icon.resId), "bond type icon", Modifier.size(16.dp), tint = value.tint)
        }
        TagText(value.text)
    }
}

@Composable
fun InfoDialog(text: String, onDismissRequest: () -> Unit) {
    // Both a tap outside the dialog and the confirm button call onDismissRequest, so only the
    // caller's flag closes the dialog.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text("Got it")
            }
        },
        text = { Text(text) }
    )
}

@Composable
fun BrokerChips(
    expanded: Boolean,
    identifiers: List<BondIdentifier>,
    onDismissRequest: () -> Unit,
    onSelect: (BondIdentifier) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Each item's label is the identifier's title for the current context. Selecting an item does
    // not close the menu by itself; the caller does that in onSelect.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissRequest() },
        modifier = modifier.background(MaterialTheme.colorScheme.surface)
    ) {
        identifiers.forEach { identifier ->
            DropdownMenuItem(
                text = { Text(identifier.title(context)) },
                onClick = { onSelect(identifier) }
            )
        }
    }
}

/**
 * A transform, when given, takes precedence. Otherwise null and CharSequence values go through the
 * CharSequence overload, where StringBuilder writes null as "null". A Char uses the char overload,
 * and any other value uses toString.
 */
fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Returns indices to keep: first the pinned items that lie outside the beyond-bounds range, then
 * every index of that range in order. With no intervals and no pinned items, it returns an empty
 * list at once.
 */
fun findMatchingIndices(
    itemProvider: ItemProvider,
    pinnedItems: PinnedItemList,
    beyondBoundsInfo: BeyondBoundsInfo
): List<Int> {
    if (!beyondBoundsInfo.intervals.isNotEmpty() && pinnedItems.isEmpty()) {
        return emptyList()
    }
    val result = ArrayList<Int>()
    val intervals = beyondBoundsInfo.intervals
    // The range runs from the smallest start to the largest end across all intervals, capped at
    // the last item. For example, intervals 3..5 and 1..2 with 4 items give 1..3. With 0 items the
    // range becomes start..-1, which is empty.
    val beyondBoundsRange = if (intervals.isNotEmpty()) {
        var start = intervals.first().start
        intervals.forEach { if (it.start < start) start = it.start }
        require(start >= 0) { "negative minIndex" }
        var end = intervals.first().end
        intervals.forEach { if (it.end > end) end = it.end }
        start..minOf(end, itemProvider.itemCount - 1)
    } else {
        IntRange.EMPTY
    }
    for (i in 0 until pinnedItems.size) {
        val pinnedItem = pinnedItems[i]
        // The current index comes from findIndexByKey, using the stored index and the key, and
        // results that are negative or not below itemCount are dropped. Continuing the example, a
        // pinned item at 0 is kept and one at 2 is skipped, giving [0, 1, 2, 3]. A pinned index
        // that lies after the range makes the result unsorted.
        val index = findIndexByKey(pinnedItem.index, pinnedItem.key, itemProvider)
        // Pinned items inside the beyond-bounds range are added below together with the range
        if (index !in beyondBoundsRange && index >= 0 && index < itemProvider.itemCount) {
            result.add(index)
        }
    }
    for (i in beyondBoundsRange) {
        result.add(i)
    }
    return result
}

/**
 * Most item types map to a fixed name. Dividers, footers, schedule records and matrix rows return
 * their own key, date string or row id, so their values differ per instance. As an expression
 * without else, the when must list every subtype to compile.
 */
fun BondDetailItem.itemTypeName(): String = when (this) {
    is BondMarketItem -> "market_item"
    is BondChartItem -> "time_series"
    is BondNameItem -> "name_item"
    is BondProspectItem -> "prospect_item"
    is BondRatingsItem -> "ratings_item"
    is BondCouponItem -> "coupon_item"
    is DividerItem -> key
    is ScheduleTableEmptyItem -> "schedule_table_empty_item"
    is ScheduleHeaderItem -> "schedule_header_item"
    is ScheduleTableHeaderItem -> "schedule_table_header_item"
    is SchedulePastRecordItem -> record.dateString
    is ScheduleFutureRecordItem -> record.dateString
    is ScheduleMatrixHeaderItem -> "schedule_matrix_header_item"
    is ScheduleMatrixFooterItem -> "schedule_matrix_footer_item"
    is ScheduleMatrixRowItem -> rowId
    is FooterItem -> key
    is AmountInListItem -> "amount_in_list_item"
}
