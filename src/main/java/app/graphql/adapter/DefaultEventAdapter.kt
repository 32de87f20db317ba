package app.graphql.adapter

import app.bonds.BondDefault
import app.graphql.type.adapter.DefaultReason_ResponseAdapter
import app.graphql.type.adapter.DefaultType_ResponseAdapter
import app.graphql.type.DefaultReason
import app.graphql.type.DefaultType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable

/**
 * Reads one default event. isTechnicalDefault and announceDate are required. type, scheduleDate,
 * actualDate and reason may stay null.
 */
internal object DefaultEventAdapter : Adapter<BondDefault> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondDefault {
    var type: DefaultType? = null
    var isTechnicalDefault: Boolean? = null
    var scheduleDate: String? = null
    var actualDate: String? = null
    var announceDate: String? = null
    var reason: DefaultReason? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // type and reason go through the DefaultType and DefaultReason enum adapters, each wrapped in nullable,
        // rather than being looked up in this file.
        0 -> type = DefaultType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as DefaultType?
        1 -> isTechnicalDefault = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
        2 -> scheduleDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        3 -> actualDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        4 -> announceDate = StringAdapter.fromJson(reader, customScalarAdapters) as String
        5 -> reason = DefaultReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as DefaultReason?
        else -> return BondDefault(
            type = type,
            isTechnicalDefault = isTechnicalDefault ?: missingField(reader, "isTechnicalDefault"),
            scheduleDate = scheduleDate,
            actualDate = actualDate,
            announceDate = announceDate ?: missingField(reader, "announceDate"),
            reason = reason
        )
      }
    }
  }

  /**
   * All six keys are written in RESPONSE_NAMES order inside an object the caller has opened, even
   * when their values are null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BondDefault) {
    writer.name("type")
    DefaultType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("isTechnicalDefault")
    // BooleanAdapter is the non-null variant, matching the required isTechnicalDefault check in
    // read.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTechnicalDefault)
    writer.name("scheduleDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.scheduleDate)
    writer.name("actualDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.actualDate)
    writer.name("announceDate")
    // announceDate uses the non-null StringAdapter, matching its required check in read.
    StringAdapter.toJson(writer, customScalarAdapters, value.announceDate)
    writer.name("reason")
    DefaultReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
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
