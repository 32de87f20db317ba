/*
 * Compose pieces for the bond result slot. A quantity hint appears while the input is empty, and
 * two cards wrap the bond and bond-list dialog contents in the same rounded container. A price
 * summary row ends in an edit button. Each piece reads Compose state passed in by the caller, so a
 * change to that state recomposes only the pieces that read it.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.bond.amount.format
import app.bond.design.BodyText
import app.bond.design.CaptionText
import app.bond.design.ValueText
import app.bond.design.hintTextColor
import app.bond.dialogs.BondDialogContent
import app.bond.dialogs.BondListDialogContent
import app.currency.NumberFormatter
import app.bond.format.StandardNumberStyle
import bond.model.Bond
import bond.model.BondList
import app.bond.models.BondPrice
import app.ui.adviser.AdviserUiUtils

/**
 * Shows a computed quantity as muted text only while priceState is true and the input field is
 * empty; otherwise it emits nothing.
 */
@Composable
internal fun QuantityHintContent(model: LoanModel,
                                 priceState: MutableState<Boolean>,
                                 inputState: MutableState<TextFieldValue>,
                                 numberFormatter: NumberFormatter,
                                 context: Context) {
    if (priceState.value && inputState.value.text.isEmpty()) {
        val details = model.details
        val quantity = details.quantity
        val result = if (quantity != null) {
            // Example: payment 200 and quantity 5 in currency mode give 200 × 0.01 × 5 = 10.0;
            // other modes show the quantity as is.
            when (model.mode) {
                // In currency mode the quantity is taken as a percentage of the payment
                PriceUnit.Currency -> details.payment.times(0.01).toDouble() * quantity
                else -> quantity
            }
        } else {
            // A missing quantity passes null to the formatter.
            null
        }
        BodyText(numberFormatter.format(context, result),
                 color = MaterialTheme.colorScheme.outline)
    }
}

/**
 * Wraps BondDialogContent in a full-width card with 28 percent rounded corners; BondListDialogCard
 * below does the same for a bond list.
 */
@Composable
internal fun BondDialogCard(context: Context,
                            controller: c0.j_2,
                            onDismiss: () -> Unit,
                            bond: Bond,
                            onResult: (Any?) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(),
         shape = RoundedCornerShape(28),
         colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)) {
        BondDialogContent(context, controller, onDismiss, bond, onResult)
    }
}

@Composable
internal fun BondListDialogCard(bondList: BondList,
                                context: Context,
                                controller: c0.j_2,
                                onDismiss: () -> Unit,
                                onResult: (Any?) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(),
         shape = RoundedCornerShape(28),
         colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)) {
        BondListDialogContent(bondList, context, controller, onDismiss, onResult)
    }
}

/**
 * Shows the formatted price and its currency code in a column that takes the remaining row width,
 * followed by an edit button.
 */
@Composable
internal fun RowScope.PriceSummaryContent(priceState: MutableState<BondPrice?>,
                                          context: Context,
                                          numberFormatter: NumberFormatter,
                                          showEditor: MutableState<Boolean>,
                                          uiState: State<BondPriceUiState>) {
    Column(modifier = Modifier.weight(1f)) {
        CaptionText(stringResource(2131820928),
                    color = hintTextColor().copy(alpha = LocalContentAlpha.current))
        val price = priceState.value
        // A null price shows an empty string rather than a placeholder.
        val priceText = price?.let {
            numberFormatter.format(it.value,
                                   StandardNumberStyle,
                                   AdviserUiUtils.currentLocale(context)) + " " + it.currency.code
        } ?: ""
        ValueText(priceText,
                  color = MaterialTheme.colorScheme.outline.copy(alpha = LocalContentAlpha.current))
    }
    // Remembered without keys, so the same click lambda is reused across recompositions.
    val onEdit = remember { { showEditor.value = true } }
    // The button is disabled unless the UI state reports the price as editable.
    IconButton(onClick = onEdit,
               enabled = uiState.value.isEditable,
               content = ResultSlotIcons.edit)
}
