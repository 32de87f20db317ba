/*
 * Wires portfolio list actions and amount editing into the search screen and shows the overlays
 * those actions lead to. A list-menu action either starts a broker report import through the
 * system file picker or calls the view model to share the list or open the report dialog. The
 * amount button reads the held quantities from the view model's amounts flow and opens a dialog
 * whose result goes back through saveAmount. The overlays read the search results and report
 * request states, and they report back to the view model when a message is dismissed or the report
 * dialog closes.
 */
package app.search

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.bond.ui.LoanModel
import app.bond.ui.RequestStatus
import app.bond.ui.delayedFormat
import app.bonds.Bond
import app.currency.ImportScbReportOption
import app.currency.ImportTcsReportOption
import app.currency.ImportVtbReportOption
import app.currency.NumberFormatter
import app.currency.PortfolioReportOption
import app.currency.ShareListOption
import app.ui.adviser.AdviserUiUtils
import app.viewstate.ViewStateError
import app.viewstate.ViewStateLoading
import bond.model.BondList
import bond.model.BrokerType
import com.seltaren.garbevo.R

/** The broker reports the picker offers: pdf and xlsx. */
private val REPORT_TYPES = arrayOf("application/pdf", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")

/** The largest quantity the amount field takes. */
private const val MAX_QUANTITY = 1_000_000_000

/**
 * Runs a list-menu action of the portfolio jobs (a NationalRating, or its name) on [list]: a
 * broker's report import opens the file picker and sends the picked file; ShareList shares the
 * list; PortfolioReport opens the report dialog. Other actions do nothing.
 */
@Composable
fun rememberPortfolioActions(viewModel: SearchViewModel, list: BondList?): (Any) -> Unit {
    val context = LocalContext.current
    // The picker's callback only receives a uri, so the broker of the import that opened it is
    // kept here.
    var broker by remember { mutableStateOf<BrokerType?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val from = broker
        // A cancelled pick gives a null uri and sends nothing.
        if (uri != null && from != null) viewModel.exportToFile(from, uri, context.contentResolver)
    }
    // Actions are matched by their toString, so an action object and its name both work.
    return { action ->
        val report = when (action.toString()) {
            "ImportVtbReport" -> BrokerType.VTB
            "ImportTcsReport" -> BrokerType.TCS
            "ImportScbReport" -> BrokerType.SCB
            else -> null
        }
        when {
            // The broker must be stored before launching, because the callback reads it when the
            // picker returns. Imports run even when there is no list.
            report != null -> { broker = report; picker.launch(REPORT_TYPES) }
            // Sharing and the report act on a list, so they are skipped without one.
            list == null -> {}
            action.toString() == "ShareList" -> viewModel.shareList(list, context)
            action.toString() == "PortfolioReport" -> viewModel.showPortfolioReport(list)
        }
    }
}

/** The quantity held of [bond] in [list] (when any) and the button that opens the amount dialog. */
@Composable
fun AmountButton(viewModel: SearchViewModel, list: BondList?, bond: Bond) {
    list ?: return
    val amounts by viewModel.portfolioAmountsFlow.collectAsState()
    // The amounts may still be null. A bond with no entry for this list and ISIN shows only the
    // edit button.
    val amount = amounts?.firstOrNull { it.listId == list.id && it.isin == bond.isin }
    var editing by remember { mutableStateOf(false) }
    Row {
        amount?.quantity?.let { Text(stringResource(R.string.amount_pieces, it)) }
        IconButton(onClick = { editing = true }) { Icon(Icons.Filled.Edit, "amount") }
    }
    // The dialog starts from the stored quantity and price. Saving closes the dialog first, then
    // stores the values under this list and the bond's ISIN.
    if (editing) AmountDialog(viewModel, bond, amount?.quantity, amount?.price, { editing = false }) { quantity, price ->
        editing = false
        viewModel.saveAmount(list, bond.isin, quantity, price)
    }
}

/**
 * The amount held: a quantity (formatted 300 ms after typing stops) and a price, typed in percent
 * of face value or in the bond's currency (the unit button switches; it is kept in percent).
 */
@Composable
fun AmountDialog(viewModel: SearchViewModel, bond: Bond, quantity: Int?, price: Double?, onDismiss: () -> Unit, onSave: (Int?, Double?) -> Unit) {
    val context = LocalContext.current
    // Kept as a TextFieldValue in a MutableState so that delayedFormat can rewrite the field's
    // text in place.
    val quantityField = remember { mutableStateOf(TextFieldValue(quantity?.toString().orEmpty())) }
    var priceText by remember { mutableStateOf(price?.toString().orEmpty()) }
    // Without a face value the unit button is disabled and the price is never converted.
    val face = bond.info?.principal
    var inCurrency by remember { mutableStateOf(false) }
    // The effect is keyed on the text, so every edit cancels the pending run and starts a new one.
    LaunchedEffect(quantityField.value.text) { delayedFormat(quantityField, viewModel.numberFormatter, context, LoanModel(MAX_QUANTITY)) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.amount_title)) },
        text = {
            Column {
                OutlinedTextField(quantityField.value, { quantityField.value = it }, label = { Text(stringResource(R.string.amount_quantity)) })
                // In currency mode the saved price is typed / face * 100. For example, a face
                // value of 1000 with 950 typed saves 95, which is percent of face. In percent mode
                // the typed number is saved as it is.
                OutlinedTextField(priceText, { priceText = it }, label = { Text(stringResource(R.string.amount_price)) }, trailingIcon = {
                    TextButton(onClick = { inCurrency = !inCurrency }, enabled = face != null) { Text(if (inCurrency) bond.info?.ccy.orEmpty() else "%") }
                })
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val typed = parse(priceText, context)?.toDouble()
                onSave(parse(quantityField.value.text, context)?.toInt(), if (inCurrency && typed != null && face != null) typed / face * 100 else typed)
            }) { Text(stringResource(R.string.amount_save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.amount_cancel)) } },
    )
}

