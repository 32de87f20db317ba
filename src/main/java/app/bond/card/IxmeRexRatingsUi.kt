/*
 * Draws a bond's credit-rating card with two modes: a summary box beside a grid whose rows are
 * rating agencies and whose columns hold current, previous and, when present, guarantor ratings,
 * and a history view of one agency's ratings laid out as dated columns. renderIxmeRex keeps the
 * mode in local state, seeded from the item's view model, and every tap both updates that state
 * and reports the new mode through onViewModeChange. The grid columns share one layout (a 22dp
 * caption, a 4dp gap, then 20dp rows spaced 2dp apart) so their rows line up, and renderRatingCell
 * draws every cell. A pager pass-through and a key-based index lookup complete the file.
 */
package app.bond.card

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bonds.detail.BondRatingsItem
import app.ixmerex.CardBondInfo
import app.currency.DateFormatStyle
import app.currency.DateFormatter
import app.locale.AppLanguage
import app.search.IssuedBondSource
import app.search.ListedBondSource
import app.search.OtcBondSource
import app.theme.LocalAppColors
import app.theme.linkColor
import app.ui.adviser.AdviserUiUtils
import app.ui.text.BodyText
import app.ui.text.CaptionText
import app.ui.text.LabelText
import app.ui.text.LinkText
import bond.model.CreditRating2
import bond.model.Rating
import bond.model.RatingGrade
import bond.model.RatingMapper
import bond.model.RatingSummary
import com.google.android.gms.internal.measurement.LocalizedResources

/**
 * Builds the guarantor column. Cells are flattened guarantor by guarantor, so two guarantors and
 * three agencies give six cells in the order g1/a1, g1/a2, g1/a3, g2/a1 and so on.
 */
