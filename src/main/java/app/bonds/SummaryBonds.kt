/*
 * Wraps a BondsCounter under bonds; toString labels the result Summary.
 */
package app.bonds

data class SummaryBonds(
    val bonds: BondsCounter
) {
    override fun toString(): String = "Summary(bonds=$bonds)"
}
