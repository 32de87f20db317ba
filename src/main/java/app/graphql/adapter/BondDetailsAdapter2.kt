/*
 * Converts a BondInfo to and from the fields of a JSON object for an Apollo GraphQL adapter, with
 * one key per BondInfo property. toJson writes each key and then its value in the order of
 * fieldNames. fromJson reads keys in any order, matches each against fieldNames by position and
 * stores the decoded value in a local. When the keys run out, fromJson builds a BondInfo and fails
 * through missingField for any required key that never appeared. Neither method opens or closes
 * the JSON object itself, so the caller must already have begun it on the writer or reader.
 * Scalars go through Apollo's built-in adapters, while status is written and matched by hand as a
 * raw string.
 */
package app.graphql.adapter

import app.bonds.BondInfo
import app.graphql.type.BondStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * A stateless singleton: besides the two methods, its only member is the read-only fieldNames
 * list, so every caller can share the one instance.
 */
object BondDetailsAdapter2 : Adapter<BondInfo> {
    /**
     * Each key's position in this list is the index selectName returns and the number of the
     * matching branch in fromJson, so the 35 keys map to 0..34 and "status", for example, is 20.
     * Adding or moving a key here shifts every later index, and the when branches must then be
     * renumbered to match. These are the JSON spellings, which can differ from the property names.
     */
    val fieldNames = listOf("moexName",
        "bloombergTicker",
        "ccy",
        "maturityDate",
        "couponFrequency",
        "isAmortizing",
        "isSubordinated",
        "isFloater",
        "isConvertible",
        "isPerpetual",
        "isStructured",
        "isZeroCoupon",
        "amountOutstandingLC",
        "amountIssuedLC",
        "amountAnnouncedLC",
        "issueDate",
        "country",
        "principal",
        "lotAmount",
        "sector",
        "status",
        "isCovered",
        "isForQualifiedInvestor",
        "isSecuritization",
        "floatingRateFormula",
        "floaterCouponRateName",
        "floaterCouponRateMargin",
        "floaterCouponRateDelay",
        "couponCap",
        "couponFloor",
        "couponFormulaType",
        "isVaryingCouponSpec",
        "name",
        "nameRu",
        "issueNumber",

        )

