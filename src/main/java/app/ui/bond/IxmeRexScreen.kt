/*
 * Shows the bond card screen from five view-model flows. The load state picks one of three views:
 * the error with a retry, a spinner, or the loaded cards. Once the cards are loaded, a tab row
 * switches the selected card through viewModel.select. The selected card's header comes from
 * BondCardContent, which scrolls the card's value rows and then the sections passed to it as a
 * slot.
 */
package app.ui.bond

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bond.chart.BondChartViewState
import app.ixmerex.BondCard
import app.ixmerex.CardsLoadFailed
import app.ixmerex.CardsLoaded
import app.ixmerex.IxmeRexViewModel
import com.seltaren.garbevo.R

/**
 * The bond card screen of [viewModel] (IxmeRexActivity's content): a progress indicator while the
 * bonds load, the error with a retry when they fail, else a tab per opened bond and the selected
 * bond's card. [modifier] null means the plain Modifier (Java callers pass null).
 */
@Composable
fun IxmeRexScreen(viewModel: IxmeRexViewModel, modifier: Modifier?) {
    val loadState by viewModel.loadState.collectAsState()
    val cards by viewModel.cardList.collectAsState()
    val selected by viewModel.selectedCard.collectAsState()
    val chart by viewModel.chartError.collectAsState()
    val settings by viewModel.recent.collectAsState()
    // A non-null modifier replaces fillMaxSize entirely rather than adding to it.
    Column(modifier ?: Modifier.fillMaxSize()) {
        // Any state other than failure or loaded shows the spinner.
        when (val state = loadState) {
            is CardsLoadFailed -> {
                Text(stringResource(R.string.load_error), Modifier.padding(16.dp))
                // When the error has no message, its toString is shown instead.
                Text(state.error.message ?: state.error.toString(), Modifier.padding(horizontal = 16.dp))
                TextButton(onClick = viewModel::retry, modifier = Modifier.padding(8.dp)) { Text(stringResource(R.string.retry)) }
            }
            CardsLoaded -> {
                // The tab row appears only when more than one card is open.
                if (cards.size > 1) {
                    // When no card matches the selection, including when nothing is selected, the
                    // first tab is marked.
                    val index = cards.indexOfFirst { it.isin == selected?.isin }.coerceAtLeast(0)
                    ScrollableTabRow(selectedTabIndex = index, edgePadding = 0.dp) {
                        // Tapping a tab only calls viewModel.select. The highlight moves once
                        // selectedCard emits the new card.
                        cards.forEachIndexed { i, card ->
                            Tab(selected = i == index, onClick = { viewModel.select(card) }, text = { Text(card.isin) })
                        }
                    }
                }
                selected?.let { card ->
                    CardBroker(viewModel, card)
                    CardCodes(card)
                    // CardSections is passed as a slot, so it scrolls inside the same column after
                    // the value rows.
                    BondCardContent(card) { CardSections(viewModel, card, chart) }
                }
            }
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }
}

/** One bond's card: its name and ISIN, its market values, then its [sections] (chart and the others). */
@Composable
fun BondCardContent(
    card: BondCard,
    sections: @Composable () -> Unit = {},
) {
    val info = card.bond?.info
    val daily = card.bond?.daily
    // The name is the first non-blank of the Russian, plain and MOEX names. When all are blank,
    // the ISIN is used.
    val name = listOf(info?.nameRu, info?.name, info?.moexName).firstOrNull { !it.isNullOrBlank() } ?: card.isin
    // Padding is applied after verticalScroll, so it scrolls with the content.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(name, style = MaterialTheme.typography.titleLarge)
        Text(card.isin, style = MaterialTheme.typography.bodyMedium)
        ValueRow(stringResource(R.string.card_market_date), daily?.date)
        // A live bid price takes precedence over the daily price.
        ValueRow(stringResource(R.string.card_price), number(card.liveQuote?.bestPriceBid ?: daily?.price))
        // The live yield is shown as it is, while the daily yieldRate is scaled by 100. A daily
        // 0.115 therefore shows as "11.50".
        ValueRow(stringResource(R.string.card_yield), number(card.liveQuote?.yieldBid ?: daily?.yieldRate?.times(100)))
        ValueRow(stringResource(R.string.card_duration), number(daily?.duration))
        ValueRow(stringResource(R.string.card_coupon), number(daily?.coupon))
        ValueRow(stringResource(R.string.card_accrued_coupon), number(daily?.accruedCoupon))
        ValueRow(stringResource(R.string.card_maturity), info?.maturityDate)
        sections()
    }
}

@Composable
private fun ValueRow(label: String, value: String?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(value ?: "—", style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Formats a number with Locale.ROOT and two digits by default, so 7.0 gives "7.00". A null input
 * gives null, which ValueRow shows as a dash.
 */
private fun number(value: Double?, digits: Int = 2): String? = value?.let { String.format(java.util.Locale.ROOT, "%.${digits}f", it) }

