/*
 * Draws a pill-shaped unit label showing the currency code or a percent sign, which reports its
 * unit through onUnitSelected when tapped.
 */
package app.bond.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.bond.design.BodyText

@Composable
internal fun unitLabelContent(model: LoanModel,
                              modifier: Modifier,
                              onUnitSelected: (PriceUnit) -> Unit,
                              priceUnit: PriceUnit,
                              priceState: MutableState<Boolean>,
                              inputState: MutableState<TextFieldValue>) {
    // The label appears while priceState is true or the field holds text; with both false nothing
    // is drawn.
    if (priceState.value || inputState.value.text.isNotEmpty()) {
        // Tapping is enabled only when the model offers the currency unit.
        val currencyAvailable = model.availableUnits.contains(PriceUnit.Currency)
        // The clip is 65 percent rounded, and the background is drawn inside that clip.
        val decorated = c_2.b(c_2.e(c_2.p(modifier), 24f), 32f, 2)
            .clip(RoundedCornerShape(65))
            .background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
            .padding(horizontal = 10.dp)
        // Keyed on the callback and unit, so a new lambda is built when either changes.
        val onClick = remember(onUnitSelected, priceUnit) { { onUnitSelected(priceUnit) } }
        Box(modifier = decorated.clickable(enabled = currencyAvailable, onClick = onClick)) {
            // Any unit other than Currency shows "%".
            val label = when (priceUnit) {
                PriceUnit.Currency -> model.currency.code
                else -> "%"
            }
            // The text uses the primary colour when tappable and the outline colour when not,
            // matching the clickable state.
            BodyText(label,
                     Modifier.align(Alignment.Center),
                     if (currencyAvailable) {
                         MaterialTheme.colorScheme.primary
                     } else {
                         MaterialTheme.colorScheme.outline
                     })
        }
    }
}
