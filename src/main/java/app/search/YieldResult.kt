package app.search

/**
 * Represents a yield value.
 */
data class Yield(
    val value: GradientValue
) : CellValue
