/*
 * Singleton rating catalog that strips a trailing ".ru" from a rating string before resolving it
 * through UnifiedRatingFactory.
 */
package bond.model

import ratings.bondItemOf

object NcrRatingAgency : Catalog {
    override fun findIssuer(rating: String): CreditRating2? {
        // Only that suffix is removed, so "AA.ru" becomes "AA", and a string without it passes
        // through unchanged.
        val removed = rating.removeSuffix(".ru")
        return UnifiedRatingFactory.fromValue(removed)
    }

    override fun getRegistry(): BondItem {
        return bondItemOf(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NcrRatingAgency) return false
        return true
    }

    override fun hashCode(): Int {
        return 1187568307
    }

    override fun toString(): String {
        return "NcrRatingAgency"
    }
}
