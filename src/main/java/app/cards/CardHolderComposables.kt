/*
 * Draws the card for a list opened from a share link: a small caption from
 * SharedListImportedOption's string resource, with an end-aligned row of delete and save text
 * buttons below it. Neither button keeps state. Each click builds a fresh ListActionHandler over
 * onEvent and the holder and invokes it at once, with 0 for delete and 1 for save.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.currency.SharedListImportedOption
import app.ui.card.CardListHolder
import app.ui.card.ListActionHandler
import com.seltaren.garbevo.R

object CardHolderComposables {
    /** The card of a list shown from a share link: the imported message, delete and save (ListActionHandler's events to [onEvent]). */
    @Composable
    fun CardHolder(holder: CardListHolder, onEvent: (Any?) -> Unit, modifier: Modifier) {
        Card(modifier.fillMaxWidth().padding(8.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text(stringResource(SharedListImportedOption.INSTANCE.resId), style = MaterialTheme.typography.bodySmall)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // The integer alone tells the handler which action this is, so swapping 0 and
                    // 1 would swap what the two buttons do.
                    TextButton(onClick = { ListActionHandler(onEvent, holder, 0).invoke() }) { Text(stringResource(R.string.shared_list_delete)) }
                    TextButton(onClick = { ListActionHandler(onEvent, holder, 1).invoke() }) { Text(stringResource(R.string.shared_list_save)) }
                }
            }
        }
    }
}
