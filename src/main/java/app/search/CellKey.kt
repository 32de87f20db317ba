/*
 * Names one table cell as a row and a column; two keys are equal only when both match.
 */
package app.search

data class CellKey(
    val row: RowId,
    val column: Column
)
