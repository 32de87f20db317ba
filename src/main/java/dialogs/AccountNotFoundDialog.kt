package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.seltaren.garbevo.R

/** Tells that no account was found for sign-in; closing it goes back to the sign-in prompt. */
@Composable
fun AccountNotFoundDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(stringResource(R.string.account_not_found_title)) },
        text = { Text(stringResource(R.string.account_not_found_message)) }
    )
}
