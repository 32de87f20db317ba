package app.ixmerex

/**
 * The keys and values of entries are untyped, so readers must cast them. The three date fields may
 * be null.
 */
data class Matrix(
    val yearRows: List<YearRow>,
    val monthColumns: ArrayList<MonthColumn>,

    val entries: Map<kotlin.Any?, kotlin.Any?>,

    val minMaxMonthlyAmount: MinMaxAmount?,

    val today: P7.t_2?,

    val lastPaymentDate: P7.t_2?,

    val maturityDate: P7.t_2?,
)
