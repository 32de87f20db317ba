/*
 * Converts one JSON object to a DailyBond and back for Apollo's Adapter interface. fromJson holds
 * one nullable local per key, asks reader.selectName for each incoming key's position in
 * FIELD_NAMES, fills that local with the String, Int, Double or Boolean adapter tied to that
 * position, and builds DailyBond when no keys remain. toJson writes the same 85 keys as string
 * literals, in the same order, each with the adapter its fromJson branch uses. Neither method
 * opens or closes the object, so the caller must place the reader inside it and wrap the writer's
 * output. The object keeps no mutable state.
 */
package app.bond

import app.bond.daily.DailyBond
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads and writes DailyBond against one fixed key list. fromJson and toJson must agree on the key strings and
 * on the adapter chosen for each field.
 */
public object BondAdapter: Adapter<DailyBond> {
    /**
     * Position in this list is the branch index in fromJson: "id" is 0, "issuer_id" is 7, and
     * "last_update_date" is 84 of the 85 entries. Inserting, removing or reordering a name shifts
     * every later index and puts values into the wrong variables without any error. Edit this list
     * and the when branches together.
     */
    val FIELD_NAMES = listOf("id", "date", "isin", "name", "name_ru", "standard_name", "issuer", "issuer_id", "sector", "domestic", "country", "ccy", "issue_date", "issue_number", "maturity_date", "acra_rating", "acra_rating_date", "raex_rating", "raex_rating_date", "nra_rating", "nra_rating_date", "ncr_rating", "ncr_rating_date", "guarantor_national_rating", "guarantor_national_rating_scale", "national_rating", "national_rating_scale", "coupon", "guidance_coupon_min", "guidance_coupon_max", "guidance_margin_min", "guidance_margin_max", "coupon_payment_frequency", "accrued_coupon_convention", "coupon_formula_type", "coupon_formula_type_final_date", "coupon_floor", "coupon_cap", "floater_coupon_rate_name", "floater_coupon_rate_margin", "floater_coupon_rate_delay", "floating_rate_formula", "mortgage", "is_zero_coupon", "is_structured", "is_covered", "is_securitization", "is_convertible", "is_perpetual", "is_amortizing", "is_subordinated", "is_floater", "is_for_qualified_investor", "is_replacement", "principal", "yield", "guidance_yield_min", "guidance_yield_max", "price_initial", "yield_type", "yield_effective", "yield_nominal", "yield_calc_date", "duration", "modified_duration", "effective_duration", "spread_to_bmk", "bmk_curve_name", "state_reg_number", "state_reg_date", "date_of_end_placing", "date_of_start_placing", "amount_announced_lc", "amount_issued_lc", "status", "agents_ru", "placing_type", "private_offering", "early_redemption_conditions", "documents", "nearest_put_date", "nearest_call_date", "book_open_date", "book_close_date", "last_update_date")
    /**
     * Keys may arrive in any order and in any subset, each matched by its exact string. A key the
     * input never names leaves its property null, just as a JSON null value does, so the returned
     * DailyBond cannot tell an absent key from an explicit null. Only id is checked after the
     * loop; no other property is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyBond {
        // Nullable although id must end up non-null, so that null can mean no "id" key has been
        // read yet; the requirement is enforced once, after the loop, and StringAdapter returns a
        // non-null String whenever its branch runs.
        var id_0: String? = null
        // Every local starts at null and is written only by its own branch, so each one stays null
        // for any key the input never names.
        var date_1: String? = null
        var isin_2: String? = null
        var name_3: String? = null
        // Locals are camelCase while keys are snake_case; the only link between them is the branch
        // index, so key "name_ru" at index 4 lands in nameRu_4.
        var nameRu_4: String? = null
        var standardName_5: String? = null
        // issuer at index 6 is a String and issuer_id at 7 an Int; they are read independently, so
        // one can be set while the other stays null.
        var issuer_6: String? = null
        // issuerId, couponPaymentFrequency and floaterCouponRateDelay are the only Int fields,
        // each read and written with NullableIntAdapter.
        var issuerId_7: Int? = null
        var sector_8: String? = null
        // domestic is held as a String, not a Boolean, and both methods use NullableStringAdapter
        // for it; changing its type means changing its local, its branch, its toJson pair and the
        // DailyBond argument together.
        var domestic_9: String? = null
        var country_10: String? = null
        var ccy_11: String? = null
        // Dates are plain strings: this adapter does no parsing or format check, so whatever text
        // the input holds is passed to DailyBond and later written back unchanged.
        var issueDate_12: String? = null
        // issueNumber is a String, not an Int, so leading zeros or letters in it survive a read
        // and write unchanged.
        var issueNumber_13: String? = null
        var maturityDate_14: String? = null
        // Indices 15 to 22 alternate rating and rating date for acra, raex, nra and ncr, all
        // Strings; each key is separate, so a rating may arrive with a null date or the reverse.
        var acraRating_15: String? = null
        var acraRatingDate_16: String? = null
        var raexRating_17: String? = null
        var raexRatingDate_18: String? = null
        var nraRating_19: String? = null
        var nraRatingDate_20: String? = null
        var ncrRating_21: String? = null
        var ncrRatingDate_22: String? = null
        // The guarantor and plain national ratings each have a scale String at the very next
        // index, 24 and 26.
        var guarantorNationalRating_23: String? = null
        var guarantorNationalRatingScale_24: String? = null
        var nationalRating_25: String? = null
        // Indices 8 to 26 are all Strings; the next index, 27, starts the coupon Doubles.
        var nationalRatingScale_26: String? = null
        // All Double fields go through NullableDoubleAdapter on both sides. A field's adapter in fromJson and in toJson must
        // stay the same, or a written bond no longer reads back into the same type.
        var coupon_27: Double? = null
        // Guidance bounds here and at indices 56 and 57 are read one key at a time; nothing
        // compares a min with its max, so a max below its min passes through as given.
        var guidanceCouponMin_28: Double? = null
        var guidanceCouponMax_29: Double? = null
        var guidanceMarginMin_30: Double? = null
        var guidanceMarginMax_31: Double? = null
        // Index 32 is an Int slot between String and Double neighbours; an edit that copies a
        // nearby branch must still keep NullableIntAdapter here and in toJson.
        var couponPaymentFrequency_32: Int? = null
        // accruedCouponConvention and couponFormulaType, indices 33 and 34, are Strings held as
        // given; no list of allowed values is checked.
        var accruedCouponConvention_33: String? = null
        var couponFormulaType_34: String? = null
        var couponFormulaTypeFinalDate_35: String? = null
        // couponFloor and couponCap are independent Doubles; a cap below the floor is stored as
        // read.
        var couponFloor_36: Double? = null
        var couponCap_37: Double? = null
        var floaterCouponRateName_38: String? = null
        var floaterCouponRateMargin_39: Double? = null
        // The floater slots 38 to 40 each use a different adapter: String for the rate name,
        // Double for the margin, Int for this delay.
        var floaterCouponRateDelay_40: Int? = null
        var floatingRateFormula_41: String? = null
        // From mortgage to isReplacement, indices 42 to 53, every field is a Boolean handled by
        // NullableBooleanAdapter.
        var mortgage_42: Boolean? = null
        // Each flag is taken from its own JSON value alone; nothing cross-checks flags against
        // other fields, so isZeroCoupon true beside a non-null coupon is kept as read.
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
        // principal, index 54, is a Double; the Boolean block ends just before it.
        var principal_54: Double? = null
        // Matches key "yield" at index 55 but is passed to DailyBond as yieldValue, the only
        // property that is not its key in camelCase, so a search for "yield" alone misses the
        // constructor argument.
        var yield_55: Double? = null
        var guidanceYieldMin_56: Double? = null
        var guidanceYieldMax_57: Double? = null
        var priceInitial_58: Double? = null
        // yieldType is the only String among indices 55 to 61; the rest are Doubles.
        var yieldType_59: String? = null
        // yieldEffective and yieldNominal are read as separate keys; this adapter derives neither
        // from the other nor from yield.
        var yieldEffective_60: Double? = null
        var yieldNominal_61: Double? = null
        // yieldCalcDate is a String, not a Double, although it sits among the yield fields.
        var yieldCalcDate_62: String? = null
        // The three durations and spreadToBmk, indices 63 to 66, are Doubles stored as read, with
        // no range check; zero or negative values pass through.
        var duration_63: Double? = null
        var modifiedDuration_64: Double? = null
        var effectiveDuration_65: Double? = null
        var spreadToBmk_66: Double? = null
        var bmkCurveName_67: String? = null
        var stateRegNumber_68: String? = null
        // date_of_end_placing precedes date_of_start_placing in FIELD_NAMES, index 70 before 71,
        // and the branches and toJson follow that order.
        var stateRegDate_69: String? = null
        var dateOfEndPlacing_70: String? = null
        var dateOfStartPlacing_71: String? = null
        // Amounts are Doubles, so whole numbers above 2^53, which is 9,007,199,254,740,992, are
        // not all exact; 2^53 + 1 read from JSON ends up as 2^53.
        var amountAnnouncedLc_72: Double? = null
        var amountIssuedLc_73: Double? = null
        // status is a free String; no set of allowed values is enforced here.
        var status_74: String? = null
        var agentsRu_75: String? = null
        var placingType_76: String? = null
        // privateOffering, like domestic, stays a String rather than a Boolean.
        var privateOffering_77: String? = null
        var earlyRedemptionConditions_78: String? = null
        // documents is one String; this adapter neither splits nor interprets its content.
        var documents_79: String? = null
        var nearestPutDate_80: String? = null
        var nearestCallDate_81: String? = null
        var bookOpenDate_82: String? = null
        // Book open and close dates are separate Strings; nothing checks that close comes after
        // open.
        var bookCloseDate_83: String? = null
        // The 85th and last local, index 84, which is the highest value selectName can return for
        // FIELD_NAMES.
        var lastUpdateDate_84: String? = null
        // Each pass handles one key and its value. Trace for {"isin":"A","coupon":5.0}: selectName
        // gives 2 and isin_2 becomes "A"; then 27 and coupon_27 becomes 5.0; then no key remains,
        // else breaks, and because id_0 is still null the return below throws through
        // missingField.
        while (true) {
            // Returns the position of the next key in FIELD_NAMES; keys not in the list are
            // skipped, and once the object has no more names it returns -1, which falls to else. A
            // key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(FIELD_NAMES)) {
                // id is the only field read through StringAdapter rather than NullableStringAdapter, and the only one with
                // a fallback when its key is absent.
                0 -> id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
                // Matching is exact and case-sensitive: "Date" or "date " never reaches this
                // branch and is handled as an unknown key.
                1 -> date_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isin_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name_3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> nameRu_4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> standardName_5 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> issuer_6 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null for issuer_id yields null here; NullableIntAdapter does not turn it
                // into 0.
                7 -> issuerId_7 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> sector_8 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> domestic_9 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> country_10 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> ccy_11 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> issueDate_12 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> issueNumber_13 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> maturityDate_14 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> acraRating_15 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> acraRatingDate_16 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> raexRating_17 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                18 -> raexRatingDate_18 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                19 -> nraRating_19 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                20 -> nraRatingDate_20 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                21 -> ncrRating_21 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                22 -> ncrRatingDate_22 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                23 -> guarantorNationalRating_23 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                24 -> guarantorNationalRatingScale_24 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                25 -> nationalRating_25 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                26 -> nationalRatingScale_26 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Branch numbers must equal FIELD_NAMES positions: 27 is "coupon" and 28 to 31 are
                // the four guidance bounds, all Doubles.
                27 -> coupon_27 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                28 -> guidanceCouponMin_28 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                29 -> guidanceCouponMax_29 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                30 -> guidanceMarginMin_30 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                31 -> guidanceMarginMax_31 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                32 -> couponPaymentFrequency_32 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                33 -> accruedCouponConvention_33 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                34 -> couponFormulaType_34 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                35 -> couponFormulaTypeFinalDate_35 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                36 -> couponFloor_36 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                37 -> couponCap_37 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                38 -> floaterCouponRateName_38 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                39 -> floaterCouponRateMargin_39 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                40 -> floaterCouponRateDelay_40 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                41 -> floatingRateFormula_41 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null leaves a flag null, so readers of DailyBond face three states, true,
                // false and null, for mortgage and every is_ flag.
                42 -> mortgage_42 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                43 -> isZeroCoupon_43 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                44 -> isStructured_44 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                45 -> isCovered_45 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                46 -> isSecuritization_46 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                47 -> isConvertible_47 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                48 -> isPerpetual_48 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                49 -> isAmortizing_49 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                50 -> isSubordinated_50 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                51 -> isFloater_51 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                52 -> isForQualifiedInvestor_52 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                53 -> isReplacement_53 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The compiler checks that each branch's adapter matches its local's type, so a
                // wrong adapter fails to build; what it cannot check is that the branch number
                // matches the key's position in FIELD_NAMES.
                54 -> principal_54 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                55 -> yield_55 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                56 -> guidanceYieldMin_56 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                57 -> guidanceYieldMax_57 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                58 -> priceInitial_58 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                59 -> yieldType_59 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                60 -> yieldEffective_60 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                61 -> yieldNominal_61 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                62 -> yieldCalcDate_62 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                63 -> duration_63 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                64 -> modifiedDuration_64 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                65 -> effectiveDuration_65 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // Index 66, spread_to_bmk, is a Double; bmk_curve_name at 67 is read on its own,
                // so a spread may come without a curve name.
                66 -> spreadToBmk_66 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                67 -> bmkCurveName_67 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                68 -> stateRegNumber_68 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                69 -> stateRegDate_69 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                70 -> dateOfEndPlacing_70 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                71 -> dateOfStartPlacing_71 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                72 -> amountAnnouncedLc_72 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                73 -> amountIssuedLc_73 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                74 -> status_74 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                75 -> agentsRu_75 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                76 -> placingType_76 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                77 -> privateOffering_77 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                78 -> earlyRedemptionConditions_78 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Index 79 reads documents through NullableStringAdapter, so its value is expected
                // as a JSON string or null.
                79 -> documents_79 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                80 -> nearestPutDate_80 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                81 -> nearestCallDate_81 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                82 -> bookOpenDate_82 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                83 -> bookCloseDate_83 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The final branch. The loop body runs once per recognised key plus one last pass
                // that gets -1 and breaks, so an input with 3 known keys makes 4 passes.
                84 -> lastUpdateDate_84 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id lacks a null default: when no "id" key was read, missingField throws for the
        // name "id". Every other property passes through as read, null included.
        return DailyBond(
            id = id_0 ?: missingField(reader, "id"),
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
     * the same string fromJson looks up, so keys written here are the keys read there.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DailyBond
    ) {
        // No beginObject here: the writer must already be inside an object, and closing it is left
        // to the caller. id goes first, as in FIELD_NAMES.
        writer.name("id")
        // Uses StringAdapter, matching the id read in fromJson.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Each name call must be followed by exactly one value before the next name. A null
        // property is written as a JSON null by the nullable adapter, so its key still appears in
        // the output.
        writer.name("date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("isin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.isin)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("name_ru")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameRu)
        writer.name("standard_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.standardName)
        writer.name("issuer")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issuer)
        writer.name("issuer_id")
        // issuerId goes out as a JSON number through NullableIntAdapter, so a reader of this
        // output must not expect a quoted value.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.issuerId)
        writer.name("sector")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sector)
        writer.name("domestic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.domestic)
        writer.name("country")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("ccy")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ccy)
        writer.name("issue_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueDate)
        writer.name("issue_number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueNumber)
        writer.name("maturity_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDate)
        writer.name("acra_rating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRating)
        writer.name("acra_rating_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRatingDate)
        writer.name("raex_rating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.raexRating)
        writer.name("raex_rating_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.raexRatingDate)
        writer.name("nra_rating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nraRating)
        writer.name("nra_rating_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nraRatingDate)
        writer.name("ncr_rating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ncrRating)
        writer.name("ncr_rating_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ncrRatingDate)
        writer.name("guarantor_national_rating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guarantorNationalRating)
        writer.name("guarantor_national_rating_scale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guarantorNationalRatingScale)
        writer.name("national_rating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRating)
        writer.name("national_rating_scale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRatingScale)
        // From coupon to guidance_margin_max the five Doubles follow indices 27 to 31; fromJson
        // accepts any key order, but keeping this method in FIELD_NAMES order keeps the output
        // order matching the list.
        writer.name("coupon")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.coupon)
        writer.name("guidance_coupon_min")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.guidanceCouponMin)
        writer.name("guidance_coupon_max")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.guidanceCouponMax)
        writer.name("guidance_margin_min")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.guidanceMarginMin)
        writer.name("guidance_margin_max")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.guidanceMarginMax)
        writer.name("coupon_payment_frequency")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.couponPaymentFrequency)
        writer.name("accrued_coupon_convention")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.accruedCouponConvention)
        writer.name("coupon_formula_type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponFormulaType)
        writer.name("coupon_formula_type_final_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponFormulaTypeFinalDate)
        writer.name("coupon_floor")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponFloor)
        writer.name("coupon_cap")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponCap)
        writer.name("floater_coupon_rate_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.floaterCouponRateName)
        writer.name("floater_coupon_rate_margin")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.floaterCouponRateMargin)
        writer.name("floater_coupon_rate_delay")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.floaterCouponRateDelay)
        writer.name("floating_rate_formula")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.floatingRateFormula)
        // mortgage has no is_ prefix on the wire but belongs to the Boolean group on NullableBooleanAdapter.
        writer.name("mortgage")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mortgage)
        // Flags are written as JSON true, false or null through NullableBooleanAdapter, never as
        // strings or numbers.
        writer.name("is_zero_coupon")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isZeroCoupon)
        writer.name("is_structured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStructured)
        writer.name("is_covered")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCovered)
        writer.name("is_securitization")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSecuritization)
        writer.name("is_convertible")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isConvertible)
        writer.name("is_perpetual")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPerpetual)
        writer.name("is_amortizing")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAmortizing)
        writer.name("is_subordinated")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubordinated)
        writer.name("is_floater")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFloater)
        writer.name("is_for_qualified_investor")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isForQualifiedInvestor)
        // is_replacement ends the twelve Boolean pairs; the next pair switches back to
        // NullableDoubleAdapter.
        writer.name("is_replacement")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReplacement)
        // As in fromJson, the compiler rejects an adapter whose type differs from the property,
        // but not a key string paired with the wrong property; here "principal" must stay with
        // value.principal.
        writer.name("principal")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.principal)
        // Written back under "yield" from yieldValue, mirroring the read in fromJson.
        writer.name("yield")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yieldValue)
        writer.name("guidance_yield_min")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.guidanceYieldMin)
        writer.name("guidance_yield_max")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.guidanceYieldMax)
        writer.name("price_initial")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.priceInitial)
        writer.name("yield_type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.yieldType)
        writer.name("yield_effective")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yieldEffective)
        writer.name("yield_nominal")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yieldNominal)
        writer.name("yield_calc_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.yieldCalcDate)
        // Durations here and in the next two pairs are written as stored; this method applies no
        // rounding or scaling.
        writer.name("duration")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("modified_duration")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.modifiedDuration)
        writer.name("effective_duration")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.effectiveDuration)
        writer.name("spread_to_bmk")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.spreadToBmk)
        writer.name("bmk_curve_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bmkCurveName)
        writer.name("state_reg_number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stateRegNumber)
        writer.name("state_reg_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stateRegDate)
        // End placing is written before start placing, matching indices 70 and 71; swapping these
        // two pairs alone would change only the output order, since fromJson matches by key.
        writer.name("date_of_end_placing")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dateOfEndPlacing)
        writer.name("date_of_start_placing")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dateOfStartPlacing)
        // Amounts are written from Double, so any precision lost on reading, as with values above
        // 2^53, is not recovered here.
        writer.name("amount_announced_lc")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amountAnnouncedLc)
        writer.name("amount_issued_lc")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amountIssuedLc)
        // status is written as read; toJson does not validate it either.
        writer.name("status")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("agents_ru")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.agentsRu)
        writer.name("placing_type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.placingType)
        writer.name("private_offering")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.privateOffering)
        writer.name("early_redemption_conditions")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.earlyRedemptionConditions)
        writer.name("documents")
        // documents is written back as the single string it was read as.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.documents)
        writer.name("nearest_put_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nearestPutDate)
        writer.name("nearest_call_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nearestCallDate)
        writer.name("book_open_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bookOpenDate)
        writer.name("book_close_date")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bookCloseDate)
        // This is the last of the 85 pairs. A new field needs a pair here as well as a FIELD_NAMES
        // entry and a branch in fromJson.
        writer.name("last_update_date")
        // The last value written; the object is still open when this method returns.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastUpdateDate)
    }}
