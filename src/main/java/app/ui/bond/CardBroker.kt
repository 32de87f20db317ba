/*
 * Shows the card's broker picker and that broker's verdict on the bond. The chosen broker and the
 * availability come from the view model as state; picking a broker in the menu goes back through
 * chooseBroker, and the new state recomposes the buttons. The verdict has three outcomes: unknown
 * shows a progress indicator, offered opens the bond at the broker, and not offered shows an info
 * dialog.
 */
package app.ui.bond

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixmerex.BondCard
import app.ixmerex.IxmeRexViewModel
import bond.model.BrokerType
import com.seltaren.garbevo.R

/**
 * The card's broker button: the chosen broker (a tap opens the menu of brokers to choose from) and
 * whether it offers [card]'s bond; a progress indicator while that is checked. An offered bond's
 * page opens at the broker, else the info dialog says the broker does not offer it.
 */
@Composable
fun CardBroker(viewModel: IxmeRexViewModel, card: BondCard) {
    val broker by viewModel.selectedBroker.collectAsState()
    val availability by viewModel.brokerAvailability.collectAsState()
    val context = LocalContext.current
    var menu by remember { mutableStateOf(false) }
    var info by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box {
            TextButton(onClick = { menu = true }) { Text(stringResource(brokerName(broker))) }
            DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                // Every broker type is listed, the current one included.
                BrokerType.values.forEach {
                    DropdownMenuItem(text = { Text(stringResource(brokerName(it))) }, onClick = {
                        viewModel.chooseBroker(it)
                        menu = false
                    })
                }
            }
        }
        // Null while availability is null; a known answer replaces the indicator with the open or
        // not-offered button.
        val offered = availability?.isAvailable(card.isin, broker)
        if (offered == null) {
            CircularProgressIndicator(Modifier.padding(8.dp).size(24.dp))
        } else {
            TextButton(onClick = { if (offered) viewModel.openAtBroker(context, broker) else info = true }) {
                Text(stringResource(if (offered) R.string.broker_open_bond else R.string.broker_bond_not_offered))
            }
        }
    }
    // The dialog closes by its button or by tapping outside; both clear info.
    if (info) {
        AlertDialog(
            onDismissRequest = { info = false },
            confirmButton = { TextButton(onClick = { info = false }) { Text(stringResource(R.string.got_it)) } },
            text = { Text(stringResource(R.string.broker_bond_unavailable_info)) },
        )
    }
}

/**
 * Maps a broker to its name string: ALFA, SCB and VTB have their own, and every other type falls
 * to R.string.tcs_broker.
 */
private fun brokerName(broker: BrokerType): Int = when (broker) {
    BrokerType.ALFA -> R.string.alfa_broker
    BrokerType.SCB -> R.string.scb_broker
    BrokerType.VTB -> R.string.vtb_broker
    else -> R.string.tcs_broker
}
