package app.search

import app.currency.PeriodLabel
import app.currency.PeriodOption

/**
 * A period of the adviser matrix (a column of [Column]). Each entry holds the number its label
 * shows and whether that number is a count per year ("1/год").
 */
enum class AdviserPeriod(val period: Int, val perYear: Boolean, val months: Int = Int.MAX_VALUE) {
    /** One or more times a year; AdviserPeriodSubtitle shows its label without the leading "~". */
    PeriodOnePlus(1, true),

    /** The matrix columns: horizons (months to the yield date) up to [months]. */
    Month3(3, false, 3), Month6(6, false, 6), Year1(1, false, 12), Year2(2, false, 24), Year3(3, false, 36), YearMore3(3, false);

    companion object {
        /** The columns of the adviser matrix, shortest horizon first. */
        val columns = listOf(Month3, Month6, Year1, Year2, Year3, YearMore3)
    }

    /** The label that TextResolver turns into text, e.g. "1/год". */
    fun periodLabel(): PeriodLabel = PeriodOption(period, perYear)
}
