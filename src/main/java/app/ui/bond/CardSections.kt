/*
 * Draws the bond card's sections below its header. It reads three view-model flows: chart
 * settings, schedule mode and portfolio. Every other value comes from the card's bond. Each
 * section returns early and draws nothing when its data is missing. Schedule-mode and chart
 * choices go back to the view model through callbacks. The tag dialog, the rating-history toggle
 * and the formula's expansion are local state kept with remember, so each resets when its section
 * leaves the composition. Every number passes through fmt, which always prints a dot as the
 * decimal separator.
 */
package app.ui.bond

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bond.chart.BondChartViewState
import app.bond.chart.FormulaViewState
import app.bond.chart.MatrixViewMode
import app.bond.chart.TableViewMode
import app.bond.chart.ViewMode
import app.bonds.AgencyRatings
import app.bonds.Bond
import app.bonds.CompositeRatings
import app.bonds.ExtendedRatings
import app.graphql.type.YieldCalcType
import app.ixmerex.BondCard
import app.ixmerex.CardIssuerInfo
import app.ixmerex.IxmeRexViewModel
import bond.model.ChartType
import bond.model.Country
import com.seltaren.garbevo.R
import signin.BondChartSection
import java.time.LocalDate

/**
 * The bond card's sections under its chart, from the bond as the securities server gives it:
 * chart settings, market row, tags with their info dialog, issuer with INN, ratings with history,
 * coupon formula, payment schedule (matrix or table) and the amounts held in lists.
 */
@Composable
fun CardSections(viewModel: IxmeRexViewModel, card: BondCard, chart: BondChartViewState) {
    // The three flows are collected before the bond check. A card without a bond therefore still
    // subscribes to them, and a change to any of them recomposes this whole list of sections.
    val settings by viewModel.recent.collectAsState()
    val scheduleView by viewModel.scheduleView.collectAsState()
    val portfolio by viewModel.portfolio.collectAsState()
    // A card whose bond is null draws none of these sections, not even the chart.
    val bond = card.bond ?: return
    BondChartSection(Modifier, viewModel.dateFormatter, viewModel::onChartAction, settings, chart)
    MarketRow(bond)
    BondTags(bond)
    // When quillfinId is null it becomes 0, and the issue number comes from bond.info rather than
    // the issuer. IssuerSection reads only the name fields, sector and country, so the two empty
    // lists it is given are never read there.
    bond.issuerInfo?.let { i ->
        IssuerSection(CardIssuerInfo(i.quillfinId ?: 0, i.issuer, i.issuerRu, bond.info?.issueNumber, i.country?.let(::Country), i.sector, i.inn, i.ratings, emptyList(), emptyList()))
    }
    RatingsSection(bond)
    // The formula section appears only when the bond's info carries a floating-rate formula.
    bond.info?.floatingRateFormula?.let { CouponFormula(it) }
    // When card.date is null, ScheduleSection falls back to the device's current date as "today".
    ScheduleSection(bond, card.date?.toString(), scheduleView, viewModel::selectScheduleView)
    // Only holdings of this card's ISIN that have a quantity are listed. The same bond held in two
    // lists gives two lines.
    val amounts = portfolio.portfolioAmounts.items.filter { it.isin == card.isin && it.quantity != null }
    if (amounts.isNotEmpty()) {
        SectionTitle(stringResource(R.string.card_amounts))
        // Each line names the list whose id matches listId. When no list matches, the raw listId
        // is shown instead.
        amounts.forEach { a ->
            Text(stringResource(R.string.card_amount, portfolio.lists.firstOrNull { it.id == a.listId }?.name ?: a.listId, a.quantity.toString()))
        }
    }
}

@Composable
private fun SectionTitle(text: String) =
    Text(text, Modifier.padding(top = 16.dp, bottom = 4.dp), style = MaterialTheme.typography.titleMedium)

@Composable
private fun MarketRow(bond: Bond) {
    // Without daily market data, nothing in this row is drawn, and that includes the call and put
    // offers below.
    val daily = bond.daily ?: return
    // The spread is shown with one decimal. When there is no benchmark curve name, the label gets
    // an empty name.
    daily.spreadToBmk?.let { Line(stringResource(R.string.card_spread, daily.bmkCurveName ?: ""), fmt(it, 1)) }
    // The premium is shown as a percentage with three decimals, so 0.01234 shows as 1.234.
    daily.premiumEffectiveMonthly?.let { Line(stringResource(R.string.card_premium), fmt(it * 100, 3)) }
    // The offers ahead: yield and duration to each call or put date.
    bond.yields.orEmpty().filter { it.yieldType == YieldCalcType.call || it.yieldType == YieldCalcType.put }.forEach { y ->
        val label = if (y.yieldType == YieldCalcType.call) R.string.card_offer_call else R.string.card_offer_put
        // The yield is scaled to a percentage. A yield of 0.1234 with a duration of 2.5 shows as
        // "12.34 % · 2.50".
        Line(stringResource(label, y.yieldCalcDate), "${fmt(y.yield * 100, 2)} % · ${fmt(y.duration, 2)}")
    }
}

