/*
 * Describes an issuer: names, identifiers, link, classification and ratings. Every field,
 * including quillfinId, is nullable, so an issuer known only in part still fits.
 */
package app.bonds

data class IssuerInfo(
    @JvmField val quillfinId: Int?,
    @JvmField val issuer: String?,
    @JvmField val issuerRu: String?,
    @JvmField val fullName: String?,
    @JvmField val fullNameRu: String?,
    @JvmField val inn: String?,
    @JvmField val lei: String?,
    @JvmField val websiteLink: String?,
    @JvmField val type: String?,
    @JvmField val country: String?,
    @JvmField val sector: String?,
    @JvmField val ratings: ExtendedRatings?,
) {
    /**
     * Prints every field under its own name; the nested ratings value goes through its own
     * toString, or prints null.
     */
    override fun toString(): String {
        return "IssuerInfo(quillfinId=$quillfinId, issuer=$issuer, issuerRu=$issuerRu, fullName=$fullName, fullNameRu=$fullNameRu, inn=$inn, lei=$lei, websiteLink=$websiteLink, type=$type, country=$country, sector=$sector, ratings=$ratings)"
    }
}
