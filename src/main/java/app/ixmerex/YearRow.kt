/*
 * Holds one year label, one row of the payment grid.
 */
package app.ixmerex

data class YearRow(val year: String)
