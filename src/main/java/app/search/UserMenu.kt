/*
 * Builds the search screen's account menu and its settings sheet. The menu walks a fixed event
 * list, drawing each entry's title and icon by invoking UserMenuIconLambda with the current
 * composer, and routes a choice through one remembered SettingsActionHandler; the settings entry
 * only sets a flag that shows the sheet. The sheet reads the view model's display options and
 * price type as state and writes changes back through that handler or the view model's setters.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bond.ui.PriceType
import app.bond.ui.UiEvent
import app.bond.ui.UserMenuIconLambda
import app.events.SettingsActionHandler
import com.seltaren.garbevo.R

/** The user menu's entries in the order shown; logout comes last, after a divider. */
private val USER_MENU = listOf(
    UiEvent.OPEN_SETTINGS, UiEvent.NAVIGATE_FEEDBACK, UiEvent.NAVIGATE_FAQ,
    UiEvent.NAVIGATE_TELEGRAM, UiEvent.NAVIGATE_ABOUT, UiEvent.LOGOUT,
)

/**
 * The search screen's user menu (the top bar's trailing icon): each entry is drawn by
 * UserMenuIconLambda (kind 0 its title, kind 1 its icon) and runs through SettingsActionHandler
 * kind 1; the settings entry opens the settings sheet instead.
 */
@Composable
fun UserMenu(viewModel: SearchViewModel) {
    val context = LocalContext.current
    var expanded by remember { mutableStateOf(false) }
    var settingsShown by remember { mutableStateOf(false) }
    // Keyed on the view model and context, so the handler is rebuilt only when either changes; the
    // same instance serves both the menu and the sheet.
    val onSelect = remember(viewModel, context) { SettingsActionHandler(viewModel, context, 1) }
    IconButton(onClick = { expanded = true }) {
        Icon(Icons.Filled.AccountCircle, "user menu icon", tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        USER_MENU.forEach { event ->
            if (event == UiEvent.LOGOUT) HorizontalDivider()
            DropdownMenuItem(
                text = { UserMenuIconLambda(event, 0).invoke(currentComposer, 0) },
                onClick = {
                    expanded = false
                    if (event == UiEvent.OPEN_SETTINGS) settingsShown = true else onSelect(event)
                },
                modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                leadingIcon = { UserMenuIconLambda(event, 1).invoke(currentComposer, 0) },
            )
        }
    }
    // The sheet stays in composition while settingsShown is true; its dismiss clears the flag,
    // which removes it.
    if (settingsShown) SettingsSheet(viewModel, onSelect) { settingsShown = false }
}

/** The settings sheet: the display settings the view model keeps (issuer+issue naming). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSheet(viewModel: SearchViewModel, onSelect: (Any?) -> Unit, onDismiss: () -> Unit) {
    val options by viewModel.displayOptionsFlow.collectAsState()
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(stringResource(R.string.settings), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_issuer_and_issue), Modifier.weight(1f))
            // The switch's new value is dropped: only the TOGGLE_NAMING event is sent, through the
            // same handler as the menu, and the switch shows whatever isNameIssuerAndIssue then
            // holds.
            Switch(checked = options.isNameIssuerAndIssue, onCheckedChange = { onSelect(UiEvent.TOGGLE_NAMING) })
        }
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_only_moex), Modifier.weight(1f))
            // Unlike the naming switch, this one passes its new value straight to the view model's
            // setter.
            Switch(checked = options.useOnlyMoexIssuers, onCheckedChange = viewModel::setOnlyMoexIssuers)
        }
        // Collected inside the sheet's content, so the price type is watched only while the sheet
        // is open.
        val priceType by viewModel.priceValueTypeFlow.collectAsState()
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_price_in_currency), Modifier.weight(1f))
            // On maps to Currency and off to Percent; any other PriceType shows the switch off.
            Switch(checked = priceType == PriceType.Currency, onCheckedChange = { viewModel.setPriceValueType(if (it) PriceType.Currency else PriceType.Percent) })
        }
    }
}
