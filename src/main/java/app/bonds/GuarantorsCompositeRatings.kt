/*
 * Holds three nullable rating strings, each printed by toString under its own property name.
 */
package app.bonds

data class GuarantorsCompositeRatings(
    @JvmField val rating: String?,
    @JvmField val nationalRating: String?,
    @JvmField val nationalRatingScale: String?,
) {
    override fun toString(): String {
        return "GuarantorsCompositeRatings(rating=$rating, nationalRating=$nationalRating, nationalRatingScale=$nationalRatingScale)"
    }
}
