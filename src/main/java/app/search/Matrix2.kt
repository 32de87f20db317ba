package app.search

import app.currency.EffectivePremium
import app.currency.EffectiveYield
import app.currency.Month3Option
import app.currency.Month6Option
import app.currency.ResourceString
import app.currency.ShowAboveCccOption
import app.currency.ShowAllOption
import app.currency.SimpleYield
import app.currency.Spread
import app.currency.Year2Option
import app.currency.Year3Option
import app.currency.YearMore3Option
import app.currency.YearOption
import bond.model.AdvisedBond

/**
 * The value the adviser matrix and cards show for each bond. EffectivePremium compares bonds only
 * within a narrowed choice, so it is offered only while the filters or a cell selection narrow the
 * bonds (MarketDropdownContent greys it out otherwise).
 */
enum class MarketOption(val title: ResourceString) {
    EffectiveYield(app.currency.EffectiveYield.INSTANCE),
    SimpleYield(app.currency.SimpleYield.INSTANCE),
    Spread(app.currency.Spread.INSTANCE),
    EffectivePremium(app.currency.EffectivePremium.INSTANCE);

    /** The bond's value for this option; yields in percent, the spread in basis points. */
    fun valueOf(bond: AdvisedBond): Double? = when (this) {
        EffectiveYield -> bond.yield
        SimpleYield -> bond.yieldSimple
        Spread -> bond.spread
        EffectivePremium -> bond.effectivePremium?.times(100)
    }
}

/** Which rating rows the matrix shows: the groups above CCC, or every group including CCC and lower and unrated. */
enum class RatingsOption(val title: ResourceString) {
    ShowAboveCcc(ShowAboveCccOption.INSTANCE),
    ShowAll(ShowAllOption.INSTANCE),
}

/** What the adviser's last request gave: still loading, the bonds, or the failure. */
sealed interface AdviserLoad {
    data object Loading : AdviserLoad
    data object Loaded : AdviserLoad
    data class Failed(val error: Throwable) : AdviserLoad
}

/** A row of the adviser matrix: a rating group (the letters of the rating, e.g. AA for AA- and AA+). */
data class RowId(val category: RatingGroup)

/** Rating groups, best first; Low holds CCC and below, NotRated bonds without a rating. */
enum class RatingGroup(val label: String) {
    AAA("AAA"), AA("AA"), A("A"), BBB("BBB"), BB("BB"), B("B"), Low("≤CCC"), NotRated("NR");

    companion object {
        /** The group of a rating such as "AA-" or "ruA+"; NotRated when absent or unknown. */
        fun of(rating: String?): RatingGroup {
            val letters = rating?.removePrefix("ru")?.takeWhile { it in "ABCD" } ?: return NotRated
            return entries.firstOrNull { it.label == letters } ?: if (letters.isNotEmpty() && letters.first() in "CD") Low else NotRated
        }
    }
}

/** Months from the trading day to the yield date (maturity or offer) up to which a column reaches. */
fun AdviserPeriod.title(): ResourceString = when (this) {
    AdviserPeriod.Month3 -> Month3Option.INSTANCE
    AdviserPeriod.Month6 -> Month6Option.INSTANCE
    AdviserPeriod.Year1 -> YearOption.INSTANCE
    AdviserPeriod.Year2 -> Year2Option.INSTANCE
    AdviserPeriod.Year3 -> Year3Option.INSTANCE
    AdviserPeriod.PeriodOnePlus -> YearOption.INSTANCE
    AdviserPeriod.YearMore3 -> YearMore3Option.INSTANCE
}

/** A matrix cell: the best value of its bonds (by the market option), or no bonds at all. */
sealed interface MatrixCell
data class FilledCell(val value: Double?, val bonds: List<AdvisedBond>) : MatrixCell
data object EmptyCell : MatrixCell

/** The chosen cells: none (every bond is shown), one, or several. */
sealed interface Selection
data object NoSelection : Selection
data class SingleSelection(val cell: CellKey) : Selection
data class MultiSelection(val cells: Set<CellKey>) : Selection

/**
 * The adviser matrix: rating rows by horizon columns, each cell holding the advised bonds that fall
 * in it, and the selected cells, which narrow the cards.
 */
data class Matrix2(
    val rows: List<RowId>,
    val columns: List<Column>,
    val cells: Map<CellKey, MatrixCell>,
    val selection: Selection,
    /** The server's trading day the horizons count from. */
    val today: String? = null,
) {
    fun selectedCells(): Set<CellKey> = when (val s = selection) {
        NoSelection -> emptySet()
        is SingleSelection -> setOf(s.cell)
        is MultiSelection -> s.cells
    }

    /** Tapping a cell adds it to the selection, or takes it out when it was selected. */
    fun toggle(cell: CellKey): Matrix2 {
        val cells = selectedCells().let { if (cell in it) it - cell else it + cell }
        return copy(selection = when (cells.size) {
            0 -> NoSelection
            1 -> SingleSelection(cells.first())
            else -> MultiSelection(cells)
        })
    }

    /** The bonds of the selected cells, or of every shown cell when none is selected, best value first. */
    fun cards(option: MarketOption): List<AdvisedBond> {
        val chosen = selectedCells().ifEmpty { cells.keys.filter { it.row in rows }.toSet() }
        return chosen.flatMap { (cells[it] as? FilledCell)?.bonds.orEmpty() }.distinctBy { it.id }
            .sortedByDescending { option.valueOf(it) ?: Double.NEGATIVE_INFINITY }
    }

    companion object {
        val EMPTY = Matrix2(emptyList(), emptyList(), emptyMap(), NoSelection)
    }
}
