/*
 * Builds one analytics event from the selection held in state and the view model's current UI
 * state, then hands it to viewModel.analytics. A single selection reports its cell's row and
 * column, plus whether its value equals the first filled value in that row. A multiple selection
 * reports the distinct row and column names, sorted and comma-joined. No selection sends nothing.
 */
package app.search

import app.analytics.bondAdviserEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the current matrix selection together with the active filters to analytics.
 *
 * @property state The [Matrix2] whose selection is reported.
 * @property viewModel The owning [SearchViewModel].
 */
public class SendFilterAnalytics(
    private val state: Matrix2,
    private val viewModel: SearchViewModel
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Only a SingleSelection on a FilledCell or a MultiSelection leads to a tracked event.
        when (val selection = state.selection) {
            is SingleSelection -> {
                val cell = selection.cell
                val content = viewModel.uiState.value.matrix.cells[cell]
                // Empty or non-filled cells are skipped, so selecting one reports nothing.
                if (content is FilledCell) {
                    val uiState = viewModel.uiState
                    val filters = uiState.value.filters
                    val value = uiState.value
                    // When no rate exists for the current period, rate is null and the event
                    // carries 0.0 instead.
                    val rate = value.rates.rateFor(value.period)
                    val matrix = uiState.value.matrix
                    val row = cell.row
                    // Values of all filled cells in the selected cell's row
                    val rowValues = matrix.cells
                        .filter { it.key.row == row }
                        .map { it.value }
                        .mapNotNull { (it as? FilledCell)?.value }
                    // This compares values, not positions, so if the row's first filled value is
                    // 5.0 and the selected cell also holds 5.0, it counts as first. "First"
                    // follows the iteration order of matrix.cells.
                    val isFirstInRow = content.value == rowValues.firstOrNull()
                    // The fifth argument is the first-in-row flag, and the last argument is false
                    // here and true in the multiple-selection branch.
                    val event = bondAdviserEvent(
                        row.category.name,
                        cell.column.category.title(),
                        when (filters.bondType) {
                            BondType.Any -> "all"
                            BondType.Regular -> "regular"
                            BondType.Floater -> "floater"
                        },
                        rate?.value ?: 0.0,
                        isFirstInRow,
                        when (filters.offerType) {
                            OfferType.Any -> "all"
                            OfferType.WithoutCall -> "no_calls"
                            OfferType.WithoutOffer -> "no_offers"
                        },
                        filters.couponType.analyticsValue(),
                        filters.currencyType.analyticsValue(),
                        uiState.value.horizon.analyticsValue(),
                        false
                    )
                    viewModel.analytics.track(event)
                }
            }
            is MultiSelection -> {
                val filters = viewModel.uiState.value.filters
                val uiState = viewModel.uiState
                val value = uiState.value
                val rate = value.rates.rateFor(value.period)
                val cells = state.selectedCells()
                // For example, cells in rows B, A and B yield "A,B" after distinct, sorting and
                // joining.
                val rowNames = cells.map { it.row.category.name }.distinct().sortedBy { it }
                val columnNames = cells.map { it.column.category.title() }.distinct().sortedBy { it }
                // A multiple selection always reports false for the first-in-row flag.
                val event = bondAdviserEvent(
                    rowNames.joinToString(","),
                    columnNames.joinToString(","),
                    when (filters.bondType) {
                        BondType.Any -> "all"
                        BondType.Regular -> "regular"
                        BondType.Floater -> "floater"
                    },
                    rate?.value ?: 0.0,
                    false,
                    when (filters.offerType) {
                        OfferType.Any -> "all"
                        OfferType.WithoutCall -> "no_calls"
                        OfferType.WithoutOffer -> "no_offers"
                    },
                    filters.couponType.analyticsValue(),
                    filters.currencyType.analyticsValue(),
                    uiState.value.horizon.analyticsValue(),
                    true
                )
                viewModel.analytics.track(event)
            }
            is NoSelection -> Unit
        }
    }
}
