/*
 * Holds four titles; the two-argument form reuses both starts as the ends.
 */
package app.ui.card

data class SelectionTitles(
    val rowStart: String,
    val columnStart: String,
    val rowEnd: String,
    val columnEnd: String,
) {
    constructor(rowStart: String, columnStart: String) : this(rowStart, columnStart, rowStart, columnStart)
}
