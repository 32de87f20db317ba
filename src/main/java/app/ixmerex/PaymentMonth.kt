package app.ixmerex

/**
 * monthStart is computed once at construction. It is not a constructor property, so equals,
 * hashCode and copy ignore it.
 */
data class PaymentMonth(
    val monthYear: String,
) {
    /** [monthYear] prefixed with the first day of the month. */
    val monthStart: String = "01 $monthYear"
}
