/*
 * Describes one guarantor with every field optional; because ratingsHistory is a nullable list, a
 * null history and an empty one stay distinguishable.
 */
package app.bonds

data class Guarantor(
    @JvmField val ratings: AgencyRatings?,
    @JvmField val ratingsHistory: List<DatedChangesList>?,
    @JvmField val fullName: String?,
    @JvmField val fullNameRu: String?,
    @JvmField val quillfinId: Int?,
) {
    override fun toString(): String {
        return "Guarantor(ratings=$ratings, ratingsHistory=$ratingsHistory, fullName=$fullName, fullNameRu=$fullNameRu, quillfinId=$quillfinId)"
    }
}
