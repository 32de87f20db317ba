/*
 * Draws the Adviser list and the New issues list from the state flows of SearchViewModel.
 * AdviserList collects filtersFlow and turns every tap or edit into a CardEvent, which it hands to
 * onAdviserEvent. The view model changes the state, and the new emission recomposes the list.
 * Choice is the shared chip-and-menu control for each enum filter and option. VolumeField sends a
 * volume only when the keyboard's Done action fires. AdviserMatrix reports cell taps, and
 * AdvisedBondCard draws one advised bond. NewIssuesList collects listFlow and sends coupon-type
 * choices to changeListingFilters.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.bond.ui.BondTypeChanged
import app.bond.ui.FilterChange
import app.bond.ui.NonQualified
import app.bond.ui.OfferTypeChange
import app.bond.ui.with
import app.bond.ui2.PriceState
import app.ui.card.CardEvent
import app.ui.card.EffectiveYieldSwitchEffect
import app.ui.card.FiltersChange
import app.ui.card.MarketOptionChange
import app.ui.card.MatrixUpdate
import app.ui.card.RatingsOptionChange
import app.ui.card.VolumeChange
import app.currency.NonQual
import app.currency.ResourceString
import bond.model.AdvisedBond
import bond.model.BondList
import bond.model.Currency
import bond.model.ItemType
import bond.model.LiveQuoteVolume
import com.seltaren.garbevo.R
import com.seltaren.garbevo.ui.bond.IxmeRexActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The Adviser list: its filters (bond type, offer, coupon, currency, non-qualified), the amount
 * the bonds are priced for, the market and ratings options, the matrix of rating rows by horizon
 * columns (a tap selects or deselects a cell) and the advised bonds' cards (the selected cells'
 * bonds, or all), each with a hide button; a tap on a card opens the bond card.
 */
@Composable
fun AdviserList(viewModel: SearchViewModel) {
    // Every emission of filtersFlow recomposes the whole list, so the filters, matrix and cards
    // below always come from one snapshot of the state.
    val state by viewModel.filtersFlow.collectAsState()
    val context = LocalContext.current
    val filters = state.filters
    // This is the single path from the Adviser UI to the view model; filter, volume, option and
    // matrix changes all go through it.
    val onEvent = { event: CardEvent -> viewModel.onAdviserEvent(event) }
    LazyColumn(Modifier.fillMaxSize()) {
        item(key = "filters") {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each change is applied to the filters of this composition and the complete
                // result is sent, so the view model stores a full set, not a delta.
                val onFilter = { change: FilterChange -> onEvent(FiltersChange(filters.with(change))) }
                Choice(filters.bondType, BondType.entries, BondType::label) { onFilter(BondTypeChanged(it)) }
                Choice(filters.offerType, OfferType.entries, OfferType::label) { onFilter(OfferTypeChange(it)) }
                // The app.bond.ui change classes are written out in full because app.search
                // declares its own CouponType and CurrencyType enums under the same names.
                Choice(filters.couponType, CouponType.entries, CouponType::label) { onFilter(app.bond.ui.CouponType(it)) }
                Choice(filters.currencyType, CurrencyType.entries, CurrencyType::label) { onFilter(app.bond.ui.CurrencyType(it)) }
                // The chip shows the current non-qualified flag, and a tap sends its negation.
                FilterChip(selected = filters.forNonQualified, onClick = { onFilter(NonQualified(!filters.forNonQualified)) },
                    label = { Text(NonQual.INSTANCE.format(context)) })
            }
        }
        item(key = "options") {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the rouble volume is shown and edited; when findVolume finds none, the
                // field starts empty.
                VolumeField(state.volumes.findVolume(Currency.rub)?.value) { onEvent(VolumeChange(LiveQuoteVolume(Currency.rub, it))) }
                // EffectivePremium is offered only while matrix cells narrow the bonds.
                val filtered = state.matrix.selection != NoSelection
                // The effect is keyed on both values, so it is cancelled and relaunched with fresh
                // arguments whenever the selection state or the market option changes.
                LaunchedEffect(filtered, state.marketOption, block = EffectiveYieldSwitchEffect(filtered, state.marketOption, onEvent, null) as suspend CoroutineScope.() -> Unit)
                // EffectivePremium stays in the menu but is disabled, with a hint, while no cell
                // is selected; changeMarket also ignores it in that case.
                Choice(state.marketOption, MarketOption.entries, MarketOption::title, enabled = { it != MarketOption.EffectivePremium || filtered },
                    hint = { if (it == MarketOption.EffectivePremium && !filtered) stringResource(R.string.market_effective_premium_hint) else null }) {
                    onEvent(MarketOptionChange(it))
                }
                Choice(state.ratingsOption, RatingsOption.entries, RatingsOption::title) { onEvent(RatingsOptionChange(it)) }
            }
        }
        item(key = "matrix") {
            // A failure shows its message, or the exception's toString when the message is null,
            // as a retry button that calls retryAdviser.
            when (val load = state.viewState) {
                is AdviserLoad.Failed -> TextButton(onClick = viewModel::retryAdviser) {
                    Text(load.error.message ?: load.error.toString())
                }
                // The spinner appears only while the matrix has no cells yet, so a periodic
                // refresh keeps the previous matrix on screen.
                AdviserLoad.Loading -> if (state.matrix.cells.isEmpty()) CircularProgressIndicator(Modifier.padding(16.dp))
                // The empty text appears only when both the cards and the matrix rows are empty
                // after loading.
                AdviserLoad.Loaded -> if (state.bondInfos.isEmpty() && state.matrix.rows.isEmpty()) Text(stringResource(R.string.adviser_no_bonds), Modifier.padding(16.dp))
            }
            // The matrix is drawn in every load state; each tap sends a matrix with that cell
            // toggled, and changeMatrix replaces the selection and the cards from it.
            AdviserMatrix(state.matrix) { cell -> onEvent(MatrixUpdate(state.matrix.toggle(cell))) }
        }
        // The key ties each card to its bond id, and LazyColumn requires the keys to be unique, so
        // bondInfos must not hold two cards with the same id.
        items(state.bondInfos, key = { "card:" + it.id }) { bond ->
            AdvisedBondCard(bond, state.matrix.names[bond.isin], state.marketOption, onHide = { viewModel.hideCard(bond.id) }) {
                // The bond card receives the tapped ISIN first, then the other cards' ISINs in
                // list order without repeats. For example, cards A, B, A, C and a tap on B give
                // distinct [A, B, C], minus B that is [A, C], and the result is [B, A, C].
                context.startActivity(IxmeRexActivity.intent(context, state.bondInfos.map { it.isin }.distinct().let { isins -> listOf(bond.isin) + (isins - bond.isin) }))
            }
        }
    }
}

