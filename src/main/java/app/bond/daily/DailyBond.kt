/*
 * Holds one bond record as a set of read-only properties and gives it value semantics through
 * hand-written equals, hashCode and toString. Only id is non-nullable, and every date is kept as a
 * raw String with no parsing or validation. Because this is a plain class and not a data class,
 * there is no generated copy or component function. The three overrides each walk the properties
 * in constructor order and must be extended together when a property is added, or equal objects
 * could hash differently or print incompletely.
 */
package app.bond.daily

/**
 * Every property is a val, so an instance never changes after construction and its hash code stays
 * stable while it sits in a HashSet or serves as a HashMap key.
 */
class DailyBond(
    val id: String,
    val date: String?,
    val isin: String?,
    val name: String?,
    val nameRu: String?,
    val standardName: String?,
    val issuer: String?,
    val issuerId: Int?,
    val sector: String?,
    val domestic: String?,
    val country: String?,
    val ccy: String?,
    val issueDate: String?,
    val issueNumber: String?,
    val maturityDate: String?,
    val acraRating: String?,
    val acraRatingDate: String?,
    val raexRating: String?,
    val raexRatingDate: String?,
    val nraRating: String?,
    val nraRatingDate: String?,
    val ncrRating: String?,
    val ncrRatingDate: String?,
    val guarantorNationalRating: String?,
    val guarantorNationalRatingScale: String?,
    val nationalRating: String?,
    val nationalRatingScale: String?,
    val coupon: Double?,
    val guidanceCouponMin: Double?,
    val guidanceCouponMax: Double?,
    val guidanceMarginMin: Double?,
    val guidanceMarginMax: Double?,
    val couponPaymentFrequency: Int?,
    val accruedCouponConvention: String?,
    val couponFormulaType: String?,
    val couponFormulaTypeFinalDate: String?,
    val couponFloor: Double?,
    val couponCap: Double?,
    val floaterCouponRateName: String?,
    val floaterCouponRateMargin: Double?,
    val floaterCouponRateDelay: Int?,
    val floatingRateFormula: String?,
    val mortgage: Boolean?,
    val isZeroCoupon: Boolean?,
    val isStructured: Boolean?,
    val isCovered: Boolean?,
    val isSecuritization: Boolean?,
    val isConvertible: Boolean?,
    val isPerpetual: Boolean?,
    val isAmortizing: Boolean?,
    val isSubordinated: Boolean?,
    val isFloater: Boolean?,
    val isForQualifiedInvestor: Boolean?,
    val isReplacement: Boolean?,
    val principal: Double?,
    val yieldValue: Double?,
    val guidanceYieldMin: Double?,
    val guidanceYieldMax: Double?,
    val priceInitial: Double?,
    val yieldType: String?,
    val yieldEffective: Double?,
    val yieldNominal: Double?,
    val yieldCalcDate: String?,
    val duration: Double?,
    val modifiedDuration: Double?,
    val effectiveDuration: Double?,
    val spreadToBmk: Double?,
    val bmkCurveName: String?,
    val stateRegNumber: String?,
    val stateRegDate: String?,
    val dateOfEndPlacing: String?,
    val dateOfStartPlacing: String?,
    val amountAnnouncedLc: Double?,
    val amountIssuedLc: Double?,
    val status: String?,
    val agentsRu: String?,
    val placingType: String?,
    val privateOffering: String?,
    val earlyRedemptionConditions: String?,
    val documents: String?,
    val nearestPutDate: String?,
    val nearestCallDate: String?,
    val bookOpenDate: String?,
    val bookCloseDate: String?,
    val lastUpdateDate: String?
) {
    // Double fields are compared as boxed objects (equals), not with IEEE 754 semantics
    override fun equals(other: Any?): Boolean {
        // Reference identity short-circuits the field walk, so comparing an instance with itself
        // costs one check.
        if (this === other) return true
        // Kotlin classes are final by default, so any object passing this check is a DailyBond
        // with exactly these properties, and the comparison stays symmetric.
        if (other !is DailyBond) return false

        // Comparisons run in constructor order and stop at the first mismatch, so two records with
        // different ids return false after this single String comparison.
        if (id != other.id) return false
        // For nullable String properties, == is null-safe: null equals null, and null never equals
        // a non-null value, so two records that both lack a date still match here.
        if (date != other.date) return false
        if (isin != other.isin) return false
        if (name != other.name) return false
        if (nameRu != other.nameRu) return false
        if (standardName != other.standardName) return false
        if (issuer != other.issuer) return false
        // issuerId is an Int?, compared by value; a missing id (null) and 0 are different values.
        if (issuerId != other.issuerId) return false
        if (sector != other.sector) return false
        if (domestic != other.domestic) return false
        if (country != other.country) return false
        if (ccy != other.ccy) return false
        if (issueDate != other.issueDate) return false
        if (issueNumber != other.issueNumber) return false
        if (maturityDate != other.maturityDate) return false
        if (acraRating != other.acraRating) return false
        if (acraRatingDate != other.acraRatingDate) return false
        if (raexRating != other.raexRating) return false
        if (raexRatingDate != other.raexRatingDate) return false
        if (nraRating != other.nraRating) return false
        if (nraRatingDate != other.nraRatingDate) return false
        if (ncrRating != other.ncrRating) return false
        if (ncrRatingDate != other.ncrRatingDate) return false
        if (guarantorNationalRating != other.guarantorNationalRating) return false
        if (guarantorNationalRatingScale != other.guarantorNationalRatingScale) return false
        if (nationalRating != other.nationalRating) return false
        if (nationalRatingScale != other.nationalRatingScale) return false
        // An example of the boxed comparison: two NaN coupons count as equal, while 0.0 and -0.0
        // do not. This matches the boxed Double hash used in hashCode, where 0.0 and -0.0 also
        // hash differently, so equal objects keep equal hash codes.
        if ((coupon as Any?) != other.coupon) return false
        if ((guidanceCouponMin as Any?) != other.guidanceCouponMin) return false
        if ((guidanceCouponMax as Any?) != other.guidanceCouponMax) return false
        if ((guidanceMarginMin as Any?) != other.guidanceMarginMin) return false
        if ((guidanceMarginMax as Any?) != other.guidanceMarginMax) return false
        // Int? values such as the payment frequency compare by value with null-safe ==, so no cast
        // to Any? is needed here, unlike the Double properties.
        if (couponPaymentFrequency != other.couponPaymentFrequency) return false
        if (accruedCouponConvention != other.accruedCouponConvention) return false
        if (couponFormulaType != other.couponFormulaType) return false
        if (couponFormulaTypeFinalDate != other.couponFormulaTypeFinalDate) return false
        // Floor and cap follow the same boxed rule as coupon, so a floor of NaN on both sides
        // still counts as a match.
        if ((couponFloor as Any?) != other.couponFloor) return false
        if ((couponCap as Any?) != other.couponCap) return false
        if (floaterCouponRateName != other.floaterCouponRateName) return false
        if ((floaterCouponRateMargin as Any?) != other.floaterCouponRateMargin) return false
        if (floaterCouponRateDelay != other.floaterCouponRateDelay) return false
        if (floatingRateFormula != other.floatingRateFormula) return false
        // Boolean? flags have three distinct states, so a record with mortgage null does not equal
        // one with mortgage false, even if both mean "not a mortgage" to a reader.
        if (mortgage != other.mortgage) return false
        if (isZeroCoupon != other.isZeroCoupon) return false
        if (isStructured != other.isStructured) return false
        if (isCovered != other.isCovered) return false
        if (isSecuritization != other.isSecuritization) return false
        if (isConvertible != other.isConvertible) return false
        if (isPerpetual != other.isPerpetual) return false
        if (isAmortizing != other.isAmortizing) return false
        if (isSubordinated != other.isSubordinated) return false
        if (isFloater != other.isFloater) return false
        if (isForQualifiedInvestor != other.isForQualifiedInvestor) return false
        if (isReplacement != other.isReplacement) return false
        // From here the Double properties for principal, yields, prices and durations all use the
        // same Any? cast, keeping NaN and signed-zero handling consistent with hashCode.
        if ((principal as Any?) != other.principal) return false
        if ((yieldValue as Any?) != other.yieldValue) return false
        if ((guidanceYieldMin as Any?) != other.guidanceYieldMin) return false
        if ((guidanceYieldMax as Any?) != other.guidanceYieldMax) return false
        if ((priceInitial as Any?) != other.priceInitial) return false
        if (yieldType != other.yieldType) return false
        if ((yieldEffective as Any?) != other.yieldEffective) return false
        if ((yieldNominal as Any?) != other.yieldNominal) return false
        if (yieldCalcDate != other.yieldCalcDate) return false
        if ((duration as Any?) != other.duration) return false
        if ((modifiedDuration as Any?) != other.modifiedDuration) return false
        if ((effectiveDuration as Any?) != other.effectiveDuration) return false
        if ((spreadToBmk as Any?) != other.spreadToBmk) return false
        if (bmkCurveName != other.bmkCurveName) return false
        if (stateRegNumber != other.stateRegNumber) return false
        if (stateRegDate != other.stateRegDate) return false
        if (dateOfEndPlacing != other.dateOfEndPlacing) return false
        if (dateOfStartPlacing != other.dateOfStartPlacing) return false
        // The announced and issued amounts are boxed Doubles as well, so 0.0 and -0.0 amounts make
        // two records unequal.
        if ((amountAnnouncedLc as Any?) != other.amountAnnouncedLc) return false
        if ((amountIssuedLc as Any?) != other.amountIssuedLc) return false
        // The remaining text fields, such as status, agents, placing type, offering, conditions
        // and documents, are compared as whole strings; differences in case or whitespace make
        // records unequal.
        if (status != other.status) return false
        if (agentsRu != other.agentsRu) return false
        if (placingType != other.placingType) return false
        if (privateOffering != other.privateOffering) return false
        if (earlyRedemptionConditions != other.earlyRedemptionConditions) return false
        if (documents != other.documents) return false
        if (nearestPutDate != other.nearestPutDate) return false
        if (nearestCallDate != other.nearestCallDate) return false
        if (bookOpenDate != other.bookOpenDate) return false
        if (bookCloseDate != other.bookCloseDate) return false
        // lastUpdateDate takes part in equality, so two records that differ only in this timestamp
        // are not equal.
        if (lastUpdateDate != other.lastUpdateDate) return false

        // Reached only when every property matched, including every pair where both sides are
        // null.
        return true
    }

    // Folds the same properties equals compares, in the same order, so any two instances equals
    // accepts produce the same hash.
    override fun hashCode(): Int {
        // id is non-nullable, so its String hash seeds the accumulator directly without a null
        // check.
        var result = id.hashCode()
        // Kotlin's hashCode on a nullable receiver returns 0 for null. Example: if id hashes to 5
        // and date is null, result becomes 31 * 5 + 0 = 155.
        result = 31 * result + date.hashCode()
        result = 31 * result + isin.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nameRu.hashCode()
        result = 31 * result + standardName.hashCode()
        result = 31 * result + issuer.hashCode()
        // Int? hashes to the int value itself, or 0 when null, so an issuerId of 0 and a missing
        // issuerId add the same amount at this step; equals still tells them apart.
        result = 31 * result + issuerId.hashCode()
        result = 31 * result + sector.hashCode()
        result = 31 * result + domestic.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + ccy.hashCode()
        result = 31 * result + issueDate.hashCode()
        result = 31 * result + issueNumber.hashCode()
        result = 31 * result + maturityDate.hashCode()
        result = 31 * result + acraRating.hashCode()
        result = 31 * result + acraRatingDate.hashCode()
        result = 31 * result + raexRating.hashCode()
        result = 31 * result + raexRatingDate.hashCode()
        result = 31 * result + nraRating.hashCode()
        result = 31 * result + nraRatingDate.hashCode()
        result = 31 * result + ncrRating.hashCode()
        result = 31 * result + ncrRatingDate.hashCode()
        result = 31 * result + guarantorNationalRating.hashCode()
        result = 31 * result + guarantorNationalRatingScale.hashCode()
        result = 31 * result + nationalRating.hashCode()
        result = 31 * result + nationalRatingScale.hashCode()
        // The Double hash comes from the value's bit pattern, which keeps it in agreement with the
        // boxed equality used for coupon in equals.
        result = 31 * result + coupon.hashCode()
        result = 31 * result + guidanceCouponMin.hashCode()
        result = 31 * result + guidanceCouponMax.hashCode()
        result = 31 * result + guidanceMarginMin.hashCode()
        result = 31 * result + guidanceMarginMax.hashCode()
        result = 31 * result + couponPaymentFrequency.hashCode()
        result = 31 * result + accruedCouponConvention.hashCode()
        result = 31 * result + couponFormulaType.hashCode()
        result = 31 * result + couponFormulaTypeFinalDate.hashCode()
        result = 31 * result + couponFloor.hashCode()
        result = 31 * result + couponCap.hashCode()
        result = 31 * result + floaterCouponRateName.hashCode()
        result = 31 * result + floaterCouponRateMargin.hashCode()
        result = 31 * result + floaterCouponRateDelay.hashCode()
        result = 31 * result + floatingRateFormula.hashCode()
        // Boolean flags add different values for true and false and 0 for null, so each of the
        // three states changes the hash differently.
        result = 31 * result + mortgage.hashCode()
        result = 31 * result + isZeroCoupon.hashCode()
        result = 31 * result + isStructured.hashCode()
        result = 31 * result + isCovered.hashCode()
        result = 31 * result + isSecuritization.hashCode()
        result = 31 * result + isConvertible.hashCode()
        result = 31 * result + isPerpetual.hashCode()
        result = 31 * result + isAmortizing.hashCode()
        result = 31 * result + isSubordinated.hashCode()
        result = 31 * result + isFloater.hashCode()
        result = 31 * result + isForQualifiedInvestor.hashCode()
        result = 31 * result + isReplacement.hashCode()
        // Multiplying by 31 overflows Int freely across this long chain; wrap-around is
        // deterministic, so the same field values always give the same result.
        result = 31 * result + principal.hashCode()
        result = 31 * result + yieldValue.hashCode()
        result = 31 * result + guidanceYieldMin.hashCode()
        result = 31 * result + guidanceYieldMax.hashCode()
        result = 31 * result + priceInitial.hashCode()
        result = 31 * result + yieldType.hashCode()
        result = 31 * result + yieldEffective.hashCode()
        result = 31 * result + yieldNominal.hashCode()
        result = 31 * result + yieldCalcDate.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + modifiedDuration.hashCode()
        result = 31 * result + effectiveDuration.hashCode()
        result = 31 * result + spreadToBmk.hashCode()
        result = 31 * result + bmkCurveName.hashCode()
        result = 31 * result + stateRegNumber.hashCode()
        result = 31 * result + stateRegDate.hashCode()
        result = 31 * result + dateOfEndPlacing.hashCode()
        result = 31 * result + dateOfStartPlacing.hashCode()
        result = 31 * result + amountAnnouncedLc.hashCode()
        result = 31 * result + amountIssuedLc.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + agentsRu.hashCode()
        result = 31 * result + placingType.hashCode()
        result = 31 * result + privateOffering.hashCode()
        result = 31 * result + earlyRedemptionConditions.hashCode()
        result = 31 * result + documents.hashCode()
        result = 31 * result + nearestPutDate.hashCode()
        result = 31 * result + nearestCallDate.hashCode()
        result = 31 * result + bookOpenDate.hashCode()
        result = 31 * result + bookCloseDate.hashCode()
        result = 31 * result + lastUpdateDate.hashCode()
        // The result depends on field order, so two records that swap values between properties,
        // such as nearestPutDate and nearestCallDate, usually hash differently.
        return result
    }

    // Labels are snake_case versions of the property names, yieldValue prints as "yield", and the
    // prefix is "Daily(" rather than the class name. Null properties appear as the text null
    // through string templates, and a coupon of 7.5 prints as coupon=7.5. The output is one long
    // single-line string with every property in constructor order, so any code parsing it depends
    // on these exact labels.
    override fun toString() =
        "Daily(" +
        "id=$id" +
        ", date=$date" +
        ", isin=$isin" +
        ", name=$name" +
        ", name_ru=$nameRu" +
        ", standard_name=$standardName" +
        ", issuer=$issuer" +
        ", issuer_id=$issuerId" +
        ", sector=$sector" +
        ", domestic=$domestic" +
        ", country=$country" +
        ", ccy=$ccy" +
        ", issue_date=$issueDate" +
        ", issue_number=$issueNumber" +
        ", maturity_date=$maturityDate" +
        ", acra_rating=$acraRating" +
        ", acra_rating_date=$acraRatingDate" +
        ", raex_rating=$raexRating" +
        ", raex_rating_date=$raexRatingDate" +
        ", nra_rating=$nraRating" +
        ", nra_rating_date=$nraRatingDate" +
        ", ncr_rating=$ncrRating" +
        ", ncr_rating_date=$ncrRatingDate" +
        ", guarantor_national_rating=$guarantorNationalRating" +
        ", guarantor_national_rating_scale=$guarantorNationalRatingScale" +
        ", national_rating=$nationalRating" +
        ", national_rating_scale=$nationalRatingScale" +
        ", coupon=$coupon" +
        ", guidance_coupon_min=$guidanceCouponMin" +
        ", guidance_coupon_max=$guidanceCouponMax" +
        ", guidance_margin_min=$guidanceMarginMin" +
        ", guidance_margin_max=$guidanceMarginMax" +
        ", coupon_payment_frequency=$couponPaymentFrequency" +
        ", accrued_coupon_convention=$accruedCouponConvention" +
        ", coupon_formula_type=$couponFormulaType" +
        ", coupon_formula_type_final_date=$couponFormulaTypeFinalDate" +
        ", coupon_floor=$couponFloor" +
        ", coupon_cap=$couponCap" +
        ", floater_coupon_rate_name=$floaterCouponRateName" +
        ", floater_coupon_rate_margin=$floaterCouponRateMargin" +
        ", floater_coupon_rate_delay=$floaterCouponRateDelay" +
        ", floating_rate_formula=$floatingRateFormula" +
        ", mortgage=$mortgage" +
        ", is_zero_coupon=$isZeroCoupon" +
        ", is_structured=$isStructured" +
        ", is_covered=$isCovered" +
        ", is_securitization=$isSecuritization" +
        ", is_convertible=$isConvertible" +
        ", is_perpetual=$isPerpetual" +
        ", is_amortizing=$isAmortizing" +
        ", is_subordinated=$isSubordinated" +
        ", is_floater=$isFloater" +
        ", is_for_qualified_investor=$isForQualifiedInvestor" +
        ", is_replacement=$isReplacement" +
        ", principal=$principal" +
        ", yield=$yieldValue" +
        ", guidance_yield_min=$guidanceYieldMin" +
        ", guidance_yield_max=$guidanceYieldMax" +
        ", price_initial=$priceInitial" +
        ", yield_type=$yieldType" +
        ", yield_effective=$yieldEffective" +
        ", yield_nominal=$yieldNominal" +
        ", yield_calc_date=$yieldCalcDate" +
        ", duration=$duration" +
        ", modified_duration=$modifiedDuration" +
        ", effective_duration=$effectiveDuration" +
        ", spread_to_bmk=$spreadToBmk" +
        ", bmk_curve_name=$bmkCurveName" +
        ", state_reg_number=$stateRegNumber" +
        ", state_reg_date=$stateRegDate" +
        ", date_of_end_placing=$dateOfEndPlacing" +
        ", date_of_start_placing=$dateOfStartPlacing" +
        ", amount_announced_lc=$amountAnnouncedLc" +
        ", amount_issued_lc=$amountIssuedLc" +
        ", status=$status" +
        ", agents_ru=$agentsRu" +
        ", placing_type=$placingType" +
        ", private_offering=$privateOffering" +
        ", early_redemption_conditions=$earlyRedemptionConditions" +
        ", documents=$documents" +
        ", nearest_put_date=$nearestPutDate" +
        ", nearest_call_date=$nearestCallDate" +
        ", book_open_date=$bookOpenDate" +
        ", book_close_date=$bookCloseDate" +
        ", last_update_date=$lastUpdateDate" +
        ")"
}
