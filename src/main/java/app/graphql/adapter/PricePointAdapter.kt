package app.graphql.adapter

import app.bonds.BondDaily
import app.graphql.type.adapter.UsedOfferType_ResponseAdapter
import app.graphql.type.UsedOfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable

/**
 * Reads one daily price record. date is the only required field. The other seventeen are nullable
 * and stay null when their key is missing.
 */
internal object PricePointAdapter : Adapter<BondDaily> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondDaily {
    var date: String? = null
    var price: Double? = null
    var duration: Double? = null
    var yieldRate: Double? = null
    var coupon: Double? = null
    var usedOfferDate: String? = null
    var usedOfferType: UsedOfferType? = null
    var accruedCoupon: Double? = null
    var spreadToBmk: Double? = null
    var bmkCurveName: String? = null
    var principal: Double? = null
    var accruedCouponAmountEod: Double? = null
    var modifiedDuration: Double? = null
    var effectiveDuration: Double? = null
    var yieldCalcDate: String? = null
    var turnoverLcy: Double? = null
    var premiumEffectiveMonthly: Double? = null
    var yieldSimple: Double? = null
    while (true) {
      // Branch numbers index RESPONSE_NAMES, so reordering that list silently routes values into
      // the wrong fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        // date uses the non-null StringAdapter, unlike the other strings here, to match its
        // required check below.
        0 -> date = StringAdapter.fromJson(reader, customScalarAdapters) as String
        // The Double fields all share nullableDoubleAdapter, so a JSON null leaves the field null
        // rather than zero.
        1 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        2 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        3 -> yieldRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        4 -> coupon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        5 -> usedOfferDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        6 -> usedOfferType = UsedOfferType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as UsedOfferType?
        7 -> accruedCoupon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        8 -> spreadToBmk = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        9 -> bmkCurveName = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        10 -> principal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        11 -> accruedCouponAmountEod = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        12 -> modifiedDuration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        13 -> effectiveDuration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        14 -> yieldCalcDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        15 -> turnoverLcy = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        16 -> premiumEffectiveMonthly = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        17 -> yieldSimple = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        else -> return BondDaily(
            date = date ?: missingField(reader, "date"),
            price = price,
            duration = duration,
            yieldRate = yieldRate,
            coupon = coupon,
            usedOfferDate = usedOfferDate,
            usedOfferType = usedOfferType,
            accruedCoupon = accruedCoupon,
            spreadToBmk = spreadToBmk,
            bmkCurveName = bmkCurveName,
            principal = principal,
            accruedCouponAmountEod = accruedCouponAmountEod,
            modifiedDuration = modifiedDuration,
            effectiveDuration = effectiveDuration,
            yieldCalcDate = yieldCalcDate,
            turnoverLcy = turnoverLcy,
            premiumEffectiveMonthly = premiumEffectiveMonthly,
            yieldSimple = yieldSimple
        )
      }
    }
  }

  /**
   * This writes keys in RESPONSE_NAMES order but opens no object itself, so the caller must have
   * one open. Every key is written even when its value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BondDaily) {
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
    writer.name("duration")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    // The JSON key is "yield" while the property is yieldRate. Read reaches it through index 3.
    writer.name("yield")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yieldRate)
    writer.name("coupon")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.coupon)
    writer.name("usedOfferDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.usedOfferDate)
    writer.name("usedOfferType")
    // This uses the same nullable-wrapped UsedOfferType adapter as read index 6, so usedOfferType
    // reads back as it was written.
    UsedOfferType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.usedOfferType)
    writer.name("accruedCoupon")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accruedCoupon)
    // The key is spelled "spreadToBMK" but the property is spreadToBmk. The spelling here and in
    // RESPONSE_NAMES must stay identical for a written record to read back.
    writer.name("spreadToBMK")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.spreadToBmk)
    writer.name("bmkCurveName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bmkCurveName)
    writer.name("principal")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.principal)
    writer.name("accruedCouponAmountEod")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.accruedCouponAmountEod)
    writer.name("modifiedDuration")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.modifiedDuration)
    writer.name("effectiveDuration")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.effectiveDuration)
    writer.name("yieldCalcDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.yieldCalcDate)
    writer.name("turnoverLcy")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.turnoverLcy)
    writer.name("premiumEffectiveMonthly")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.premiumEffectiveMonthly)
    writer.name("yieldSimple")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yieldSimple)
  }

  /**
   * These entries are JSON keys, not property names; "yield" and "spreadToBMK" differ from
   * yieldRate and spreadToBmk.
   */
  val RESPONSE_NAMES = listOf(
      "date",
      "price",
      "duration",
      "yield",
      "coupon",
      "usedOfferDate",
      "usedOfferType",
      "accruedCoupon",
      "spreadToBMK",
      "bmkCurveName",
      "principal",
      "accruedCouponAmountEod",
      "modifiedDuration",
      "effectiveDuration",
      "yieldCalcDate",
      "turnoverLcy",
      "premiumEffectiveMonthly",
      "yieldSimple",
  )
}
