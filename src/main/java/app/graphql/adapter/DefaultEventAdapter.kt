package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.BondDefault
import app.enumadapters.RatingAgency
import app.enums.DefaultReason
import app.enums.DefaultType
import app.json.JsonReader
import app.json.JsonWriter
import com.google.android.gms.internal.measurement.w1_2

/**
 * Reads one default event. isTechnicalDefault and announceDate are required. type, scheduleDate,
 * actualDate and reason may stay null.
 */
internal object DefaultEventAdapter : ResponseAdapter<BondDefault> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): BondDefault {
    var type: DefaultType? = null
    var isTechnicalDefault: Boolean? = null
    var scheduleDate: String? = null
    var actualDate: String? = null
    var announceDate: String? = null
    var reason: DefaultReason? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // type and reason go through adapters held on RatingAgency, each wrapped in nullable,
        // rather than being looked up in this file.
        0 -> type = Adapters.nullable(RatingAgency.defaultTypeAdapter).read(reader, customScalarAdapters) as DefaultType?
        1 -> isTechnicalDefault = Adapters.BooleanAdapter.read(reader, customScalarAdapters) as Boolean?
        2 -> scheduleDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        3 -> actualDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        4 -> announceDate = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
        5 -> reason = Adapters.nullable(RatingAgency.defaultReasonAdapter).read(reader, customScalarAdapters) as DefaultReason?
        else -> return BondDefault(
            type = type,
            isTechnicalDefault = isTechnicalDefault ?: w1_2.e0(reader, "isTechnicalDefault"),
            scheduleDate = scheduleDate,
            actualDate = actualDate,
            announceDate = announceDate ?: w1_2.e0(reader, "announceDate"),
            reason = reason
        )
      }
    }
  }

  /**
   * All six keys are written in RESPONSE_NAMES order inside an object the caller has opened, even
   * when their values are null.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: BondDefault) {
    writer.name("type")
    Adapters.nullable(RatingAgency.defaultTypeAdapter).write(writer, customScalarAdapters, value.type)
    writer.name("isTechnicalDefault")
    // BooleanAdapter is the non-null variant, matching the required isTechnicalDefault check in
    // read.
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.isTechnicalDefault)
    writer.name("scheduleDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.scheduleDate)
    writer.name("actualDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.actualDate)
    writer.name("announceDate")
    // announceDate uses the non-null StringAdapter, matching its required check in read.
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.announceDate)
    writer.name("reason")
    Adapters.nullable(RatingAgency.defaultReasonAdapter).write(writer, customScalarAdapters, value.reason)
  }

  val RESPONSE_NAMES = listOf(
      "type",
      "isTechnicalDefault",
      "scheduleDate",
      "actualDate",
      "announceDate",
      "reason",
  )
}
