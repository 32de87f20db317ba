/*
 * Bundles a payment grid: year rows, month columns, an untyped entry map, amount bounds and
 * reference dates.
 */
package app.ixmerex

import kotlinx.datetime.LocalDate

data class Matrix(
    val yearRows: List<YearRow>,
    val monthColumns: ArrayList<MonthColumn>,

    val entries: Map<kotlin.Any?, kotlin.Any?>,

    val minMaxMonthlyAmount: MinMaxAmount?,

    val today: LocalDate?,

    val lastPaymentDate: LocalDate?,

    val maturityDate: LocalDate?,
)
