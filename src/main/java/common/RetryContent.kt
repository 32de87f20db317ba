/*
 * Shows a muted load-error line above a retry button, centred in a column with 8 dp between them;
 * the bond chart shows it when its state reports an error.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltaren.garbevo.R

/** A load-error message with a retry button. */
@Composable
fun RetryContent(onRetry: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.load_error), color = MaterialTheme.colorScheme.outline)
        // Nothing is kept here: the click goes straight to onRetry, and the caller decides what
        // retrying does.
        TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
    }
}