/** A chip showing the chosen option; a tap opens the options, an enabled one chosen calls [onChoose]. */
@Composable
fun <T> Choice(
    chosen: T, options: List<T>, title: (T) -> ResourceString,
    enabled: (T) -> Boolean = { true }, hint: @Composable (T) -> String? = { null }, onChoose: (T) -> Unit,
) {
    // The context is needed because ResourceString is resolved with format(context).
    val context = LocalContext.current
    // The open flag is remembered per Choice call site; the chip shows as selected while its menu
    // is open, not according to which option is chosen.
    var open by remember { mutableStateOf(false) }
    Box {
        FilterChip(selected = open, onClick = { open = true }, label = { Text(title(chosen).format(context)) })
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Each option shows its title and, when hint returns text, a smaller line under it;
            // disabled items cannot be clicked, so onChoose only receives enabled options.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(title(option).format(context))
                            hint(option)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        }
                    },
                    enabled = enabled(option),
                    onClick = { open = false; onChoose(option) },
                )
            }
        }
    }
}

/** The amount in roubles the bonds are priced for; a new amount is sent when typing is done. */
@Composable
fun VolumeField(value: Double?, onChange: (Double) -> Unit) {
    // The text is remembered with the value as its key, so a new value from the state replaces
    // whatever was typed. It is formatted with no decimals, so 150000.0 becomes "150000", and null
    // becomes an empty field.
    var text by remember(value) { mutableStateOf(value?.let { String.format(Locale.ROOT, "%.0f", it) }.orEmpty()) }
    // Typing keeps digits only, so "1 500,5" becomes "15005". On Done, an empty field parses to
    // null and nothing is sent.
    OutlinedTextField(
        value = text, onValueChange = { text = it.filter(Char::isDigit) }, singleLine = true,
        label = { Text(stringResource(R.string.adviser_volume)) }, modifier = Modifier.width(180.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { text.toDoubleOrNull()?.let(onChange) }),
    )
}

