package app.bonds

/**
 * Holds the summary field of GetSummary; printed as Data.
 */
data class SummaryWrapper(
    val summary: SummaryBonds
) : p2.m_2 {
    override fun toString(): String = "Data(summary=$summary)"
}
