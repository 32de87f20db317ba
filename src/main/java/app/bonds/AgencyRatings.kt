package app.bonds

import app.graphql.type.Outlook

/**
 * Agency ratings of a guarantor
 * @param nationalRating National rating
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
public class AgencyRatings(
    public val nationalRating: String?,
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
     * Fields and their order match the guarantors { ratings } selection in
     * GetBondsQuery.document(). All thirteen fields are compared, dates and outlooks included, and
     * hashCode must cover the same set so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgencyRatings) return false
        if (nationalRating != other.nationalRating) return false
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
        // Any?.hashCode() returns 0 for null, so a missing nationalRating needs no elvis, unlike
        // the fields below.
        var h: Int = nationalRating.hashCode()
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
        // Int arithmetic wraps on overflow, so large intermediate values are expected and
        // harmless.
        return h * 31 + (ncrOutlook?.hashCode() ?: 0)
    }

    /**
     * The prefix is Ratings1, not the class name, so text searches in logs should use Ratings1.
     */
    override fun toString(): String =
        "Ratings1(nationalRating=$nationalRating, acraRating=$acraRating, acraRatingDate=$acraRatingDate, acraOutlook=$acraOutlook, raexRating=$raexRating, raexRatingDate=$raexRatingDate, raexOutlook=$raexOutlook, nraRating=$nraRating, nraRatingDate=$nraRatingDate, nraOutlook=$nraOutlook, ncrRating=$ncrRating, ncrRatingDate=$ncrRatingDate, ncrOutlook=$ncrOutlook)"
}
