/*
 * Describes an Apollo query that fetches bond records for one date and a list of ISINs. The
 * runtime sends the text from document(), labelled by id() and name(), and writes the two
 * variables through serializeVariables. It then reads the response with the adapter from adapter()
 * into a BondList. Equality, hashing and toString cover only the two variables.
 */
package app.bonds

import app.graphql.adapter.BondListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Bond data query
 * @param date Date for bond data
 * @param isins List of bond ISINs
 */
public class GetBondsQuery(
    public val date: String,
    public val isins: List<String>,
) : Query<BondList> {
    /**
     * obj() wraps BondListAdapter so that the response data is read as a JSON object into a
     * BondList.
     */
    override fun adapter(): Adapter<BondList> = BondListAdapter.obj()

    /**
     * The variable names $date and $isins must match the names written in serializeVariables.
     * ${'$'} produces a literal dollar sign, so Kotlin does not read these as string templates.
     * The selection set fixes which fields the server returns.
     */
    override fun document(): String =
        "query GetBonds(${'$'}date: String!, ${'$'}isins: [String!]!) { bonds(date: ${'$'}date, isins: ${'$'}isins) { isin info { moexName bloombergTicker ccy maturityDate couponFrequency isAmortizing isSubordinated isFloater isConvertible isPerpetual isStructured isZeroCoupon amountOutstandingLC amountIssuedLC amountAnnouncedLC issueDate country principal lotAmount sector status isCovered isForQualifiedInvestor isSecuritization floatingRateFormula floaterCouponRateName floaterCouponRateMargin floaterCouponRateDelay couponCap couponFloor couponFormulaType isVaryingCouponSpec name nameRu issueNumber } yields { type date yieldCalcDate yieldType yield duration spread } daily { date price duration yield coupon usedOfferDate usedOfferType accruedCoupon spreadToBMK bmkCurveName principal accruedCouponAmountEod modifiedDuration effectiveDuration yieldCalcDate turnoverLcy premiumEffectiveMonthly yieldSimple } schedule { proposals { date price type status } schedule { date couponNumber couponRate couponAmount redemptionAmount } } ratings { compositeRating nationalRating nationalRatingScale acraRating acraRatingDate raexRating raexRatingDate nraRating nraRatingDate ftcRating ftcOutlook mdyRating mdyOutlook spRating spOutlook ncrRating ncrRatingDate } guarantorsCompositeRatings { rating nationalRating nationalRatingScale } guarantors { ratings { nationalRating acraRating acraRatingDate acraOutlook raexRating raexRatingDate raexOutlook nraRating nraRatingDate nraOutlook ncrRating ncrRatingDate ncrOutlook } ratingsHistory { date changes { parameter value } } fullName fullNameRu seltarenId } issuerInfo { seltarenId issuer issuerRu fullName fullNameRu inn lei websiteLink type country sector ratings { nationalRating nationalRatingScale acraRating acraRatingDate acraOutlook raexRating raexRatingDate raexOutlook nraRating nraRatingDate nraOutlook ncrRating ncrRatingDate ncrOutlook } } defaults { type isTechnicalDefault scheduleDate actualDate announceDate reason } ratingsHistory { date changes { parameter value } } } }"

    /**
     * Apollo derives this operation id from the document text, so it must be regenerated whenever
     * document() changes.
     */
    override fun id(): String = "5d7ef2797f0cdcb014a061345cc8abb2238d5692a34721d4625fc797eaa6653a"

    /**
     * Must match the operation name GetBonds declared in document().
     */
    override fun name(): String = "GetBonds"

    /**
     * Writes date first, then isins as a JSON array of strings, so ["X", "Y"] becomes "isins":
     * ["X", "Y"]. An empty list writes an empty array.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("date")
        StringAdapter.toJson(writer, customScalarAdapters, date)
        writer.name("isins")
        writer.beginArray()
        for (`value` in isins) {
            StringAdapter.toJson(writer, customScalarAdapters, value)
        }
        writer.endArray()
    }

    /**
     * Root field for Apollo's normalized cache; no schema types were generated, so it carries no
     * compiled selections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * List equality depends on order, so the same ISINs in a different order make two queries
     * unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetBondsQuery) return false
        if (date != other.date) return false
        if (isins != other.isins) return false
        return true
    }

    /**
     * Combines the date and list hashes with multiplier 31, so queries that are equal under equals
     * also hash alike.
     */
    public override fun hashCode(): Int {
        var h: Int = date.hashCode()
        return h * 31 + isins.hashCode()
    }

    public override fun toString(): String = "GetBondsQuery(date=$date, isins=$isins)"
}