/**
 * Blank text gives null without calling the parser, so an empty field saves as null. Numbers are
 * read in the current locale's format.
 */
private fun parse(text: String, context: Context): Number? =
    text.takeIf { it.isNotBlank() }?.let { NumberFormatter.parse(it, AdviserUiUtils.currentLocale(context)) }

/** The import or share progress, its failure, a message (e.g. a shared list added), and the portfolio report dialog. */
@Composable
fun PortfolioOverlays(viewModel: SearchViewModel) {
    val state by viewModel.searchResultsState.collectAsState()
    val report by viewModel.reportRequestState.collectAsState()
    // The spinner shows only while the view state equals ViewStateLoading(true).
    val loading = state.viewState == ViewStateLoading(true)
    // An error outranks a plain message, and an error without a message shows its toString. Both
    // ways of closing the dialog call messageShown.
    val text = (state.viewState as? ViewStateError)?.error?.let { it.message ?: it.toString() }
        ?: state.message?.let { stringResource(it.resId) }
    if (loading) CircularProgressIndicator()
    if (text != null) AlertDialog(
        onDismissRequest = viewModel::messageShown,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = viewModel::messageShown) { Text(stringResource(R.string.amount_close)) } },
    )
    if (report.isShow) {
        // Prefilled from the user's email. Because it is remembered inside the isShow branch, it
        // resets each time the dialog opens.
        var email by remember { mutableStateOf(report.user?.email.orEmpty()) }
        // After a successful request the field gives way to a confirmation and the send button
        // disappears. Before that, send is enabled only while the email contains "@".
        val sent = report.viewState == RequestStatus.RequestSuccess
        AlertDialog(
            onDismissRequest = viewModel::hidePortfolioReport,
            title = { Text(stringResource(PortfolioReportOption.INSTANCE.resId)) },
            text = {
                if (sent) Text(stringResource(R.string.report_sent, email))
                else OutlinedTextField(email, { email = it }, label = { Text(stringResource(R.string.report_email)) })
            },
            confirmButton = {
                if (!sent) TextButton(onClick = { viewModel.requestPortfolioReport(email) }, enabled = "@" in email) { Text(stringResource(R.string.report_send)) }
            },
            dismissButton = { TextButton(onClick = viewModel::hidePortfolioReport) { Text(stringResource(R.string.amount_close)) } },
        )
    }
}