/** The matrix: a header of horizons, then a row per rating group; each cell shows its best value. */
@Composable
fun AdviserMatrix(matrix: Matrix2, onCell: (CellKey) -> Unit) {
    // With no rows, nothing is drawn, not even the header.
    if (matrix.rows.isEmpty()) return
    val context = LocalContext.current
    // The selected cells are computed once per composition and are only used to colour the
    // backgrounds.
    val selected = matrix.selectedCells()
    Column(Modifier.padding(8.dp)) {
        Row {
            // The 56 dp label column and the 52 dp cell columns match the widths used in the rows
            // below, which keeps the header aligned with the cells.
            Text(stringResource(R.string.adviser_rating), Modifier.width(56.dp), style = MaterialTheme.typography.labelSmall)
            matrix.columns.forEach { Text(it.value.title().format(context), Modifier.width(52.dp), style = MaterialTheme.typography.labelSmall) }
        }
        matrix.rows.forEach { row ->
            Row {
                Text(row.category.label, Modifier.width(56.dp).padding(vertical = 6.dp))
                matrix.columns.forEach { column ->
                    val key = CellKey(row, column)
                    // Only a FilledCell is clickable and carries a content description; any other
                    // cell is blank and ignores taps.
                    val cell = matrix.cells[key] as? FilledCell
                    // For accessibility, the cell is described by the row label and the column
                    // title joined with a space.
                    val name = row.category.label + " " + column.value.title().format(context)
                    Box(
                        Modifier.width(52.dp)
                            .background(if (key in selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface)
                            .then(if (cell != null) Modifier.clickable { onCell(key) }.semantics { contentDescription = name } else Modifier)
                            .padding(vertical = 6.dp),
                    ) { Text(cell?.let { formatValue(it.value) } ?: "", style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}

/**
 * Formats a number with two decimals and a dot separator, so 7.5 gives "7.50"; a null value gives
 * "—".
 */
private fun formatValue(value: Double?) = value?.let { String.format(Locale.ROOT, "%.2f", it) } ?: "—"

/** An advised bond: its name and ISIN over its rating, horizon and shown value, and a hide button. */
@Composable
fun AdvisedBondCard(bond: AdvisedBond, name: String?, option: MarketOption, onHide: () -> Unit, onClick: () -> Unit) {
    // The overline repeats the ISIN only when a name is known, so the ISIN never appears twice.
    val context = LocalContext.current
    ListItem(
        headlineContent = { Text(name ?: bond.isin) },
        overlineContent = name?.let { { Text(bond.isin) } },
        supportingContent = {
            Text(listOfNotNull(bond.nationalRating?.value, bond.yieldDate?.toString(), option.title.format(context) + " " + formatValue(option.valueOf(bond))).joinToString(" · "))
        },
        trailingContent = { TextButton(onClick = onHide) { Text(stringResource(R.string.adviser_hide_card)) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
    // Each card is followed by a divider.
    HorizontalDivider()
}

/**
 * The New issues list: its coupon-type filter (the types the listings hold can be chosen; the
 * choice is stored per list) and the listings the filter selects, newest first.
 */
@Composable
fun NewIssuesList(viewModel: SearchViewModel, list: BondList) {
    // This list reads listFlow, which is separate from the adviser's filtersFlow.
    val state by viewModel.listFlow.collectAsState()
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxSize()) {
        item(key = "filters") {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one chip per ItemType. A type missing from couponTypesWithAvailability
                // is enabled only if it is ANY, so before the availability map is loaded only ANY
                // can be tapped; a tap sends a new Filters holding that type.
                ItemType.entries.forEach { type ->
                    FilterChip(selected = state.filters.couponType == type, enabled = state.couponTypesWithAvailability[type] ?: (type == ItemType.ANY),
                        onClick = { viewModel.changeListingFilters(list, bond.model.Filters(type)) }, label = { Text(type.text().format(context)) })
                }
            }
        }
        item(key = "state") {
            // The spinner shows while loading, an error shows as a retry button that calls
            // retryListings, and an idle list with no listings shows the empty text.
            when (val load = state.loadState) {
                is PriceState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
                is PriceState.Error -> TextButton(onClick = { viewModel.retryListings(list) }) { Text(load.error.message ?: load.error.toString()) }
                PriceState.Idle -> if (state.listings.isEmpty()) Text(stringResource(R.string.listings_none), Modifier.padding(16.dp))
            }
        }
        // The headline uses the Russian plain name, then the plain name, then the id; the
        // supporting line joins the date with the issuer name, which is dropped when null.
        items(state.listings, key = { "listing:" + it.id }) { listing ->
            ListItem(
                headlineContent = { Text(listing.plainNameRu ?: listing.plainName ?: listing.id) },
                supportingContent = { Text(listOfNotNull(listing.date.toString(), listing.issuerName).joinToString(" · ")) },
            )
            // Each listing is followed by a divider.
            HorizontalDivider()
        }
    }
}
