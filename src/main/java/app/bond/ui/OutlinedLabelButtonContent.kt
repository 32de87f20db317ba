/*
 * Draws a button label as centred body text across the full width. A disabled button shows its
 * text in the theme's outlineVariant colour instead of onSurface.
 */
package app.bond.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import uikit.BodyText

@Composable
fun OutlinedLabelButtonContent(text: String, enabled: Boolean) {
    // Both colours come from the current MaterialTheme, so the label follows theme changes.
    val color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outlineVariant
    BodyText(text, Modifier.fillMaxWidth(), color, textAlign = TextAlign.Center)
}
