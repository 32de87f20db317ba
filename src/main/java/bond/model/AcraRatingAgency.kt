package bond.model

import ratings.bondItemOf

data object AcraRatingAgency : Catalog {
    // Strips the agency's prefixes and scale suffixes before mapping to the unified scale
    override fun findIssuer(rating: String): CreditRating2? {
        // "S" is stripped before "R", so "SRAA" loses both. Each prefix and suffix is removed at
        // most once.
        return UnifiedRatingFactory.fromValue(
            rating
                .removePrefix("S")
                .removePrefix("R")
                .removeSuffix("(RU)")
                .removeSuffix("(ru.sf)")
        )
    }

    override fun getRegistry(): BondItem = bondItemOf(this)
}
