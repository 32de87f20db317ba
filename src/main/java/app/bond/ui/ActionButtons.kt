/*
 * Two composable row contents, each showing one string resource as text; the first takes its color
 * from the theme, the second uses a fixed color.
 */
package app.bond.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

// Content lambdas for the action buttons
object ActionButtons {
    val filledTonalButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131820921), color = MaterialTheme.colorScheme.onSecondaryContainer)
    }

    /**
     * The ARGB literal is fixed, so this label does not follow theme or dark-mode color changes.
     */
    val textButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131820880), color = Color(0xFF445E91))
    }
}
