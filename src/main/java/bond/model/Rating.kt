/*
 * Represents one agency's credit rating of a bond or guarantor: the raw string, its date, the
 * agency, an optional outlook and the value mapped onto a unified scale. The companion factories
 * pull the agency's fields from four kinds of source records and parse the date with the API
 * style. All of them funnel into create, which picks the agency's catalog to normalise the raw
 * string. Ratings order by their unified value alone, while equality and hashing cover every
 * field.
 */
package bond.model

import app.bond.daily.DailyBond
import app.bonds.Bond
import app.bonds.Guarantor
import app.currency.DateFormatStyle
import app.currency.DateFormatter
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
class Rating(
    val value: String,
    val date: LocalDate,
    val agency: BondItem,
    val outLook: Outlook?,
    val unified: CreditRating2?
) : Comparable<Rating> {
    /**
     * Ordering uses only the unified rating, with a missing one treated as
     * CreditRating2.NR_RATING. Two ratings with different raw values but the same unified rating
     * compare as 0 even though equals returns false, so a sorted set keeps only one of them.
     */
    override fun compareTo(other: Rating): Int {
        return (unified ?: CreditRating2.NR_RATING)
            .compareTo(other.unified ?: CreditRating2.NR_RATING)
    }

    /**
     * Compares all five properties, so two ratings from the same agency on different dates are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rating) return false

        if (value != other.value) return false
        if (date != other.date) return false
        if (agency != other.agency) return false
        if (outLook != other.outLook) return false
        if (unified != other.unified) return false

        return true
    }

    /**
     * Mixes fields with the usual 31 multiplier; the unified rating contributes through its value,
     * and a null outlook or unified rating contributes 0.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + agency.hashCode()
        result = 31 * result + (outLook?.hashCode() ?: 0)
        result = 31 * result + (unified?.value?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property; agency, outlook and unified rely on their own toString.
     */
    override fun toString(): String {
        return "Rating(" +
                "value=$value, " +
                "date=$date, " +
                "agency=$agency, " +
                "outLook=$outLook, " +
                "unified=$unified" +
                ")"
    }

    companion object {
        /**
         * Reads the issuer ratings of a bond and builds the rating for one agency, with that
         * agency's outlook. Returns null when the bond has no issuer ratings, the agency's rating
         * string is null, or its date string fails to parse.
         */
        fun fromRatingDetail(bond: Bond, agency: BondItem, dateFormatter: DateFormatter): Rating? {
            val ratings = bond.issuerInfo?.ratings ?: return null
            // The when has no else branch, so it must cover every BondItem; a new agency needs a
            // branch here and in each factory below.
            return when (agency) {
                BondItem.Acra -> {
                    val ratingValue = ratings.acraRating ?: return null
                    val ratingDateString = ratings.acraRatingDate
                    // The date string is passed as-is; a null result from parse drops the whole
                    // rating rather than creating one without a date.
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(
                        ratingValue,
                        ratingDate,
                        agency,
                        parseOutlook(ratings.acraOutlook?.rawValue)
                    )
                }

                BondItem.Expert -> {
                    val ratingValue = ratings.raexRating ?: return null
                    val ratingDateString = ratings.raexRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(
                        ratingValue,
                        ratingDate,
                        agency,
                        parseOutlook(ratings.raexOutlook?.rawValue)
                    )
                }

                BondItem.Nra -> {
                    val ratingValue = ratings.nraRating ?: return null
                    val ratingDateString = ratings.nraRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(
                        ratingValue,
                        ratingDate,
                        agency,
                        parseOutlook(ratings.nraOutlook?.rawValue)
                    )
                }

                BondItem.Ncr -> {
                    val ratingValue = ratings.ncrRating ?: return null
                    val ratingDateString = ratings.ncrRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    // NCR takes its outlook from the NRA outlook field
                    create(
                        ratingValue,
                        ratingDate,
                        agency,
                        parseOutlook(ratings.nraOutlook?.rawValue)
                    )
                }
            }
        }

        /**
         * Same extraction from the bond's own ratings record, but no outlook is read, so every
         * rating built here carries a null outlook.
         */
        fun fromRatingRecord(bond: Bond, agency: BondItem, dateFormatter: DateFormatter): Rating? {
            val ratingRecord = bond.ratings
            return when (agency) {
                BondItem.Acra -> {
                    // The elvis return proves ratingRecord is non-null, which lets the next line
                    // read its date without a safe call.
                    val ratingValue = ratingRecord?.acraRating ?: return null
                    val ratingDateString = ratingRecord.acraRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }

                BondItem.Expert -> {
                    val ratingValue = ratingRecord?.raexRating ?: return null
                    val ratingDateString = ratingRecord.raexRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }

                BondItem.Nra -> {
                    val ratingValue = ratingRecord?.nraRating ?: return null
                    val ratingDateString = ratingRecord.nraRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }

                BondItem.Ncr -> {
                    val ratingValue = ratingRecord?.ncrRating ?: return null
                    val ratingDateString = ratingRecord.ncrRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }
            }
        }

        /**
         * Builds from a guarantor's ratings record and, unlike fromRatingDetail, reads each
         * agency's own outlook field, NCR included.
         */
        fun fromRatingRecordWithUnified(guarantor: Guarantor, agency: BondItem, dateFormatter: DateFormatter): Rating? {
            val ratingRecord = guarantor.ratings
            return when (agency) {
                BondItem.Acra -> {
                    val ratingValue = ratingRecord?.acraRating ?: return null
                    val ratingDateString = ratingRecord.acraRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    // A null outlook field reaches parseOutlook as null through the safe call.
                    create(ratingValue, ratingDate, agency, parseOutlook(ratingRecord.acraOutlook?.rawValue))
                }

                BondItem.Expert -> {
                    val ratingValue = ratingRecord?.raexRating ?: return null
                    val ratingDateString = ratingRecord.raexRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, parseOutlook(ratingRecord.raexOutlook?.rawValue))
                }

                BondItem.Nra -> {
                    val ratingValue = ratingRecord?.nraRating ?: return null
                    val ratingDateString = ratingRecord.nraRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, parseOutlook(ratingRecord.nraOutlook?.rawValue))
                }

                BondItem.Ncr -> {
                    val ratingValue = ratingRecord?.ncrRating ?: return null
                    val ratingDateString = ratingRecord.ncrRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, parseOutlook(ratingRecord.ncrOutlook?.rawValue))
                }
            }
        }

        /**
         * Builds from a DailyBond's flat fields; like fromRatingRecord it sets no outlook.
         */
        fun fromDailyGql(dailyGql: DailyBond, agency: BondItem, dateFormatter: DateFormatter): Rating? {
            return when (agency) {
                BondItem.Acra -> {
                    val ratingValue = dailyGql.acraRating ?: return null
                    val ratingDateString = dailyGql.acraRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }

                BondItem.Expert -> {
                    val ratingValue = dailyGql.raexRating ?: return null
                    val ratingDateString = dailyGql.raexRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }

                BondItem.Nra -> {
                    val ratingValue = dailyGql.nraRating ?: return null
                    val ratingDateString = dailyGql.nraRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }

                BondItem.Ncr -> {
                    val ratingValue = dailyGql.ncrRating ?: return null
                    val ratingDateString = dailyGql.ncrRatingDate
                    val ratingDate = dateFormatter.parse(ratingDateString, DateFormatStyle.Api)
                    if (ratingDate == null) return null
                    create(ratingValue, ratingDate, agency, null)
                }
            }
        }

        /**
         * Looks up the catalog whose registry equals the agency and lets it normalise the raw
         * string. When no catalog matches or its lookup yields null, the raw string goes to
         * UnifiedRatingFactory.fromValue. The stored value always stays the raw string.
         */
        fun create(value: String, date: LocalDate, agency: BondItem, outLook: Outlook?): Rating {
            val catalog = BondItem.catalogs.find { it.registry == agency }
            // Example: if the matching catalog is AcraRatingAgency, "AA(RU)" loses its suffix and
            // reaches the factory as "AA"; if that returns null, the factory is tried again with
            // "AA(RU)".
            val unifiedRating = catalog?.findIssuer(value) ?: UnifiedRatingFactory.fromValue(value)
            return Rating(value, date, agency, outLook, unifiedRating)
        }
    }
}
