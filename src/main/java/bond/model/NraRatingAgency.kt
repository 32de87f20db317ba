/*
 * Singleton rating catalog that strips a leading "R" and a trailing "|ru|" from a rating string
 * before resolving it through UnifiedRatingFactory.
 */
package bond.model

import ratings.bondItemOf

object NraRatingAgency : Catalog {
    override fun findIssuer(rating: String): CreditRating2? {
        // Each part is removed at most once and only if present, so "RAA|ru|" becomes "AA".
        val removed = rating.removePrefix("R").removeSuffix("|ru|")
        return UnifiedRatingFactory.fromValue(removed)
    }

    override fun getRegistry(): BondItem {
        return bondItemOf(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NraRatingAgency) return false
        return true
    }

    override fun hashCode(): Int {
        return -1407959949
    }

    override fun toString(): String {
        return "NraRatingAgency"
    }
}
