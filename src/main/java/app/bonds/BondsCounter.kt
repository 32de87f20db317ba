/*
 * Pairs a today string with an Int counter, printed as Bonds(...).
 */
package app.bonds

data class BondsCounter(
    val today: String,
    val counter: Int
) {
    override fun toString(): String = "Bonds(today=$today, counter=$counter)"
}
