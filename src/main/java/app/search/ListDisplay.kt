package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bond.ui.DismissAdvise
import app.bond.ui.OpenTelegram
import app.bond.ui.PriceType
import app.bonds.Bond
import bond.model.BondList
import bond.model.BondSorting
import bond.model.LiveMarketQuote
import com.seltaren.garbevo.R
import java.util.Locale

/** What rows read: the issuer+issue naming, how prices are shown, and the live quotes by ISIN. */
data class RowDisplay(
    val nameIssuerAndIssue: Boolean = false,
    val priceType: PriceType? = null,
    val quotes: Map<String, LiveMarketQuote> = emptyMap(),
)

val LocalRowDisplay = compositionLocalOf { RowDisplay() }

/**
 * A row's name: with the issuer+issue naming, the issuer's name and the issue number when the bond
 * has both; else the bond's own name (Russian first), its ISIN when it has no data.
 */
fun rowName(bond: Bond, nameIssuerAndIssue: Boolean): String {
    val issuer = bond.issuerInfo?.issuerRu ?: bond.issuerInfo?.issuer
    val issue = bond.info?.issueNumber
    if (nameIssuerAndIssue && !issuer.isNullOrBlank() && !issue.isNullOrBlank()) return "$issuer $issue"
    return listOf(bond.info?.nameRu, bond.info?.name, bond.info?.moexName).firstOrNull { !it.isNullOrBlank() } ?: bond.isin
}

/**
 * A row's quote: the live ask price at the order size (else the best ask, else the day's price) in
 * percent of face value, or in the bond's currency (times the face value), and the live ask yield
 * (else the day's yield, which the server gives as a fraction) in percent; empty when the bond has neither.
 */
fun rowQuote(bond: Bond, priceType: PriceType?, quote: LiveMarketQuote?): String {
    val daily = bond.daily
    val price = (quote?.volumePriceAsk ?: quote?.bestPriceAsk ?: daily?.price)?.let { p ->
        val face = daily?.principal ?: bond.info?.principal
        if (priceType == PriceType.Currency && face != null) String.format(Locale.ROOT, "%.2f %s", p * face / 100, bond.info?.ccy.orEmpty()).trim()
        else String.format(Locale.ROOT, "%.2f%%", p)
    }
    val yieldText = (quote?.yieldAsk ?: daily?.yieldRate?.times(100))?.let { String.format(Locale.ROOT, "%.2f", it) }
    return listOfNotNull(price, yieldText).joinToString("  ")
}

/** The active list's sort menu: the sortings its menu offers, the list's own checked. */
@Composable
fun SortMenu(list: BondList?, onSort: (BondList, BondSorting) -> Unit) {
    val sortings = list?.let(::sortingsOf).orEmpty()
    if (list == null || sortings.isEmpty()) return
    val context = LocalContext.current
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) { Icon(Icons.Filled.Menu, "sort menu") }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        sortings.forEach { sorting ->
            DropdownMenuItem(
                text = { Text(sortLabel(sorting).format(context)) },
                onClick = {
                    expanded = false
                    onSort(list, sorting)
                },
                trailingIcon = { if (list.sorting == sorting) Icon(Icons.Filled.Check, "sort type icon") },
            )
        }
    }
}

/** The Telegram-advice banner: a tap opens the channel, the cross hides it (SettingsActionHandler kind 0). */
@Composable
fun TelegramAdviseBanner(onAction: (Any?) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable { onAction(OpenTelegram) }) {
        Row(verticalAlignment = Alignment.Top) {
            Column(Modifier.weight(1f).padding(12.dp)) {
                Text(stringResource(R.string.telegram_advice_title), style = MaterialTheme.typography.titleSmall)
                Text(stringResource(R.string.telegram_advice_message), style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = { onAction(DismissAdvise) }) { Icon(Icons.Filled.Close, "close telegram advise") }
        }
    }
}
