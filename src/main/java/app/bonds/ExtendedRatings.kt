package app.bonds

import app.graphql.type.Outlook

/**
 * Agency ratings of an issuer
 * @param nationalRating National rating
 * @param nationalRatingScale National rating scale
 * @param acraRating ACRA rating
 * @param acraRatingDate ACRA rating date
 * @param acraOutlook ACRA rating outlook
 * @param raexRating RAEX rating
 * @param raexRatingDate RAEX rating date
 * @param raexOutlook RAEX rating outlook
 * @param nraRating NRA rating
 * @param nraRatingDate NRA rating date
 * @param nraOutlook NRA rating outlook
 * @param ncrRating NCR rating
 * @param ncrRatingDate NCR rating date
 * @param ncrOutlook NCR rating outlook
 */
public class ExtendedRatings(
    public val nationalRating: String?,
    public val nationalRatingScale: String?,
    public val acraRating: String?,
    public val acraRatingDate: String?,
    public val acraOutlook: Outlook?,
    public val raexRating: String?,
    public val raexRatingDate: String?,
    public val raexOutlook: Outlook?,
    public val nraRating: String?,
    public val nraRatingDate: String?,
    public val nraOutlook: Outlook?,
    public val ncrRating: String?,
    public val ncrRatingDate: String?,
    public val ncrOutlook: Outlook?,
) {
    /**
     * Fields and their order match the issuerInfo { ratings } selection in
     * GetBondsQuery.document(). The checks are those of AgencyRatings plus nationalRatingScale,
     * and the type check means an AgencyRatings with the same values is never equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendedRatings) return false
        if (nationalRating != other.nationalRating) return false
        if (nationalRatingScale != other.nationalRatingScale) return false
        if (acraRating != other.acraRating) return false
        if (acraRatingDate != other.acraRatingDate) return false
        if (acraOutlook != other.acraOutlook) return false
        if (raexRating != other.raexRating) return false
        if (raexRatingDate != other.raexRatingDate) return false
        if (raexOutlook != other.raexOutlook) return false
        if (nraRating != other.nraRating) return false
        if (nraRatingDate != other.nraRatingDate) return false
        if (nraOutlook != other.nraOutlook) return false
        if (ncrRating != other.ncrRating) return false
        if (ncrRatingDate != other.ncrRatingDate) return false
        return ncrOutlook == other.ncrOutlook
    }

    override fun hashCode(): Int {
        // A null nationalRating hashes to 0 through Any?.hashCode(), the same as the elvis
        // fallback used below.
        var h: Int = nationalRating.hashCode()
        h = h * 31 + (nationalRatingScale?.hashCode() ?: 0)
        h = h * 31 + (acraRating?.hashCode() ?: 0)
        h = h * 31 + (acraRatingDate?.hashCode() ?: 0)
        h = h * 31 + (acraOutlook?.hashCode() ?: 0)
        h = h * 31 + (raexRating?.hashCode() ?: 0)
        h = h * 31 + (raexRatingDate?.hashCode() ?: 0)
        h = h * 31 + (raexOutlook?.hashCode() ?: 0)
        h = h * 31 + (nraRating?.hashCode() ?: 0)
        h = h * 31 + (nraRatingDate?.hashCode() ?: 0)
        h = h * 31 + (nraOutlook?.hashCode() ?: 0)
        h = h * 31 + (ncrRating?.hashCode() ?: 0)
        h = h * 31 + (ncrRatingDate?.hashCode() ?: 0)
        // Terms are folded in the same order as equals checks them, and Int overflow wraps
        // silently.
        return h * 31 + (ncrOutlook?.hashCode() ?: 0)
    }

    /**
     * The prefix is Ratings2, not the class name.
     */
    override fun toString(): String =
        "Ratings2(nationalRating=$nationalRating, nationalRatingScale=$nationalRatingScale, acraRating=$acraRating, acraRatingDate=$acraRatingDate, acraOutlook=$acraOutlook, raexRating=$raexRating, raexRatingDate=$raexRatingDate, raexOutlook=$raexOutlook, nraRating=$nraRating, nraRatingDate=$nraRatingDate, nraOutlook=$nraOutlook, ncrRating=$ncrRating, ncrRatingDate=$ncrRatingDate, ncrOutlook=$ncrOutlook)"
}
