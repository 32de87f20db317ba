/*
 * Renders a tappable row with a label and the currently chosen ListItem, and opens a dropdown of
 * items when the row or its icon is tapped. Opening and closing both go through visibleState,
 * which also decides whether ItemsDropdownMenu is shown. Choosing an item stores it in nameState,
 * closes the menu and then passes it to onSearch.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bond.ui3.TextComposables
import app.dropdown.ItemsDropdownMenu
import bond.model.ListItem

internal class BondListContent(
  private val enabled: Boolean,
  private val visibleState: MutableState<Boolean>,
  private val items: java.util.ArrayList<ListItem>,
  private val listStyle: ListStyle,
  private val onSearch: (ListItem) -> Unit,
  private val context: Context,
  private val nameState: MutableState<ListItem>,
) {

  @Composable
  operator fun invoke() {
    // The whole row and the icon button both open the menu, and enabled turns both off together.
    // The open lambdas are remembered without keys, so the ones from the first composition are
    // reused.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(
          enabled = enabled,
          onClick = remember { { visibleState.value = true } },
        ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Column(modifier = Modifier.weight(1f)) {
        TextComposables.LabelText(
          text = stringResource(R.string.add_time),
          color = TextComposables.labelColor().copy(alpha = F.d_2.a.current),
        )
        TextComposables.BodyText(
          text = nameState.value.label.asString(context),
          color = K.j0_2.a.current.A.copy(alpha = F.d_2.a.current),
        )
      }
      Box {
        IconButton(
          onClick = remember { { visibleState.value = true } },
          enabled = enabled,
          content = BondIcons.listIcon,
        )
      }
      ItemsDropdownMenu(
        visibleState.value,
        items,
        listStyle,
        onDismiss = remember { { visibleState.value = false } },
        onSelect = remember(onSearch) {
          { item: ListItem ->
            nameState.value = item
            // The menu is closed and nameState updated before onSearch runs, so the callback
            // already sees the new selection stored.
            visibleState.value = false
            onSearch(item)
          }
        },
      )
    }
  }
}