@Composable
fun renderHistoryRows(
    bond: CardBondInfo,
    agencies: List<CreditRating2>,
    onAgencyClick: (CreditRating2) -> Unit,
    modifier: Modifier
) {
    // One cell per guarantor and agency; without guarantors an empty cell per agency
    val cells: List<Rating?> = bond.guarantors?.flatMap { guarantor ->
        agencies.map { agency -> CardBondInfo.guarantorRating(guarantor, agency) }
    } ?: agencies.map { null }
    // The caption text comes from LocalizedResources with this context rather than from
    // stringResource.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 22dp caption with its text pushed to the bottom, plus the 4dp spacer, matches the
        // other columns so the cells below line up row for row.
        CaptionText(
            text = LocalizedResources.getString(context, 2131820753),
            modifier = Modifier.height(22.dp).wrapContentHeight(Alignment.Bottom),
            color = LocalAppColors.current.headerText
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Cells are empty when there are no agencies and no guarantors, or when the guarantor list
        // is present but empty; a single bordered empty cell then stands in for the column.
        if (cells.isEmpty()) {
            renderRatingCell(null, CellStyle.Bordered)
        } else {
            cells.forEach { cell ->
                val cellModifier = if (cell?.creditRating != null) {
                    // Keyed on the callback and the cell, so the click lambda is rebuilt only when
                    // one of them changes.
                    val onClick = remember(onAgencyClick, cell) {
                        {
                            val agency = cell.creditRating?.agency
                            // A rating whose agency is null still consumes the tap but reports
                            // nothing.
                            if (agency != null) onAgencyClick(agency)
                        }
                    }
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
                renderRatingCell(cell, CellStyle.Bordered, cellModifier)
            }
        }
    }
}

/**
 * Builds the current-ratings column. associateWith gives a map in the order of agencies, and a
 * repeated agency collapses into one entry. Only cells with a rating are clickable, and a tap
 * reports the agency that keyed the cell.
 */
@Composable
fun renderCurrentRatings(
    bond: CardBondInfo,
    agencies: List<CreditRating2>,
    onAgencyClick: (CreditRating2) -> Unit,
    modifier: Modifier
) {
    val ratingsMap = agencies.associateWith { bond.currentRating(it) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CaptionText(
            text = stringResource(2131820607),
            modifier = Modifier.height(22.dp).wrapContentHeight(Alignment.Bottom),
            color = LocalAppColors.current.headerText
        )
        Spacer(modifier = Modifier.height(4.dp))
        // No agencies means an empty map, so one bordered empty cell keeps the column visible.
        if (ratingsMap.isEmpty()) {
            renderRatingCell(null, CellStyle.Bordered)
        } else {
            ratingsMap.forEach { (agency, rating) ->
                val cellModifier = if (rating != null) {
                    // Keyed on the agency, so each row keeps its own lambda across recompositions.
                    val onClick = remember(onAgencyClick, agency) { { onAgencyClick(agency) } }
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
                renderRatingCell(rating, CellStyle.Bordered, cellModifier)
            }
        }
    }
}

/**
 * Same layout and click rules as renderCurrentRatings, but each agency's cell comes from
 * bond.previousRating.
 */
@Composable
fun renderPreviousRatings(
    bond: CardBondInfo,
    agencies: List<CreditRating2>,
    onAgencyClick: (CreditRating2) -> Unit,
    modifier: Modifier
) {
    val ratingsMap = agencies.associateWith { bond.previousRating(it) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CaptionText(
            text = stringResource(2131820764),
            modifier = Modifier.height(22.dp).wrapContentHeight(Alignment.Bottom),
            color = LocalAppColors.current.headerText
        )
        Spacer(modifier = Modifier.height(4.dp))
        if (ratingsMap.isEmpty()) {
            renderRatingCell(null, CellStyle.Bordered)
        } else {
            ratingsMap.forEach { (agency, rating) ->
                val cellModifier = if (rating != null) {
                    val onClick = remember(onAgencyClick, agency) { { onAgencyClick(agency) } }
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
                renderRatingCell(rating, CellStyle.Bordered, cellModifier)
            }
        }
    }
}

/**
 * Builds the label column of the grid. Each name sits in a 20dp row, centred vertically, to match
 * the 20dp height of renderRatingCell. An empty list draws only the header area.
 */
@Composable
fun renderAgencyNames(agencies: List<CreditRating2>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A blank caption reserves the same 22dp header height as the rating columns, so the names
        // line up with their cells.
        CaptionText(
            text = " ",
            modifier = Modifier.height(22.dp).wrapContentHeight(Alignment.Bottom),
            color = LocalAppColors.current.headerText
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Display names are resolved against the current context, one per agency, in the order
        // given.
        agencies.forEach { agency ->
            CaptionText(
                text = agency.displayName().resolve(context),
                modifier = Modifier.height(20.dp).wrapContentHeight(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Draws one history column: a year line, a day-month line, a spacer of the given height in dp,
 * then the rating cell in Clear style. A missing rating or date shows a single space in each text
 * line, so the column still has both caption lines.
 */
@Composable
fun renderRatingDate(
    rating: Rating?,
    showYear: Boolean,
    spacing: Float,
    formatter: DateFormatter,
    modifier: Modifier
) {
    val context = LocalContext.current
    val date = rating?.creditRating?.date
    val yearText = if (date != null && showYear) {
        // The user's preferred languages are passed to the formatter for both the year text and
        // the day-month text.
        formatter.format(date, DateFormatStyle.Year, AdviserUiUtils.preferredLanguages(context))
    } else {
        " "
    }
    val dayMonthText = if (date != null) {
        formatter.format(date, DateFormatStyle.DayMonth, AdviserUiUtils.preferredLanguages(context))
    } else {
        " "
    }
    Column(modifier = modifier) {
        CaptionText(text = yearText, fontWeight = FontWeight.Medium)
        CaptionText(text = dayMonthText, color = LocalAppColors.current.secondaryText)
        Spacer(modifier = Modifier.height(spacing.dp))
        // Clear style matters only when rating is null: the cell then gets the unstyled branch of
        // renderRatingCell instead of an outline.
        renderRatingCell(rating, CellStyle.Clear)
    }
}

/**
 * Draws a 20dp cell across the full width. A rated cell is filled with rating.color in a shape
 * whose corners are 5 percent of its size. An unrated cell is styled by the style argument. The
 * rating text sits at the start and a trend symbol at the end.
 */
@Composable
fun renderRatingCell(rating: Rating?, style: CellStyle, modifier: Modifier = Modifier) {
    val cellModifier = if (rating != null) {
        modifier.background(rating.color, RoundedCornerShape(5))
    } else {
        // The style's ordinal chooses the unrated look: 0 draws a 0.5dp outline, 1 fills the cell
        // with the outline colour in a square shape, and 2 leaves the modifier unchanged.
        when (style.ordinal) {
            0 -> modifier.border(0.5.dp, LocalAppColors.current.cellOutline, RoundedCornerShape(5))
            1 -> modifier.background(LocalAppColors.current.cellOutline, RectangleShape)
            2 -> modifier
            else -> throw NoWhenBranchMatchedException()
        }
    }
    val trend = rating?.creditRating?.trend
    Box(modifier = cellModifier.height(20.dp).fillMaxWidth()) {
        CaptionText(
            text = rating?.text ?: "",
            modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 6.dp),
            color = LocalAppColors.current.primaryText
        )
        // The trend's ordinal, 0 to 2, picks one of three symbol characters. With no trend the end
        // text is empty.
        val arrow = if (trend != null) {
            when (trend.ordinal) {
                0 -> "\u2248"
                1 -> "\u2197"
                2 -> "\u2198"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }
        CaptionText(
            text = arrow ?: "",
            modifier = Modifier.align(Alignment.CenterEnd).padding(horizontal = 6.dp),
            color = LocalAppColors.current.primaryText,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Renders the whole card. The `when` switches between the agency grid and one agency's history.
 * Tap handlers build the next ViewMode, write it to viewState so this card switches at once, then
 * pass it to onViewModeChange.
 */
@Composable
fun renderIxmeRex(
    item: BondRatingsItem,
    formatter: DateFormatter,
    onViewModeChange: (IxmeRexRatingsViewModel.ViewMode) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val bond = item.bond
    // Seeded once from item.viewModel.viewMode. After that, only the handlers below change it.
    val viewState = remember { mutableStateOf(item.viewModel.viewMode) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        when (val role = viewState.value) {
            IxmeRexRatingsViewModel.ViewMode.Ratings -> {
                // A bond without a summary falls back to RatingSummary.Empty for the box colour
                // and text.
                val summary = bond.ratingSummary ?: RatingSummary.Empty
                val currentRatings = CreditRating2.all.map { bond.currentRating(it) }
                val previousRatings = CreditRating2.all.map { bond.previousRating(it) }
                // Gathers the previous and current ratings of every known agency, and then each
                // guarantor's ratings, only to learn which agencies appear anywhere.
                val allRatings = (previousRatings + currentRatings).toMutableList()
                // map is used here only for its side effect of appending each guarantor's rating
                // from every agency in CreditRating2.all.
                bond.guarantors?.map { guarantor ->
                    allRatings.addAll(
                        listOf(guarantor).flatMap { ratedGuarantor ->
                            CreditRating2.all.map { agency -> CardBondInfo.guarantorRating(ratedGuarantor, agency) }
                        }
                    )
                }
                // Agencies that actually rated something, with duplicates removed and sorted.
                // Every column receives this same list, so rows match across columns. An agency
                // that rated only a guarantor still gets a row, with empty current and previous
                // cells.
                val agencies = allRatings.mapNotNull { it?.creditRating?.agency }.distinct().sorted()
                val noAgencies = agencies.isEmpty()
                // The guarantor column is added only when bond.guarantorRatings() is not empty.
                val noGuarantorRatings = bond.guarantorRatings().isEmpty()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(if (!noAgencies) 16.dp else 24.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LabelText(
                            text = stringResource(2131820905),
                            color = LocalAppColors.current.headerText,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The summary box is 64dp wide with 8dp vertical padding, and its text is
                        // centred inside.
                        Box(
                            modifier = Modifier
                                .width(64.dp)
                                .background(summary.color, RoundedCornerShape(5))
                                .padding(vertical = 8.dp)
                        ) {
                            BodyText(
                                text = summary.text,
                                modifier = Modifier.align(Alignment.Center),
                                color = LocalAppColors.current.primaryText
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The name column and its 12dp gap appear only when at least one agency
                        // has a rating.
                        if (!noAgencies) {
                            renderAgencyNames(agencies)
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        // The tapped agency becomes a RatingsHistory of type Current. The Previous
                        // and Guarantor handlers below differ only in the type they use.
                        val onCurrentClick = remember(onViewModeChange) {
                            { agency: CreditRating2 ->
                                val mode = IxmeRexRatingsViewModel.ViewMode.RatingsHistory(RatingsHistoryType.Current, agency)
                                viewState.value = mode
                                onViewModeChange(mode)
                            }
                        }
                        // Each rating column takes weight 1, so two or three columns share the
                        // remaining width equally.
                        renderCurrentRatings(bond, agencies, onCurrentClick, Modifier.weight(1f))
                        val onPreviousClick = remember(onViewModeChange) {
                            { agency: CreditRating2 ->
                                val mode = IxmeRexRatingsViewModel.ViewMode.RatingsHistory(RatingsHistoryType.Previous, agency)
                                viewState.value = mode
                                onViewModeChange(mode)
                            }
                        }
                        renderPreviousRatings(bond, agencies, onPreviousClick, Modifier.weight(1f))
                        if (!noGuarantorRatings) {
                            val onGuarantorClick = remember(onViewModeChange) {
                                { agency: CreditRating2 ->
                                    val mode = IxmeRexRatingsViewModel.ViewMode.RatingsHistory(RatingsHistoryType.Guarantor, agency)
                                    viewState.value = mode
                                    onViewModeChange(mode)
                                }
                            }
                            renderHistoryRows(bond, agencies, onGuarantorClick, Modifier.weight(1f))
                        }
                    }
                }
            }
            is IxmeRexRatingsViewModel.ViewMode.RatingsHistory -> {
                val history = viewState.value as IxmeRexRatingsViewModel.ViewMode.RatingsHistory
                val agency = history.agency
                // The history for the chosen type and agency is mapped to Rating values. The
                // Guarantor type reads only the first guarantor's ratings. A missing history
                // becomes an empty list.
                val cells: List<Rating?> = when (history.type) {
                    RatingsHistoryType.Current ->
                        bond.currentRatingsHistory()?.forAgency(agency)?.map { RatingMapper.toRating(it, null) }
                    RatingsHistoryType.Previous ->
                        bond.previousRatingsHistory?.forAgency(agency)?.map { RatingMapper.toRating(it, null) }
                    RatingsHistoryType.Guarantor ->
                        bond.guarantors?.firstOrNull()?.ratings?.forAgency(agency)?.map { RatingMapper.toRating(it, null) }
                } ?: emptyList()
                // Always show at least five columns
                val rows = cells.toMutableList()
                // For example, three history entries get two null columns appended, making five.
                // Seven entries stay at seven.
                if (rows.size < 5) {
                    val missing = 5 - rows.size
                    for (i in 0 until missing) {
                        rows.add(null)
                    }
                }
                // Holds the distinct grades of the filled columns in sorted order. Entries for
                // which RatingGrade.from returns null are dropped. This list sets each column's
                // vertical offset.
                val grades = rows.filterNotNull()
                    .mapNotNull { RatingGrade.from(it.creditRating!!.scaleValue) }
                    .distinct()
                    .sorted()

                // If the first preferred language is English, guarantors' English names are used;
                // otherwise their plain names are used. Issued bonds get no names at all.
                val useEnglishNames = AdviserUiUtils.preferredLanguages(context).first() == AppLanguage.English
                val guarantorNames: List<String>? = if (useEnglishNames) {
                    when (bond.bondType) {
                        is ListedBondSource -> bond.guarantors?.mapNotNull { it.englishName }
                        is OtcBondSource -> bond.guarantors?.mapNotNull { it.englishName }
                        is IssuedBondSource -> null
                    }
                } else {
                    when (bond.bondType) {
                        is ListedBondSource -> bond.guarantors?.mapNotNull { it.name }
                        is OtcBondSource -> bond.guarantors?.mapNotNull { it.name }
                        is IssuedBondSource -> null
                    }
                }
                // Only the first name is kept, which matches the Guarantor history being read from
                // the first guarantor.
                val guarantorName = guarantorNames?.firstOrNull()

                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val titleMode = viewState.value as IxmeRexRatingsViewModel.ViewMode.RatingsHistory
                        val titleAgency = titleMode.agency
                        // The title format string depends on the history type and always takes the
                        // agency's display name, read through the localized context.
                        val title = when (titleMode.type) {
                            RatingsHistoryType.Current -> LocalizedResources.localizedContext(context)
                                .getString(2131820908, titleAgency.displayName().resolve(context))
                            RatingsHistoryType.Previous -> LocalizedResources.localizedContext(context)
                                .getString(2131820910, titleAgency.displayName().resolve(context))
                            RatingsHistoryType.Guarantor -> LocalizedResources.localizedContext(context)
                                .getString(2131820909, titleAgency.displayName().resolve(context))
                        }
                        // The title takes the width left over by the back link and is cut with an
                        // ellipsis after two lines.
                        LabelText(
                            text = title,
                            modifier = Modifier.weight(1.5f),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // Going back writes Ratings to the local state, so the grid returns
                        // immediately, and then reports Ratings to the caller.
                        val onBack = remember(onViewModeChange) {
                            {
                                viewState.value = IxmeRexRatingsViewModel.ViewMode.Ratings
                                onViewModeChange(IxmeRexRatingsViewModel.ViewMode.Ratings)
                            }
                        }
                        LinkText(
                            text = stringResource(2131820586),
                            modifier = Modifier.clickable(onClick = onBack),
                            color = linkColor()
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The guarantor note appears only in the Guarantor history. It falls back to
                    // an empty string when no name was found.
                    if ((viewState.value as IxmeRexRatingsViewModel.ViewMode.RatingsHistory).type == RatingsHistoryType.Guarantor) {
                        renderGuarantorNote(guarantorName ?: "")
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Every column takes weight 1, so at least five columns always share the
                        // width equally.
                        val size = rows.size
                        for (index in 0 until size) {
                            val rating = rows[index]
                            val date = rating?.creditRating?.date
                            // The year is shown only where it differs from the previous column
                            val showYear = if (index > 0 && date != null) {
                                // For example, with dates in March 2021, July 2021 and January
                                // 2022, the year appears in the first and third columns. A column
                                // whose neighbour has no date also shows its year.
                                val previousDate = rows[index - 1]?.creditRating?.date
                                !(previousDate != null && previousDate.year == date.year)
                            } else {
                                true
                            }
                            // The grade is null for padding columns and for scale values that
                            // RatingGrade.from does not map.
                            val grade = RatingGrade.from(rating?.creditRating?.scaleValue)
                            // Lower grades are shifted further down
                            val spacing = if (rating != null && grade != null) {
                                // For example, with three distinct grades, a rating with the third
                                // grade gets 10 × 2 + 8 = 28dp. A grade not found counts as index
                                // 0 and gets 8dp, which is the same height as an empty column.
                                var gradeIndex = grades.indexOf(grade)
                                if (gradeIndex == -1) {
                                    gradeIndex = 0
                                }
                                10f * gradeIndex + 8f
                            } else {
                                8f
                            }
                            renderRatingDate(rating, showYear, spacing, formatter, Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the guarantor's name as body text with no limit on the number of lines.
 */
@Composable
fun renderGuarantorNote(text: String) {
    BodyText(
        text = text,
        maxLines = Int.MAX_VALUE
    )
}

/**
 * Passes everything through to HorizontalPager, fixing reverseLayout to false and key to null, so
 * pages are identified by position.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderDraggableStrip(
    state: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    pageSize: PageSize,
    pageSpacing: Dp,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: SnapFlingBehavior,
    userScrollEnabled: Boolean,
    pageNestedScrollConnection: NestedScrollConnection,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = false,
        key = null,
        pageNestedScrollConnection = pageNestedScrollConnection,
        pageContent = pageContent
    )
}

/**
 * Returns where item now sits in list, with item compared against the list's keys. For example,
 * with keys a, b, c, an index of 1 and item c, the key at 1 is b, so getIndex finds c and returns
 * 2.
 */
fun findItemIndex(
    index: Int,
    item: Any?,
    list: KeyedItemProvider
): Int {
    var currentIndex = index
    // A null item or an empty list returns the given index unchanged.
    if (item != null) {
        val size = list.itemCount
        if (size != 0) {
            if (currentIndex < size) {
                val itemAtIndex = list.getKey(currentIndex)
                // If the key at the given index already equals item, the index is kept without a
                // search.
                if (item != itemAtIndex) {
                    val foundIndex = list.getIndex(item)
                    if (foundIndex != -1) {
                        return foundIndex
                    }
                }
            } else {
                // An index at or past the end triggers a search by key. If the key is not found,
                // the original index is returned as it is.
                val foundIndex = list.getIndex(item)
                if (foundIndex != -1) {
                    return foundIndex
                }
            }
        }
    }
    return currentIndex
}
