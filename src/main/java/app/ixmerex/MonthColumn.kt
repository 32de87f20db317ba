package app.ixmerex

data class MonthColumn(
    val month: String,
    val index: Int,
)