@Composable
private fun Line(label: String, value: String?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        // A null value shows as a dash.
        Text(value ?: "—", style = MaterialTheme.typography.bodyMedium)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BondTags(bond: Bond) {
    val info = bond.info ?: return
    // Each flag that is true adds a pair of its chip label and its explanation. Chips keep the
    // order listed here.
    val tags = listOfNotNull(
        (R.string.card_tag_floater to R.string.card_tag_floater_info).takeIf { info.isFloater },
        (R.string.card_tag_amortizing to R.string.card_tag_amortizing_info).takeIf { info.isAmortizing },
        (R.string.card_tag_subordinated to R.string.card_tag_subordinated_info).takeIf { info.isSubordinated },
        (R.string.card_tag_convertible to R.string.card_tag_convertible_info).takeIf { info.isConvertible },
        (R.string.card_tag_perpetual to R.string.card_tag_perpetual_info).takeIf { info.isPerpetual },
        (R.string.card_tag_structured to R.string.card_tag_structured_info).takeIf { info.isStructured },
        (R.string.card_tag_zero_coupon to R.string.card_tag_zero_coupon_info).takeIf { info.isZeroCoupon },
        (R.string.card_tag_qualified to R.string.card_tag_qualified_info).takeIf { info.isForQualifiedInvestor },
    )
    // This holds the explanation resource of the chip whose dialog is open. Null means no dialog
    // is open.
    var shown by remember { mutableStateOf<Int?>(null) }
    FlowRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        tags.forEach { (label, text) -> SuggestionChip({ shown = text }, { Text(stringResource(label)) }) }
    }
    // Both OK and dismissing the dialog reset shown to null, which closes it.
    shown?.let { text ->
        AlertDialog({ shown = null }, { TextButton({ shown = null }) { Text("OK") } }, text = { Text(stringResource(text)) })
    }
}

@Composable
private fun IssuerSection(issuer: CardIssuerInfo) {
    SectionTitle(stringResource(R.string.card_issuer))
    Text(issuer.nameRu ?: issuer.name ?: "—", style = MaterialTheme.typography.bodyLarge)
    // Sector and country are joined with " · ". The line is left out when both are absent.
    listOfNotNull(issuer.sector, issuer.country?.value).takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · "), style = MaterialTheme.typography.bodySmall) }
}

/** The agencies' ratings of the bond, its issuer and its guarantors; the history when expanded. */
@Composable
private fun RatingsSection(bond: Bond) {
    var history by remember { mutableStateOf(false) }
    // The title is drawn even when no agency line follows it.
    SectionTitle(stringResource(R.string.card_ratings))
    bond.ratings?.let { Ratings(stringResource(R.string.card_ratings_bond), bondRatings(it)) }
    bond.issuerInfo?.ratings?.let { Ratings(stringResource(R.string.card_ratings_issuer), issuerRatings(it)) }
    // Each guarantor with ratings gets its own line, titled with its Russian name, then its name,
    // then nothing.
    bond.guarantors.orEmpty().forEach { g ->
        g.ratings?.let { Ratings(stringResource(R.string.card_ratings_guarantor) + " " + (g.fullNameRu ?: g.fullName ?: ""), guarantorRatings(it)) }
    }
    // The bond's history and every guarantor's history are merged into one list of date to
    // (parameter, value) pairs. Guarantor entries carry no guarantor name.
    val changes = bond.ratingsHistory.orEmpty().map { d -> d.date to d.changes.map { it.parameter.rawValue to it.value } } +
        bond.guarantors.orEmpty().flatMap { g -> g.ratingsHistory.orEmpty().map { d -> d.date to d.changes.map { it.parameter.rawValue to it.value } } }
    // With no history at all, the toggle is not drawn.
    if (changes.isEmpty()) return
    // Tapping the row and tapping the checkbox both flip the same flag.
    Row(Modifier.clickable { history = !history }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(history, { history = it })
        Text(stringResource(R.string.card_ratings_history))
    }
    // Dates are sorted descending as strings. For dates written year first, this puts the newest
    // first.
    if (history) changes.sortedByDescending { it.first }.forEach { (date, list) ->
        Line(date, list.joinToString(", ") { (p, v) -> "$p $v" })
    }
}

@Composable
private fun Ratings(title: String, ratings: List<Pair<String, String?>>) {
    // Agencies with no rating are dropped. ACRA "AA" with RAEX null gives "ACRA AA". When none are
    // left, no line is drawn.
    val shown = ratings.filter { it.second != null }
    if (shown.isEmpty()) return
    Line(title, shown.joinToString("  ") { (agency, value) -> "$agency $value" })
}

/**
 * Bond ratings include seven agencies. Issuer and guarantor ratings include only ACRA, RAEX, NRA
 * and NCR.
 */
private fun bondRatings(r: CompositeRatings) =
    listOf("ACRA" to r.acraRating, "RAEX" to r.raexRating, "NRA" to r.nraRating, "NCR" to r.ncrRating, "Fitch" to r.ftcRating, "Moody's" to r.mdyRating, "S&P" to r.spRating)

