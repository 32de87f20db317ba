package app.ixmerex

/**
 * How the bond card shows the payment schedule. Stored by ScheduleTypeAction as "matrix" (first) or
 * "table" (second), in that order, and read back the same way (IndexedCollector).
 */
enum class ViewLayout {
    Matrix,
    Table,
}
