/*
 * Marks a bond list as active by storing its id under the active-list key of the view model's
 * settings store.
 */
package app.search

import app.api.ListId
import bond.model.BondList
import kotlinx.coroutines.CoroutineScope

internal class ActiveListUpdater(
  private val viewModel: SearchViewModel,
  private val listOf: BondList,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val settingsRepository = viewModel.settingsStore
    settingsRepository.setString(ListId.ActiveListId, listOf.id)
  }
}
