/*
 * Holds one bond listing as a serializable, immutable record of its terms, ratings, feature flags,
 * organizers and schedule, with most fields nullable where the data may be absent. A few
 * properties are written under other serialized names through SerialName, and the announced and
 * issued amounts go through MoneyAsStringSerializer. Two display names are worked out once at
 * construction from a fixed fallback order; because copy calls the primary constructor, a copied
 * listing recomputes them from its own fields.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One bond listing with its terms, ratings and feature flags.
 */
@Serializable
data class BondListing(
    val id: String,
    val date: LocalDate,

    // Identification
    val isin: String?,
    val plainName: String?,
    val plainNameRu: String?,

    // Issuer / borrower
    val issuerName: String?,
    val issuerId: Int?,
    val sector: String?,
    val country: Country?,
    val ccy: Currency?,

    // Coupon terms
    val issueDate: LocalDate?,
    @SerialName("redemption_date")
    val maturityDate: LocalDate?,
    @SerialName("coupon_rate")
    val coupon: Double?,
    val guidanceCouponMin: Double?,
    val guidanceCouponMax: Double?,
    val guidanceMarginMin: Double?,
    val guidanceMarginMax: Double?,
    val couponFrequency: CouponFrequency?,
    val couponFormulaType: CouponFormulaType?,
    val couponFloor: Double?,
    val couponCap: Double?,

    // Floating rate
    val floaterCouponRateName: FloaterCouponRateName?,
    val floaterCouponRateMargin: Double?,
    val floatingRateFormula: FloatingRateFormula?,
    val floaterCouponRateDelay: Int?,

    val principal: Double?,
    val `yield`: Double?,
    val yieldType: YieldType?,
    val yieldEffective: Double?,
    val yieldNominal: Double?,
    val yieldCalcDate: LocalDate?,
    val guidanceYieldMin: Double?,
    val guidanceYieldMax: Double?,
    val priceInitial: Double?,

    // Duration
    val duration: Double?,
    val modifiedDuration: Double?,
    val effectiveDuration: Double?,

    val spreadToBmk: Double?,
    val bmkCurveName: String?,

    // State
    val status: BondStatus?,
    @SerialName("put_date")
    val nearestPutDate: LocalDate?,
    @SerialName("nearest_call")
    val nearestCallDate: LocalDate?,
    val bookOpenDate: LocalDate?,
    val lastUpdateDate: LocalDate?,

    // Ratings
    val acraRating: Rating?,
    val nraRating: Rating?,
    val raexRating: Rating?,
    val ncrRating: Rating?,
    val guarantorNationalRating: CompositeRating?,
    val guarantorNationalRatingScale: String?,
    val nationalRating: CompositeRating?,
    val nationalRatingScale: String?,

    // Feature flags
    val mortgage: Boolean,
    val isZeroCoupon: Boolean,
    val isStructured: Boolean,
    val isCovered: Boolean,
    val isSecuritization: Boolean,
    val isConvertible: Boolean,
    val isPerpetual: Boolean,
    val isAmortizing: Boolean,
    val isSubordinated: Boolean,
    val isFloater: Boolean,
    val isForQualifiedInvestor: Boolean,
    val isReplacement: Boolean,

    // Deal economics
    @Serializable(MoneyAsStringSerializer::class)
    @SerialName("plan_amount")
    val amountAnnounced: Money?,
    @Serializable(MoneyAsStringSerializer::class)
    @SerialName("placed_amount")
    val amountIssued: Money?,

    val organizers: List<BondListingOrganizer>,

    val schedule: BondListingSchedule?,
) {
    // Display names: plain name, else issuer name, else ISIN, else id.
    val displayName: BondName = when {
        // Only null moves the choice on, so a plain name that is present but blank still wins; the
        // plain name is tagged Undefined, not as an identifier kind.
        plainName != null -> BondName(plainName, IdentifierKind.Undefined)
        // Reached when plainName is null: with issuerName "X" the result is BondName("X", Issuer).
        issuerName != null -> BondName(issuerName, IdentifierKind.Issuer)
        // Used only when both names are null; the final branch falls back to the id, so
        // displayName is never null.
        isin != null -> BondName(isin, IdentifierKind.Isin)
        else -> BondName(id, IdentifierKind.Undefined)
    }

    // Uses the same chain as displayName but starts from plainNameRu and never reads plainName.
    val displayNameRu: BondName = when {
        // If plainNameRu is null while plainName is set, this branch is skipped and the issuer
        // name, ISIN or id is used instead.
        plainNameRu != null -> BondName(plainNameRu, IdentifierKind.Undefined)
        issuerName != null -> BondName(issuerName, IdentifierKind.Issuer)
        isin != null -> BondName(isin, IdentifierKind.Isin)
        else -> BondName(id, IdentifierKind.Undefined)
    }
}
