package bond.model

data object AcraRatingAgency : Catalog {
    // Strips the agency's prefixes and scale suffixes before mapping to the unified scale
    override fun findIssuer(rating: String): CreditRating2? {
        // "S" is stripped before "R", so "SRAA" loses both. Each prefix and suffix is removed at
        // most once.
        return CreditRating2.fromValue(
            rating
                .removePrefix("S")
                .removePrefix("R")
                .removeSuffix("(RU)")
                .removeSuffix("(ru.sf)")
        )
    }
}
