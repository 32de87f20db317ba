package app.bonds

import app.graphql.type.Outlook

/**
 * Composite ratings
 * @param compositeRating Composite rating
 * @param nationalRating National rating
 * @param nationalRatingScale National rating scale
 * @param acraRating ACRA rating
 * @param acraRatingDate ACRA rating date
 * @param raexRating RAEX rating
 * @param raexRatingDate RAEX rating date
 * @param nraRating NRA rating
 * @param nraRatingDate NRA rating date
 * @param ftcRating FTC rating
 * @param ftcOutlook FTC outlook
 * @param mdyRating MDY rating
 * @param mdyOutlook MDY outlook
 * @param spRating SP rating
 * @param spOutlook SP outlook
 * @param ncrRating NCR rating
 * @param ncrRatingDate NCR rating date
 */
public class CompositeRatings(
    public val compositeRating: String?,
    public val nationalRating: String?,
    public val nationalRatingScale: String?,
    public val acraRating: String?,
    public val acraRatingDate: String?,
    public val raexRating: String?,
    public val raexRatingDate: String?,
    public val nraRating: String?,
    public val nraRatingDate: String?,
    public val ftcRating: String?,
    public val ftcOutlook: Outlook?,
    public val mdyRating: String?,
    public val mdyOutlook: Outlook?,
    public val spRating: String?,
    public val spOutlook: Outlook?,
    public val ncrRating: String?,
    public val ncrRatingDate: String?,
) {
    /**
     * Fields and their order match the top-level ratings selection in GetBondsQuery.document().
     * Unlike the other rating classes, this one adds compositeRating and carries outlooks only for
     * ftc, mdy and sp, not for acra, raex, nra or ncr.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeRatings) return false
        if (compositeRating != other.compositeRating) return false
        if (nationalRating != other.nationalRating) return false
        if (nationalRatingScale != other.nationalRatingScale) return false
        if (acraRating != other.acraRating) return false
        if (acraRatingDate != other.acraRatingDate) return false
        if (raexRating != other.raexRating) return false
        if (raexRatingDate != other.raexRatingDate) return false
        if (nraRating != other.nraRating) return false
        if (nraRatingDate != other.nraRatingDate) return false
        if (ftcRating != other.ftcRating) return false
        if (ftcOutlook != other.ftcOutlook) return false
        if (mdyRating != other.mdyRating) return false
        if (mdyOutlook != other.mdyOutlook) return false
        if (spRating != other.spRating) return false
        if (spOutlook != other.spOutlook) return false
        if (ncrRating != other.ncrRating) return false
        if (ncrRatingDate != other.ncrRatingDate) return false
        // Reached only when all seventeen fields agree.
        return true
    }

    override fun hashCode(): Int {
        // A null compositeRating hashes to 0 through Any?.hashCode(), so no elvis is needed.
        var h: Int = compositeRating.hashCode()
        h = h * 31 + (nationalRating?.hashCode() ?: 0)
        h = h * 31 + (nationalRatingScale?.hashCode() ?: 0)
        h = h * 31 + (acraRating?.hashCode() ?: 0)
        h = h * 31 + (acraRatingDate?.hashCode() ?: 0)
        h = h * 31 + (raexRating?.hashCode() ?: 0)
        h = h * 31 + (raexRatingDate?.hashCode() ?: 0)
        h = h * 31 + (nraRating?.hashCode() ?: 0)
        h = h * 31 + (nraRatingDate?.hashCode() ?: 0)
        h = h * 31 + (ftcRating?.hashCode() ?: 0)
        h = h * 31 + (ftcOutlook?.hashCode() ?: 0)
        h = h * 31 + (mdyRating?.hashCode() ?: 0)
        h = h * 31 + (mdyOutlook?.hashCode() ?: 0)
        h = h * 31 + (spRating?.hashCode() ?: 0)
        h = h * 31 + (spOutlook?.hashCode() ?: 0)
        h = h * 31 + (ncrRating?.hashCode() ?: 0)
        // Term order matters. With all other fields null, compositeRating "A" and nationalRating
        // "B" give 31*65+66 = 2081 before the remaining multiplies, while the swapped values give
        // 31*66+65 = 2111.
        return h * 31 + (ncrRatingDate?.hashCode() ?: 0)
    }

    /**
     * The prefix is Ratings, not CompositeRatings.
     */
    override fun toString(): String =
        "Ratings(compositeRating=$compositeRating, nationalRating=$nationalRating, nationalRatingScale=$nationalRatingScale, acraRating=$acraRating, acraRatingDate=$acraRatingDate, raexRating=$raexRating, raexRatingDate=$raexRatingDate, nraRating=$nraRating, nraRatingDate=$nraRatingDate, ftcRating=$ftcRating, ftcOutlook=$ftcOutlook, mdyRating=$mdyRating, mdyOutlook=$mdyOutlook, spRating=$spRating, spOutlook=$spOutlook, ncrRating=$ncrRating, ncrRatingDate=$ncrRatingDate)"
}
