package bond.model

import ratings.bondItemOf

data object ExpertRatingAgency : Catalog {
    // Strips the agency's prefixes and scale suffix before mapping to the unified scale
    override fun findIssuer(rating: String): CreditRating2? {
        // "ruR" must come before "ru"; in reverse order, "ruRAA" would stay "RAA".
        return UnifiedRatingFactory.fromValue(
            rating
                .removePrefix("ruR")
                .removePrefix("ru")
                .removeSuffix(".sf")
        )
    }

    override fun getRegistry(): BondItem = bondItemOf(this)
}
