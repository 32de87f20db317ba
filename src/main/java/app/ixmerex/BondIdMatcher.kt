/*
 * Returns the held bond when the given id equals its id, otherwise null; both kind branches
 * compare the same way.
 */
package app.ixmerex

class BondIdMatcher(
    private val bond: CardBondInfo?,
    private val kind: Int,
) : Function1<String, CardBondInfo?> {
    override operator fun invoke(id: String): CardBondInfo? =
        when (kind) {
            0 -> if (id == bond?.id) bond else null
            else -> if (id == bond?.id) bond else null
        }
}