    /**
     * Emits the 35 pairs in the same order as fieldNames, and each writer.name must be followed by
     * exactly one value before the next name. Properties written with a Nullable adapter may be
     * null and come out as JSON null. StringAdapter, IntAdapter and BooleanAdapter receive
     * properties that BondInfo holds as non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BondInfo) {
        writer.name("moexName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.moexName)
        writer.name("bloombergTicker")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bloombergTicker)
        writer.name("ccy")
        // ccy, country, sector, name and nameRu use the non-null StringAdapter, and they are the
        // five string properties that fromJson treats as required.
        StringAdapter.toJson(writer, customScalarAdapters, value.ccy)
        writer.name("maturityDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDate)
        writer.name("couponFrequency")
        // couponFrequency is the only required Int, while floaterCouponRateDelay further down is
        // nullable.
        IntAdapter.toJson(writer, customScalarAdapters, value.couponFrequency)
        writer.name("isAmortizing")
        // All eleven properties written with BooleanAdapter are required in fromJson, so every
        // BondInfo carries a value for each.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAmortizing)
        writer.name("isSubordinated")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubordinated)
        writer.name("isFloater")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isFloater)
        writer.name("isConvertible")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isConvertible)
        writer.name("isPerpetual")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPerpetual)
        writer.name("isStructured")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isStructured)
        writer.name("isZeroCoupon")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isZeroCoupon)
        // The JSON key ends in "LC" while the property ends in "Lc". The key written here must
        // stay identical to the entry in fieldNames, or fromJson will not recognise it when
        // reading it back.
        writer.name("amountOutstandingLC")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amountOutstandingLc)
        writer.name("amountIssuedLC")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amountIssuedLc)
        writer.name("amountAnnouncedLC")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amountAnnouncedLc)
        writer.name("issueDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueDate)
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("principal")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.principal)
        writer.name("lotAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lotAmount)
        writer.name("sector")
        StringAdapter.toJson(writer, customScalarAdapters, value.sector)
        writer.name("status")
        // status uses no adapter: it writes the enum's rawValue string directly, which is the
        // inverse of the lookup in fromJson branch 20. A status that was read as UNKNOWN__ is
        // written with UNKNOWN__'s own rawValue, not the unmatched input string, because that
        // string is not kept.
        writer.value(value.status.rawValue)
        writer.name("isCovered")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCovered)
        writer.name("isForQualifiedInvestor")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isForQualifiedInvestor)
        writer.name("isSecuritization")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecuritization)
        writer.name("floatingRateFormula")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.floatingRateFormula)
        writer.name("floaterCouponRateName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.floaterCouponRateName)
        writer.name("floaterCouponRateMargin")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.floaterCouponRateMargin)
        writer.name("floaterCouponRateDelay")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.floaterCouponRateDelay)
        writer.name("couponCap")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponCap)
        writer.name("couponFloor")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponFloor)
        writer.name("couponFormulaType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponFormulaType)
        writer.name("isVaryingCouponSpec")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVaryingCouponSpec)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameRu")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameRu)
        writer.name("issueNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueNumber)
    }

    /**
     * Expects the reader to be positioned just inside the object. It consumes keys until
     * selectName returns an index outside fieldNames, then assembles the result. Keys may arrive
     * in any order. A key that appears twice is decoded twice, and the later value replaces the
     * earlier one in its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondInfo {
        // Every local starts as null, including those behind non-null BondInfo properties, because
        // null here means the key has not been seen yet. For required properties, a null left at
        // the end becomes a missingField error.
        var moexName: String? = null
        var bloombergTicker: String? = null
        var ccy: String? = null
        var maturityDate: String? = null
        var couponFrequency: Int? = null
        var isAmortizing: Boolean? = null
        var isSubordinated: Boolean? = null
        var isFloater: Boolean? = null
        var isConvertible: Boolean? = null
        var isPerpetual: Boolean? = null
        var isStructured: Boolean? = null
        var isZeroCoupon: Boolean? = null
        var amountOutstandingLc: Double? = null
        var amountIssuedLc: Double? = null
        var amountAnnouncedLc: Double? = null
        var issueDate: String? = null
        var country: String? = null
        var principal: Double? = null
        var lotAmount: Double? = null
        var sector: String? = null
        var status: BondStatus? = null
        var isCovered: Boolean? = null
        var isForQualifiedInvestor: Boolean? = null
        var isSecuritization: Boolean? = null
        var floatingRateFormula: String? = null
        var floaterCouponRateName: String? = null
        var floaterCouponRateMargin: Double? = null
        var floaterCouponRateDelay: Int? = null
        var couponCap: Double? = null
        var couponFloor: Double? = null
        var couponFormulaType: String? = null
        var isVaryingCouponSpec: Boolean? = null
        var name: String? = null
        var nameRu: String? = null
        var issueNumber: String? = null
        // Apart from an exception thrown by an adapter, the only way out of this loop is the else
        // branch. Each pass consumes one key together with its value.
        while (true) {
            // Each branch number must equal the position of its key in fieldNames: 12, for
            // example, is "amountOutstandingLC". Any result outside 0..34 falls to else and ends
            // the loop.
            when (reader.selectName(fieldNames)) {
                0 -> moexName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> bloombergTicker = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> ccy = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> maturityDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> couponFrequency = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> isAmortizing = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> isSubordinated = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isFloater = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> isConvertible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> isPerpetual = BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> isStructured = BooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> isZeroCoupon = BooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> amountOutstandingLc = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                13 -> amountIssuedLc = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                14 -> amountAnnouncedLc = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                15 -> issueDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
                17 -> principal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                18 -> lotAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                19 -> sector = StringAdapter.fromJson(reader, customScalarAdapters)
                20 -> {
                    // Raw values that no known status matches map to UNKNOWN__
                    val rawValue = reader.nextString()!!
                    // find scans knownValues in order and compares rawValue with ==, so matching
                    // is exact and case-sensitive. A value that differs from a known one only in
                    // letter case still becomes UNKNOWN__.
                    status = BondStatus.knownValues.find { it.rawValue == rawValue } ?: BondStatus.UNKNOWN__
                }
                21 -> isCovered = BooleanAdapter.fromJson(reader, customScalarAdapters)
                22 -> isForQualifiedInvestor = BooleanAdapter.fromJson(reader, customScalarAdapters)
                23 -> isSecuritization = BooleanAdapter.fromJson(reader, customScalarAdapters)
                24 -> floatingRateFormula = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                25 -> floaterCouponRateName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                26 -> floaterCouponRateMargin = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                27 -> floaterCouponRateDelay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                28 -> couponCap = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                29 -> couponFloor = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                30 -> couponFormulaType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                31 -> isVaryingCouponSpec = BooleanAdapter.fromJson(reader, customScalarAdapters)
                32 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                33 -> nameRu = StringAdapter.fromJson(reader, customScalarAdapters)
                // 34 is the last index of fieldNames. A key appended to that list needs a branch
                // 35 here, a write in toJson and a constructor argument below. Without the branch,
                // its index falls to else and ends the loop before the remaining keys are read.
                34 -> issueNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When a required key never appeared, missingField(reader, key) throws instead of building it.
        // The key passed must match the JSON name, e.g. "ccy". Optional fields such as
        // maturityDate, principal and issueNumber stay null. isVaryingCouponSpec is required even
        // though it sits among the optional floater and coupon fields.
        return BondInfo(
            moexName = moexName,
            bloombergTicker = bloombergTicker,
            ccy = ccy ?: missingField(reader, "ccy"),
            maturityDate = maturityDate,
            couponFrequency = couponFrequency ?: missingField(reader, "couponFrequency"),
            isAmortizing = isAmortizing ?: missingField(reader, "isAmortizing"),
            isSubordinated = isSubordinated ?: missingField(reader, "isSubordinated"),
            isFloater = isFloater ?: missingField(reader, "isFloater"),
            isConvertible = isConvertible ?: missingField(reader, "isConvertible"),
            isPerpetual = isPerpetual ?: missingField(reader, "isPerpetual"),
            isStructured = isStructured ?: missingField(reader, "isStructured"),
            isZeroCoupon = isZeroCoupon ?: missingField(reader, "isZeroCoupon"),
            amountOutstandingLc = amountOutstandingLc,
            amountIssuedLc = amountIssuedLc,
            amountAnnouncedLc = amountAnnouncedLc,
            issueDate = issueDate,
            country = country ?: missingField(reader, "country"),
            principal = principal,
            lotAmount = lotAmount,
            sector = sector ?: missingField(reader, "sector"),
            status = status ?: missingField(reader, "status"),
            isCovered = isCovered ?: missingField(reader, "isCovered"),
            isForQualifiedInvestor = isForQualifiedInvestor ?: missingField(reader, "isForQualifiedInvestor"),
            isSecuritization = isSecuritization ?: missingField(reader, "isSecuritization"),
            floatingRateFormula = floatingRateFormula,
            floaterCouponRateName = floaterCouponRateName,
            floaterCouponRateMargin = floaterCouponRateMargin,
            floaterCouponRateDelay = floaterCouponRateDelay,
            couponCap = couponCap,
            couponFloor = couponFloor,
            couponFormulaType = couponFormulaType,
            isVaryingCouponSpec = isVaryingCouponSpec ?: missingField(reader, "isVaryingCouponSpec"),
            name = name ?: missingField(reader, "name"),
            nameRu = nameRu ?: missingField(reader, "nameRu"),
            issueNumber = issueNumber
        )
    }
}
