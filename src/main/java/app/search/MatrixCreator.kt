package app.search

import app.logging.LoggerProvider
import bond.model.AdvisedBond
import bond.model.LiveQuoteVolumes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.until

/**
 * Asks the adviser for the bonds of [filters] priced for [volumes] on the server's trading day,
 * and puts them into the view model's adviser state as a matrix (StateUpdateSuspend starts it
 * after each change of the stored filters, volumes or market option). A failure keeps the last
 * matrix and shows the error.
 */
class MatrixCreator(
    private val viewModel: SearchViewModel,
    private val filters: Filters,
    private val volumes: LiveQuoteVolumes,
    private val marketOption: MarketOption,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.filtersState.update { it.copy(viewState = AdviserLoad.Loading) }
        val result = runCatching {
            val today = viewModel.securitiesRepository.fetchBondSummary().first().today
            today to viewModel.adviserRepository.advisedBonds(today, filters, volumes).getOrThrow()
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        result.onSuccess { (today, bonds) ->
            viewModel.filtersState.update { state ->
                val matrix = build(bonds, today, state.ratingsOption, marketOption, state.matrix.selection)
                state.copy(viewState = AdviserLoad.Loaded, matrix = matrix, selection = matrix.selection,
                    bondInfos = matrix.cards(marketOption), filters = filters, volumes = volumes, marketOption = marketOption)
            }
        }.onFailure { error ->
            LoggerProvider.logger.apply { tag("SearchViewModel"); e(error, "AdviserRepository advisedBonds") }
            viewModel.filtersState.update { it.copy(viewState = AdviserLoad.Failed(error)) }
        }
    }

    companion object {
        /** The trading day, for the horizon columns; null when the server's day does not parse. */
        private fun day(text: String?) = text?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }

        /** The column of a bond: the shortest horizon its yield date falls within. */
        private fun columnOf(bond: AdvisedBond, today: LocalDate?): Column {
            val months = if (today != null && bond.yieldDate != null) today.until(bond.yieldDate, DateTimeUnit.MONTH) else Int.MAX_VALUE
            return Column(AdviserPeriod.columns.first { months < it.months || it == AdviserPeriod.YearMore3 })
        }

        /**
         * The matrix of [bonds]: a cell per rating group and horizon, valued by the best
         * [marketOption] value of its bonds. Every group keeps its cells; [ratingsOption] only
         * chooses the rows shown. Of [selection], the cells still shown and filled stay selected.
         */
        fun build(bonds: List<AdvisedBond>, today: String?, ratingsOption: RatingsOption, marketOption: MarketOption, selection: Selection): Matrix2 {
            val day = day(today)
            val groups = bonds.groupBy { CellKey(RowId(RatingGroup.of(it.nationalRating?.value)), columnOf(it, day)) }
            val cells = groups.mapValues { (_, list) -> FilledCell(list.mapNotNull(marketOption::valueOf).maxOrNull(), list) }
            val shownGroups = RatingGroup.entries.filter { ratingsOption == RatingsOption.ShowAll || it < RatingGroup.Low }
            val rows = shownGroups.filter { g -> cells.keys.any { it.row.category == g } }.map(::RowId)
            val columns = AdviserPeriod.columns.map(::Column)
            val matrix = Matrix2(rows, columns, cells, NoSelection, today)
            val kept = Matrix2(rows, columns, cells, selection).selectedCells().filter { it in cells && it.row in rows }
            return kept.fold(matrix) { m, cell -> m.toggle(cell) }
        }
    }
}
