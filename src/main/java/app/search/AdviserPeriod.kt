package app.search

import app.currency.PeriodLabel
import app.currency.PeriodOption

/**
 * A period of the adviser matrix (a column of [Column]). Each entry holds the number its label
 * shows and whether that number is a count per year ("1/год").
 */
enum class AdviserPeriod(val period: Int, val perYear: Boolean) {
    /** One or more times a year; AdviserPeriodSubtitle shows its label without the leading "~". */
    PeriodOnePlus(1, true);

    /** The label that TextResolver turns into text, e.g. "1/год". */
    fun periodLabel(): PeriodLabel = PeriodOption(period, perYear)
}
