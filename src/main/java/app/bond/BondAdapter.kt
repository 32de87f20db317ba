package app.bond

import app.bond.daily.DailyBond
import com.google.android.gms.internal.measurement.w1_2
import app.adapter.a_2
import app.adapter.c_2

/**
 * Reads and writes DailyBond against one fixed key list. u and n must agree on the key strings and
 * on the adapter chosen for each field.
 */
public object BondAdapter: a_2<DailyBond> {
    /**
     * Position in this list is the branch index in u: "id" is 0, "issuer_id" is 7, and
     * "last_update_date" is 84 of the 85 entries. Inserting, removing or reordering a name shifts
     * every later index and puts values into the wrong variables without any error. Edit this list
     * and the when branches together.
     */
    val FIELD_NAMES = listOf("id", "date", "isin", "name", "name_ru", "standard_name", "issuer", "issuer_id", "sector", "domestic", "country", "ccy", "issue_date", "issue_number", "maturity_date", "acra_rating", "acra_rating_date", "raex_rating", "raex_rating_date", "nra_rating", "nra_rating_date", "ncr_rating", "ncr_rating_date", "guarantor_national_rating", "guarantor_national_rating_scale", "national_rating", "national_rating_scale", "coupon", "guidance_coupon_min", "guidance_coupon_max", "guidance_margin_min", "guidance_margin_max", "coupon_payment_frequency", "accrued_coupon_convention", "coupon_formula_type", "coupon_formula_type_final_date", "coupon_floor", "coupon_cap", "floater_coupon_rate_name", "floater_coupon_rate_margin", "floater_coupon_rate_delay", "floating_rate_formula", "mortgage", "is_zero_coupon", "is_structured", "is_covered", "is_securitization", "is_convertible", "is_perpetual", "is_amortizing", "is_subordinated", "is_floater", "is_for_qualified_investor", "is_replacement", "principal", "yield", "guidance_yield_min", "guidance_yield_max", "price_initial", "yield_type", "yield_effective", "yield_nominal", "yield_calc_date", "duration", "modified_duration", "effective_duration", "spread_to_bmk", "bmk_curve_name", "state_reg_number", "state_reg_date", "date_of_end_placing", "date_of_start_placing", "amount_announced_lc", "amount_issued_lc", "status", "agents_ru", "placing_type", "private_offering", "early_redemption_conditions", "documents", "nearest_put_date", "nearest_call_date", "book_open_date", "book_close_date", "last_update_date")
    /**
     * Every field starts as null and stays null unless its key appears. An input holding only "id"
     * yields a bond whose other 84 properties are null.
     */
    override fun u(reader: t2.e_2, customScalarAdapters: p2.f): DailyBond {
        // The numeric suffix on each variable equals its index in FIELD_NAMES. Keep them aligned
        // when adding a field.
        var id_0: String? = null
        // Dates such as date, issue_date and maturity_date are kept as the strings read. Nothing
        // here parses or checks them.
        var date_1: String? = null
        var isin_2: String? = null
        var name_3: String? = null
        var nameRu_4: String? = null
        var standardName_5: String? = null
        var issuer_6: String? = null
        // issuerId, couponPaymentFrequency and floaterCouponRateDelay are the only Int fields,
        // each read and written with c_2.h.
        var issuerId_7: Int? = null
        var sector_8: String? = null
        var domestic_9: String? = null
        var country_10: String? = null
        var ccy_11: String? = null
        var issueDate_12: String? = null
        var issueNumber_13: String? = null
        var maturityDate_14: String? = null
        var acraRating_15: String? = null
        var acraRatingDate_16: String? = null
        var raexRating_17: String? = null
        var raexRatingDate_18: String? = null
        var nraRating_19: String? = null
        var nraRatingDate_20: String? = null
        var ncrRating_21: String? = null
        var ncrRatingDate_22: String? = null
        var guarantorNationalRating_23: String? = null
        var guarantorNationalRatingScale_24: String? = null
        var nationalRating_25: String? = null
        var nationalRatingScale_26: String? = null
        // All Double fields go through c_2.g on both sides. A field's adapter in u and in n must
        // stay the same, or a written bond no longer reads back into the same type.
        var coupon_27: Double? = null
        var guidanceCouponMin_28: Double? = null
        var guidanceCouponMax_29: Double? = null
        var guidanceMarginMin_30: Double? = null
        var guidanceMarginMax_31: Double? = null
        var couponPaymentFrequency_32: Int? = null
        var accruedCouponConvention_33: String? = null
        var couponFormulaType_34: String? = null
        var couponFormulaTypeFinalDate_35: String? = null
        var couponFloor_36: Double? = null
        var couponCap_37: Double? = null
        var floaterCouponRateName_38: String? = null
        var floaterCouponRateMargin_39: Double? = null
        var floaterCouponRateDelay_40: Int? = null
        var floatingRateFormula_41: String? = null
        // From mortgage to isReplacement, indices 42 to 53, every field is a Boolean handled by
        // c_2.i.
        var mortgage_42: Boolean? = null
        var isZeroCoupon_43: Boolean? = null
        var isStructured_44: Boolean? = null
        var isCovered_45: Boolean? = null
        var isSecuritization_46: Boolean? = null
        var isConvertible_47: Boolean? = null
        var isPerpetual_48: Boolean? = null
        var isAmortizing_49: Boolean? = null
        var isSubordinated_50: Boolean? = null
        var isFloater_51: Boolean? = null
        var isForQualifiedInvestor_52: Boolean? = null
        var isReplacement_53: Boolean? = null
        var principal_54: Double? = null
        var yield_55: Double? = null
        var guidanceYieldMin_56: Double? = null
        var guidanceYieldMax_57: Double? = null
        var priceInitial_58: Double? = null
        var yieldType_59: String? = null
        var yieldEffective_60: Double? = null
        var yieldNominal_61: Double? = null
        var yieldCalcDate_62: String? = null
        var duration_63: Double? = null
        var modifiedDuration_64: Double? = null
        var effectiveDuration_65: Double? = null
        var spreadToBmk_66: Double? = null
        var bmkCurveName_67: String? = null
        var stateRegNumber_68: String? = null
        var stateRegDate_69: String? = null
        var dateOfEndPlacing_70: String? = null
        var dateOfStartPlacing_71: String? = null
        var amountAnnouncedLc_72: Double? = null
        var amountIssuedLc_73: Double? = null
        var status_74: String? = null
        var agentsRu_75: String? = null
        var placingType_76: String? = null
        var privateOffering_77: String? = null
        var earlyRedemptionConditions_78: String? = null
        var documents_79: String? = null
        var nearestPutDate_80: String? = null
        var nearestCallDate_81: String? = null
        var bookOpenDate_82: String? = null
        var bookCloseDate_83: String? = null
        var lastUpdateDate_84: String? = null
        // The else branch is the only exit, so a branch that throws ends the read with that
        // exception.
        while (true) {
            // The index returned for FIELD_NAMES picks the branch, so keys may arrive in any
            // order. A key that appears twice overwrites the earlier value, and the last one wins.
            // Any result outside 0 to 84 takes the else branch and ends the loop.
            when (reader.H(FIELD_NAMES)) {
                // id is the only field read through c_2.a rather than c_2.f, and the only one with
                // a fallback when its key is absent.
                0 -> id_0 = c_2.a.u(reader, customScalarAdapters)
                1 -> date_1 = c_2.f.u(reader, customScalarAdapters)
                2 -> isin_2 = c_2.f.u(reader, customScalarAdapters)
                3 -> name_3 = c_2.f.u(reader, customScalarAdapters)
                4 -> nameRu_4 = c_2.f.u(reader, customScalarAdapters)
                5 -> standardName_5 = c_2.f.u(reader, customScalarAdapters)
                6 -> issuer_6 = c_2.f.u(reader, customScalarAdapters)
                7 -> issuerId_7 = c_2.h.u(reader, customScalarAdapters)
                8 -> sector_8 = c_2.f.u(reader, customScalarAdapters)
                9 -> domestic_9 = c_2.f.u(reader, customScalarAdapters)
                10 -> country_10 = c_2.f.u(reader, customScalarAdapters)
                11 -> ccy_11 = c_2.f.u(reader, customScalarAdapters)
                12 -> issueDate_12 = c_2.f.u(reader, customScalarAdapters)
                13 -> issueNumber_13 = c_2.f.u(reader, customScalarAdapters)
                14 -> maturityDate_14 = c_2.f.u(reader, customScalarAdapters)
                15 -> acraRating_15 = c_2.f.u(reader, customScalarAdapters)
                16 -> acraRatingDate_16 = c_2.f.u(reader, customScalarAdapters)
                17 -> raexRating_17 = c_2.f.u(reader, customScalarAdapters)
                18 -> raexRatingDate_18 = c_2.f.u(reader, customScalarAdapters)
                19 -> nraRating_19 = c_2.f.u(reader, customScalarAdapters)
                20 -> nraRatingDate_20 = c_2.f.u(reader, customScalarAdapters)
                21 -> ncrRating_21 = c_2.f.u(reader, customScalarAdapters)
                22 -> ncrRatingDate_22 = c_2.f.u(reader, customScalarAdapters)
                23 -> guarantorNationalRating_23 = c_2.f.u(reader, customScalarAdapters)
                24 -> guarantorNationalRatingScale_24 = c_2.f.u(reader, customScalarAdapters)
                25 -> nationalRating_25 = c_2.f.u(reader, customScalarAdapters)
                26 -> nationalRatingScale_26 = c_2.f.u(reader, customScalarAdapters)
                27 -> coupon_27 = c_2.g.u(reader, customScalarAdapters)
                28 -> guidanceCouponMin_28 = c_2.g.u(reader, customScalarAdapters)
                29 -> guidanceCouponMax_29 = c_2.g.u(reader, customScalarAdapters)
                30 -> guidanceMarginMin_30 = c_2.g.u(reader, customScalarAdapters)
                31 -> guidanceMarginMax_31 = c_2.g.u(reader, customScalarAdapters)
                32 -> couponPaymentFrequency_32 = c_2.h.u(reader, customScalarAdapters)
                33 -> accruedCouponConvention_33 = c_2.f.u(reader, customScalarAdapters)
                34 -> couponFormulaType_34 = c_2.f.u(reader, customScalarAdapters)
                35 -> couponFormulaTypeFinalDate_35 = c_2.f.u(reader, customScalarAdapters)
                36 -> couponFloor_36 = c_2.g.u(reader, customScalarAdapters)
                37 -> couponCap_37 = c_2.g.u(reader, customScalarAdapters)
                38 -> floaterCouponRateName_38 = c_2.f.u(reader, customScalarAdapters)
                39 -> floaterCouponRateMargin_39 = c_2.g.u(reader, customScalarAdapters)
                40 -> floaterCouponRateDelay_40 = c_2.h.u(reader, customScalarAdapters)
                41 -> floatingRateFormula_41 = c_2.f.u(reader, customScalarAdapters)
                42 -> mortgage_42 = c_2.i.u(reader, customScalarAdapters)
                43 -> isZeroCoupon_43 = c_2.i.u(reader, customScalarAdapters)
                44 -> isStructured_44 = c_2.i.u(reader, customScalarAdapters)
                45 -> isCovered_45 = c_2.i.u(reader, customScalarAdapters)
                46 -> isSecuritization_46 = c_2.i.u(reader, customScalarAdapters)
                47 -> isConvertible_47 = c_2.i.u(reader, customScalarAdapters)
                48 -> isPerpetual_48 = c_2.i.u(reader, customScalarAdapters)
                49 -> isAmortizing_49 = c_2.i.u(reader, customScalarAdapters)
                50 -> isSubordinated_50 = c_2.i.u(reader, customScalarAdapters)
                51 -> isFloater_51 = c_2.i.u(reader, customScalarAdapters)
                52 -> isForQualifiedInvestor_52 = c_2.i.u(reader, customScalarAdapters)
                53 -> isReplacement_53 = c_2.i.u(reader, customScalarAdapters)
                54 -> principal_54 = c_2.g.u(reader, customScalarAdapters)
                // The key "yield" fills the property yieldValue. This is the one field whose key
                // and property name differ, so a rename on either side must keep this pairing.
                55 -> yield_55 = c_2.g.u(reader, customScalarAdapters)
                56 -> guidanceYieldMin_56 = c_2.g.u(reader, customScalarAdapters)
                57 -> guidanceYieldMax_57 = c_2.g.u(reader, customScalarAdapters)
                58 -> priceInitial_58 = c_2.g.u(reader, customScalarAdapters)
                59 -> yieldType_59 = c_2.f.u(reader, customScalarAdapters)
                60 -> yieldEffective_60 = c_2.g.u(reader, customScalarAdapters)
                61 -> yieldNominal_61 = c_2.g.u(reader, customScalarAdapters)
                62 -> yieldCalcDate_62 = c_2.f.u(reader, customScalarAdapters)
                63 -> duration_63 = c_2.g.u(reader, customScalarAdapters)
                64 -> modifiedDuration_64 = c_2.g.u(reader, customScalarAdapters)
                65 -> effectiveDuration_65 = c_2.g.u(reader, customScalarAdapters)
                66 -> spreadToBmk_66 = c_2.g.u(reader, customScalarAdapters)
                67 -> bmkCurveName_67 = c_2.f.u(reader, customScalarAdapters)
                68 -> stateRegNumber_68 = c_2.f.u(reader, customScalarAdapters)
                69 -> stateRegDate_69 = c_2.f.u(reader, customScalarAdapters)
                70 -> dateOfEndPlacing_70 = c_2.f.u(reader, customScalarAdapters)
                71 -> dateOfStartPlacing_71 = c_2.f.u(reader, customScalarAdapters)
                // Both amounts are Double, so large values carry binary floating-point rounding.
                72 -> amountAnnouncedLc_72 = c_2.g.u(reader, customScalarAdapters)
                73 -> amountIssuedLc_73 = c_2.g.u(reader, customScalarAdapters)
                74 -> status_74 = c_2.f.u(reader, customScalarAdapters)
                75 -> agentsRu_75 = c_2.f.u(reader, customScalarAdapters)
                76 -> placingType_76 = c_2.f.u(reader, customScalarAdapters)
                77 -> privateOffering_77 = c_2.f.u(reader, customScalarAdapters)
                78 -> earlyRedemptionConditions_78 = c_2.f.u(reader, customScalarAdapters)
                79 -> documents_79 = c_2.f.u(reader, customScalarAdapters)
                80 -> nearestPutDate_80 = c_2.f.u(reader, customScalarAdapters)
                81 -> nearestCallDate_81 = c_2.f.u(reader, customScalarAdapters)
                82 -> bookOpenDate_82 = c_2.f.u(reader, customScalarAdapters)
                83 -> bookCloseDate_83 = c_2.f.u(reader, customScalarAdapters)
                // This is the highest index. A name appended to FIELD_NAMES gets 85 and needs its
                // own branch here. Without one, that key falls to else and ends the loop early,
                // leaving any later keys unread.
                84 -> lastUpdateDate_84 = c_2.f.u(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id lacks a null default: when no "id" key was read, the value comes from w1_2.e0,
        // given the reader and the name "id". Every other property passes through as read, null
        // included.
        return DailyBond(
            id = id_0 ?: w1_2.e0(reader, "id"),
            date = date_1,
            isin = isin_2,
            name = name_3,
            nameRu = nameRu_4,
            standardName = standardName_5,
            issuer = issuer_6,
            issuerId = issuerId_7,
            sector = sector_8,
            domestic = domestic_9,
            country = country_10,
            ccy = ccy_11,
            issueDate = issueDate_12,
            issueNumber = issueNumber_13,
            maturityDate = maturityDate_14,
            acraRating = acraRating_15,
            acraRatingDate = acraRatingDate_16,
            raexRating = raexRating_17,
            raexRatingDate = raexRatingDate_18,
            nraRating = nraRating_19,
            nraRatingDate = nraRatingDate_20,
            ncrRating = ncrRating_21,
            ncrRatingDate = ncrRatingDate_22,
            guarantorNationalRating = guarantorNationalRating_23,
            guarantorNationalRatingScale = guarantorNationalRatingScale_24,
            nationalRating = nationalRating_25,
            nationalRatingScale = nationalRatingScale_26,
            coupon = coupon_27,
            guidanceCouponMin = guidanceCouponMin_28,
            guidanceCouponMax = guidanceCouponMax_29,
            guidanceMarginMin = guidanceMarginMin_30,
            guidanceMarginMax = guidanceMarginMax_31,
            couponPaymentFrequency = couponPaymentFrequency_32,
            accruedCouponConvention = accruedCouponConvention_33,
            couponFormulaType = couponFormulaType_34,
            couponFormulaTypeFinalDate = couponFormulaTypeFinalDate_35,
            couponFloor = couponFloor_36,
            couponCap = couponCap_37,
            floaterCouponRateName = floaterCouponRateName_38,
            floaterCouponRateMargin = floaterCouponRateMargin_39,
            floaterCouponRateDelay = floaterCouponRateDelay_40,
            floatingRateFormula = floatingRateFormula_41,
            mortgage = mortgage_42,
            isZeroCoupon = isZeroCoupon_43,
            isStructured = isStructured_44,
            isCovered = isCovered_45,
            isSecuritization = isSecuritization_46,
            isConvertible = isConvertible_47,
            isPerpetual = isPerpetual_48,
            isAmortizing = isAmortizing_49,
            isSubordinated = isSubordinated_50,
            isFloater = isFloater_51,
            isForQualifiedInvestor = isForQualifiedInvestor_52,
            isReplacement = isReplacement_53,
            principal = principal_54,
            yieldValue = yield_55,
            guidanceYieldMin = guidanceYieldMin_56,
            guidanceYieldMax = guidanceYieldMax_57,
            priceInitial = priceInitial_58,
            yieldType = yieldType_59,
            yieldEffective = yieldEffective_60,
            yieldNominal = yieldNominal_61,
            yieldCalcDate = yieldCalcDate_62,
            duration = duration_63,
            modifiedDuration = modifiedDuration_64,
            effectiveDuration = effectiveDuration_65,
            spreadToBmk = spreadToBmk_66,
            bmkCurveName = bmkCurveName_67,
            stateRegNumber = stateRegNumber_68,
            stateRegDate = stateRegDate_69,
            dateOfEndPlacing = dateOfEndPlacing_70,
            dateOfStartPlacing = dateOfStartPlacing_71,
            amountAnnouncedLc = amountAnnouncedLc_72,
            amountIssuedLc = amountIssuedLc_73,
            status = status_74,
            agentsRu = agentsRu_75,
            placingType = placingType_76,
            privateOffering = privateOffering_77,
            earlyRedemptionConditions = earlyRedemptionConditions_78,
            documents = documents_79,
            nearestPutDate = nearestPutDate_80,
            nearestCallDate = nearestCallDate_81,
            bookOpenDate = bookOpenDate_82,
            bookCloseDate = bookCloseDate_83,
            lastUpdateDate = lastUpdateDate_84
        )
    }

    /**
     * Writes all 85 properties, nulls included, in FIELD_NAMES order. Each value is preceded by
     * the same string u looks up, so keys written here are the keys read there.
     */
    override fun n(
        writer: t2.f,
        customScalarAdapters: p2.f,
        value: DailyBond
    ) {
        // Each value call follows its own name call. Pairing a name with the wrong property gives
        // wrong data silently, with no error.
        writer.N("id")
        // Uses c_2.a, matching the id read in u.
        c_2.a.n(writer, customScalarAdapters, value.id)
        writer.N("date")
        c_2.f.n(writer, customScalarAdapters, value.date)
        writer.N("isin")
        c_2.f.n(writer, customScalarAdapters, value.isin)
        writer.N("name")
        c_2.f.n(writer, customScalarAdapters, value.name)
        writer.N("name_ru")
        c_2.f.n(writer, customScalarAdapters, value.nameRu)
        writer.N("standard_name")
        c_2.f.n(writer, customScalarAdapters, value.standardName)
        writer.N("issuer")
        c_2.f.n(writer, customScalarAdapters, value.issuer)
        writer.N("issuer_id")
        c_2.h.n(writer, customScalarAdapters, value.issuerId)
        writer.N("sector")
        c_2.f.n(writer, customScalarAdapters, value.sector)
        writer.N("domestic")
        c_2.f.n(writer, customScalarAdapters, value.domestic)
        writer.N("country")
        c_2.f.n(writer, customScalarAdapters, value.country)
        writer.N("ccy")
        c_2.f.n(writer, customScalarAdapters, value.ccy)
        writer.N("issue_date")
        c_2.f.n(writer, customScalarAdapters, value.issueDate)
        writer.N("issue_number")
        c_2.f.n(writer, customScalarAdapters, value.issueNumber)
        writer.N("maturity_date")
        c_2.f.n(writer, customScalarAdapters, value.maturityDate)
        writer.N("acra_rating")
        c_2.f.n(writer, customScalarAdapters, value.acraRating)
        writer.N("acra_rating_date")
        c_2.f.n(writer, customScalarAdapters, value.acraRatingDate)
        writer.N("raex_rating")
        c_2.f.n(writer, customScalarAdapters, value.raexRating)
        writer.N("raex_rating_date")
        c_2.f.n(writer, customScalarAdapters, value.raexRatingDate)
        writer.N("nra_rating")
        c_2.f.n(writer, customScalarAdapters, value.nraRating)
        writer.N("nra_rating_date")
        c_2.f.n(writer, customScalarAdapters, value.nraRatingDate)
        writer.N("ncr_rating")
        c_2.f.n(writer, customScalarAdapters, value.ncrRating)
        writer.N("ncr_rating_date")
        c_2.f.n(writer, customScalarAdapters, value.ncrRatingDate)
        writer.N("guarantor_national_rating")
        c_2.f.n(writer, customScalarAdapters, value.guarantorNationalRating)
        writer.N("guarantor_national_rating_scale")
        c_2.f.n(writer, customScalarAdapters, value.guarantorNationalRatingScale)
        writer.N("national_rating")
        c_2.f.n(writer, customScalarAdapters, value.nationalRating)
        writer.N("national_rating_scale")
        c_2.f.n(writer, customScalarAdapters, value.nationalRatingScale)
        writer.N("coupon")
        c_2.g.n(writer, customScalarAdapters, value.coupon)
        writer.N("guidance_coupon_min")
        c_2.g.n(writer, customScalarAdapters, value.guidanceCouponMin)
        writer.N("guidance_coupon_max")
        c_2.g.n(writer, customScalarAdapters, value.guidanceCouponMax)
        writer.N("guidance_margin_min")
        c_2.g.n(writer, customScalarAdapters, value.guidanceMarginMin)
        writer.N("guidance_margin_max")
        c_2.g.n(writer, customScalarAdapters, value.guidanceMarginMax)
        writer.N("coupon_payment_frequency")
        c_2.h.n(writer, customScalarAdapters, value.couponPaymentFrequency)
        writer.N("accrued_coupon_convention")
        c_2.f.n(writer, customScalarAdapters, value.accruedCouponConvention)
        writer.N("coupon_formula_type")
        c_2.f.n(writer, customScalarAdapters, value.couponFormulaType)
        writer.N("coupon_formula_type_final_date")
        c_2.f.n(writer, customScalarAdapters, value.couponFormulaTypeFinalDate)
        writer.N("coupon_floor")
        c_2.g.n(writer, customScalarAdapters, value.couponFloor)
        writer.N("coupon_cap")
        c_2.g.n(writer, customScalarAdapters, value.couponCap)
        writer.N("floater_coupon_rate_name")
        c_2.f.n(writer, customScalarAdapters, value.floaterCouponRateName)
        writer.N("floater_coupon_rate_margin")
        c_2.g.n(writer, customScalarAdapters, value.floaterCouponRateMargin)
        writer.N("floater_coupon_rate_delay")
        c_2.h.n(writer, customScalarAdapters, value.floaterCouponRateDelay)
        writer.N("floating_rate_formula")
        c_2.f.n(writer, customScalarAdapters, value.floatingRateFormula)
        // mortgage has no is_ prefix on the wire but belongs to the Boolean group on c_2.i.
        writer.N("mortgage")
        c_2.i.n(writer, customScalarAdapters, value.mortgage)
        writer.N("is_zero_coupon")
        c_2.i.n(writer, customScalarAdapters, value.isZeroCoupon)
        writer.N("is_structured")
        c_2.i.n(writer, customScalarAdapters, value.isStructured)
        writer.N("is_covered")
        c_2.i.n(writer, customScalarAdapters, value.isCovered)
        writer.N("is_securitization")
        c_2.i.n(writer, customScalarAdapters, value.isSecuritization)
        writer.N("is_convertible")
        c_2.i.n(writer, customScalarAdapters, value.isConvertible)
        writer.N("is_perpetual")
        c_2.i.n(writer, customScalarAdapters, value.isPerpetual)
        writer.N("is_amortizing")
        c_2.i.n(writer, customScalarAdapters, value.isAmortizing)
        writer.N("is_subordinated")
        c_2.i.n(writer, customScalarAdapters, value.isSubordinated)
        writer.N("is_floater")
        c_2.i.n(writer, customScalarAdapters, value.isFloater)
        writer.N("is_for_qualified_investor")
        c_2.i.n(writer, customScalarAdapters, value.isForQualifiedInvestor)
        writer.N("is_replacement")
        c_2.i.n(writer, customScalarAdapters, value.isReplacement)
        writer.N("principal")
        c_2.g.n(writer, customScalarAdapters, value.principal)
        // Written back under "yield" from yieldValue, mirroring the read in u.
        writer.N("yield")
        c_2.g.n(writer, customScalarAdapters, value.yieldValue)
        writer.N("guidance_yield_min")
        c_2.g.n(writer, customScalarAdapters, value.guidanceYieldMin)
        writer.N("guidance_yield_max")
        c_2.g.n(writer, customScalarAdapters, value.guidanceYieldMax)
        writer.N("price_initial")
        c_2.g.n(writer, customScalarAdapters, value.priceInitial)
        writer.N("yield_type")
        c_2.f.n(writer, customScalarAdapters, value.yieldType)
        writer.N("yield_effective")
        c_2.g.n(writer, customScalarAdapters, value.yieldEffective)
        writer.N("yield_nominal")
        c_2.g.n(writer, customScalarAdapters, value.yieldNominal)
        writer.N("yield_calc_date")
        c_2.f.n(writer, customScalarAdapters, value.yieldCalcDate)
        writer.N("duration")
        c_2.g.n(writer, customScalarAdapters, value.duration)
        writer.N("modified_duration")
        c_2.g.n(writer, customScalarAdapters, value.modifiedDuration)
        writer.N("effective_duration")
        c_2.g.n(writer, customScalarAdapters, value.effectiveDuration)
        writer.N("spread_to_bmk")
        c_2.g.n(writer, customScalarAdapters, value.spreadToBmk)
        writer.N("bmk_curve_name")
        c_2.f.n(writer, customScalarAdapters, value.bmkCurveName)
        writer.N("state_reg_number")
        c_2.f.n(writer, customScalarAdapters, value.stateRegNumber)
        writer.N("state_reg_date")
        c_2.f.n(writer, customScalarAdapters, value.stateRegDate)
        writer.N("date_of_end_placing")
        c_2.f.n(writer, customScalarAdapters, value.dateOfEndPlacing)
        writer.N("date_of_start_placing")
        c_2.f.n(writer, customScalarAdapters, value.dateOfStartPlacing)
        writer.N("amount_announced_lc")
        c_2.g.n(writer, customScalarAdapters, value.amountAnnouncedLc)
        writer.N("amount_issued_lc")
        c_2.g.n(writer, customScalarAdapters, value.amountIssuedLc)
        writer.N("status")
        c_2.f.n(writer, customScalarAdapters, value.status)
        writer.N("agents_ru")
        c_2.f.n(writer, customScalarAdapters, value.agentsRu)
        writer.N("placing_type")
        c_2.f.n(writer, customScalarAdapters, value.placingType)
        writer.N("private_offering")
        c_2.f.n(writer, customScalarAdapters, value.privateOffering)
        writer.N("early_redemption_conditions")
        c_2.f.n(writer, customScalarAdapters, value.earlyRedemptionConditions)
        writer.N("documents")
        c_2.f.n(writer, customScalarAdapters, value.documents)
        writer.N("nearest_put_date")
        c_2.f.n(writer, customScalarAdapters, value.nearestPutDate)
        writer.N("nearest_call_date")
        c_2.f.n(writer, customScalarAdapters, value.nearestCallDate)
        writer.N("book_open_date")
        c_2.f.n(writer, customScalarAdapters, value.bookOpenDate)
        writer.N("book_close_date")
        c_2.f.n(writer, customScalarAdapters, value.bookCloseDate)
        // This is the last of the 85 pairs. A new field needs a pair here as well as a FIELD_NAMES
        // entry and a branch in u.
        writer.N("last_update_date")
        c_2.f.n(writer, customScalarAdapters, value.lastUpdateDate)
    }}
