/*
 * Holds an AdviserPeriod as a column value, compared by that period.
 */
package app.search

data class Column(
    val value: AdviserPeriod
)