private fun issuerRatings(r: ExtendedRatings) =
    listOf("ACRA" to r.acraRating, "RAEX" to r.raexRating, "NRA" to r.nraRating, "NCR" to r.ncrRating)

private fun guarantorRatings(r: AgencyRatings) =
    listOf("ACRA" to r.acraRating, "RAEX" to r.raexRating, "NRA" to r.nraRating, "NCR" to r.ncrRating)

/** The floating coupon's formula: one line until tapped, then whole (FormulaViewState). */
@Composable
private fun CouponFormula(formula: String) {
    // The state starts collapsed. Each tap flips isFormulaExpanded and records the formula's
    // length. remember has no key, so a new formula keeps the old expansion.
    var state by remember { mutableStateOf(FormulaViewState(0, false)) }
    SectionTitle(stringResource(R.string.card_coupon_formula))
    Text(
        formula,
        Modifier.clickable { state = FormulaViewState(formula.length, !state.isFormulaExpanded) },
        maxLines = if (state.isFormulaExpanded) Int.MAX_VALUE else 1,
        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
    )
}

/**
 * The payment schedule as a matrix (a row per year, a cell per month with the coupon paid) or a
 * table (a row per payment ahead of [today], and the past ones too when asked).
 */
@Composable
private fun ScheduleSection(bond: Bond, today: String?, mode: ViewMode, onMode: (ViewMode) -> Unit) {
    // Entries are sorted by date so that table rows and matrix years come out in order. An empty
    // schedule draws no section.
    val entries = bond.schedule?.schedule.orEmpty().sortedBy { it.date }
    if (entries.isEmpty()) return
    SectionTitle(stringResource(R.string.card_schedule))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        FilterChip(mode is MatrixViewMode, { onMode(MatrixViewMode.instance) }, { Text(stringResource(R.string.card_schedule_matrix)) },
            leadingIcon = { Icon(MatrixViewMode.instance.icon.vector, null) })
        val table = mode as? TableViewMode
        // When already in table mode, this keeps the current past-payments choice. Coming from the
        // matrix, it starts with past payments off.
        FilterChip(table != null, { onMode(TableViewMode(table?.showPastPayments ?: false)) }, { Text(stringResource(R.string.card_schedule_table)) },
            leadingIcon = { Icon(TableViewMode(false).icon.vector, null) })
        // The past-payments chip exists only in table mode, and it flips that flag.
        if (table != null) {
            FilterChip(table.showPastPayments, { onMode(TableViewMode(!table.showPastPayments)) }, { Text(stringResource(R.string.card_schedule_past)) })
        }
    }
    // Dates are compared as strings. "Ahead" therefore means later only when entries and today
    // share the same year-month-day form, such as LocalDate's ISO text.
    val day = today ?: LocalDate.now().toString()
    if (mode is TableViewMode) {
        Line(stringResource(R.string.card_schedule_date), stringResource(R.string.card_coupon))
        // The comparison is strict, so a payment dated today counts as past and is hidden unless
        // past payments are shown.
        entries.filter { mode.showPastPayments || it.date > day }.forEach { e ->
            val redemption = e.redemptionAmount?.takeIf { it > 0 }?.let { " · " + stringResource(R.string.card_schedule_redemption, fmt(it, 2) ?: "") } ?: ""
            // A rate of 8.5 with an amount of 42.38 gives "8.50 % · 42.38". When both are null,
            // only the redemption part remains.
            Line(e.date, listOfNotNull(e.couponRate?.let { fmt(it, 2) + " %" }, e.couponAmount?.let { fmt(it, 2) }).joinToString(" · ") + redemption)
        }
    } else {
        Row {
            // The blank 48 dp cell lines the month headers up with the year labels below.
            Text("", Modifier.width(48.dp))
            (1..12).forEach { Text("%02d".format(it), Modifier.weight(1f), style = MaterialTheme.typography.labelSmall) }
        }
        // The matrix always shows only future payments and ignores the past-payments flag.
        // Grouping by the first four characters keeps years in sorted order, because groupBy
        // follows first appearance.
        entries.filter { it.date > day }.groupBy { it.date.take(4) }.forEach { (year, list) ->
            Row {
                Text(year, Modifier.width(48.dp), style = MaterialTheme.typography.labelSmall)
                (1..12).forEach { month ->
                    val paid = list.filter { it.date.substring(5, 7).toInt() == month }.sumOf { (it.couponAmount ?: 0.0) + (it.redemptionAmount ?: 0.0) }
                    // A non-null sum always gives fmt a non-null result. Amounts are rounded to
                    // whole numbers, and months with no payment show a dot.
                    Text(if (paid > 0) fmt(paid, 0)!! else "·", Modifier.weight(1f), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/**
 * Locale.ROOT keeps a dot as the separator on any device locale, so fmt(3.14159, 2) gives "3.14".
 * A null input gives null.
 */
private fun fmt(value: Double?, digits: Int): String? = value?.let { String.format(java.util.Locale.ROOT, "%.${digits}f", it) }
