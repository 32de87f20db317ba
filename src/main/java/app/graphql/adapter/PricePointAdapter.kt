package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.BondDaily
import app.enumadapters.RatingAgency
import app.enums.UsedOfferType
import app.json.JsonReader
import app.json.JsonWriter
import com.google.android.gms.internal.measurement.w1_2

/**
 * Reads one daily price record. date is the only required field. The other seventeen are nullable
 * and stay null when their key is missing.
 */
internal object PricePointAdapter : ResponseAdapter<BondDaily> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): BondDaily {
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
        0 -> date = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
        // The Double fields all share nullableDoubleAdapter, so a JSON null leaves the field null
        // rather than zero.
        1 -> price = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        2 -> duration = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        3 -> yieldRate = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        4 -> coupon = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        5 -> usedOfferDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        6 -> usedOfferType = Adapters.nullable(RatingAgency.usedOfferTypeAdapter).read(reader, customScalarAdapters) as UsedOfferType?
        7 -> accruedCoupon = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        8 -> spreadToBmk = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        9 -> bmkCurveName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        10 -> principal = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        11 -> accruedCouponAmountEod = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        12 -> modifiedDuration = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        13 -> effectiveDuration = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        14 -> yieldCalcDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        15 -> turnoverLcy = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        16 -> premiumEffectiveMonthly = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        17 -> yieldSimple = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters) as Double?
        else -> return BondDaily(
            date = date ?: w1_2.e0(reader, "date"),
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
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: BondDaily) {
    writer.name("date")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.date)
    writer.name("price")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.price)
    writer.name("duration")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.duration)
    // The JSON key is "yield" while the property is yieldRate. Read reaches it through index 3.
    writer.name("yield")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.yieldRate)
    writer.name("coupon")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.coupon)
    writer.name("usedOfferDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.usedOfferDate)
    writer.name("usedOfferType")
    // This uses the same nullable-wrapped RatingAgency adapter as read index 6, so usedOfferType
    // reads back as it was written.
    Adapters.nullable(RatingAgency.usedOfferTypeAdapter).write(writer, customScalarAdapters, value.usedOfferType)
    writer.name("accruedCoupon")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.accruedCoupon)
    // The key is spelled "spreadToBMK" but the property is spreadToBmk. The spelling here and in
    // RESPONSE_NAMES must stay identical for a written record to read back.
    writer.name("spreadToBMK")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.spreadToBmk)
    writer.name("bmkCurveName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bmkCurveName)
    writer.name("principal")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.principal)
    writer.name("accruedCouponAmountEod")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.accruedCouponAmountEod)
    writer.name("modifiedDuration")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.modifiedDuration)
    writer.name("effectiveDuration")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.effectiveDuration)
    writer.name("yieldCalcDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.yieldCalcDate)
    writer.name("turnoverLcy")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.turnoverLcy)
    writer.name("premiumEffectiveMonthly")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.premiumEffectiveMonthly)
    writer.name("yieldSimple")
    Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.yieldSimple)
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
