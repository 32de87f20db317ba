/*
 * Applies filters to a bond list and falls back to Filters.DEFAULT when their coupon type is not
 * currently available. It then resets the price load state to Idle and searches again.
 */
package app.search

import app.bond.ui2.PriceState
import bond.model.BondList
import bond.model.Filters
import kotlinx.coroutines.flow.update

internal class FilterSaver(
  private val viewModel: SearchViewModel,
  private val listOf: BondList,
) {
  suspend operator fun invoke(filterToSave: Filters) {
    // Keeps keys whose flag is true: {A=true, B=false} gives {A}.
    val availableFilters =
      viewModel.listFlow.value.couponTypesWithAvailability.filterValues { it }.keys
    val newFilters = if (availableFilters.contains(filterToSave.couponType)) {
      filterToSave
    } else {
      Filters.DEFAULT
    }
    viewModel.listState.update {
      it.copy(filters = newFilters, loadState = PriceState.Idle)
    }
    viewModel.searchBondsInList(listOf, newFilters)
  }
}
