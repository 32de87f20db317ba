package com.seltaren.garbevo.ui.search

import app.search.AdviserPeriod
import app.search.CellKey
import app.search.Column
import app.search.FilledCell
import app.search.MarketOption
import app.search.MatrixCreator
import app.search.NoSelection
import app.search.RatingGroup
import app.search.RatingsOption
import app.search.RowId
import bond.model.AdvisedBond
import bond.model.CompositeRating
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The adviser matrix's rules: rating rows by horizon columns, the ratings option, and a selection across a rebuild. */
class AdviserMatrixTest {
    private fun bond(isin: String, rating: String?, date: String, yield: Double) = AdvisedBond(
        "$isin:$date", isin, rating?.let { CompositeRating(it, null) }, AdvisedBond.OfferType.Maturity, LocalDate.parse(date),
        yield, null, null, null, null, null, null, null, null,
    )

    private val bonds = listOf(
        bond("A1", "AA-", "2027-08-01", 14.0), bond("A2", "AA+", "2027-10-01", 15.0),
        bond("B1", "BBB", "2029-01-10", 20.0), bond("C1", "CCC", "2027-01-10", 30.0), bond("N1", null, "2031-01-10", 12.0),
    )

    @Test
    fun ratingRowsHorizonColumnsAndSelection() {
        val aa1y = CellKey(RowId(RatingGroup.AA), Column(AdviserPeriod.Year1))
        val above = MatrixCreator.build(bonds, "2026-12-16", RatingsOption.ShowAboveCcc, MarketOption.EffectiveYield, NoSelection)
        assertEquals(listOf(RatingGroup.AA, RatingGroup.BBB), above.rows.map { it.category })
        // Both AA bonds fall within a year; the cell shows the best yield.
        assertEquals(15.0, (above.cells[aa1y] as FilledCell).value)
        assertEquals(listOf("B1", "A2", "A1"), above.cards(MarketOption.EffectiveYield).map { it.isin })

        // The selection narrows the cards and stays when all ratings are shown.
        val selected = above.toggle(aa1y)
        val all = MatrixCreator.build(bonds, "2026-12-16", RatingsOption.ShowAll, MarketOption.EffectiveYield, selected.selection)
        assertEquals(listOf(RatingGroup.AA, RatingGroup.BBB, RatingGroup.Low, RatingGroup.NotRated), all.rows.map { it.category })
        assertEquals(setOf(aa1y), all.selectedCells())
        assertEquals(listOf("A2", "A1"), all.cards(MarketOption.EffectiveYield).map { it.isin })
        assertEquals(NoSelection, all.toggle(aa1y).selection)
        // A hidden card is left out of the cards.
        val hidden = MatrixCreator.build(bonds, "2026-12-16", RatingsOption.ShowAll, MarketOption.EffectiveYield, NoSelection)
            .copy(hidden = setOf(bonds[1].id))
        assertEquals(listOf("C1", "B1", "A1", "N1"), hidden.cards(MarketOption.EffectiveYield).map { it.isin })
    }
}
