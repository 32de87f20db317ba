/*
 * Builds a composable body with a text column and a Switch. The column shows a bullet header line
 * and an expiring-this-month caption, both at the current content alpha. The Switch shows
 * state.isChecked and reports changes through a remembered CallbackAdapter around onValueChange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bond.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.bond.R
import app.ui.text.TextMeasureUtils
import bond.model.Spread

fun LayoutWeightContent(
    state: Spread,
    onValueChange: (Boolean) -> Unit,
    enabled: Boolean
): @Composable () -> Unit = {
    require(1f > 0.0f) { "invalid weight ${1f}; must be greater than zero" }
    Column(LayoutWeightElement(1f.coerceAtMost(Float.MAX_VALUE), true)) {
        val txt = stringResource(R.string.bull)

        val style = TextMeasureUtils.headerTextStyle()

        TextMeasureUtils.BasicTextLine(txt, color = style.copy(alpha = LocalContentAlpha.current))

        val label = stringResource(R.string.expiring_this_month)

        TextMeasureUtils.CaptionTextLine(
            label,
            color = MaterialTheme.colorScheme.outline.copy(alpha = LocalContentAlpha.current)
        )
    }

    val checked = state.isChecked
    val onChange = remember(onValueChange) { CallbackAdapter(onValueChange, 6) }
    Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
}
