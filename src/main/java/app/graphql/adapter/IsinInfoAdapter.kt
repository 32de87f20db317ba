package app.graphql.adapter

import app.bonds.BondInfo
import app.bonds.BondRecord
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Maps BondRecord: isin is required, and info is an optional nested object read by BondDetailsAdapter2.
 */
object IsinInfoAdapter : Adapter<BondRecord> {
  val FIELD_NAMES = listOf("isin", "info")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BondRecord) {
    writer.name("isin")
    StringAdapter.toJson(writer, customScalarAdapters, value.isin)
    writer.name("info")
    // info is wrapped as nullable on both paths, matching its nullable property.
    BondDetailsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.info)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondRecord {
    var isin: String? = null
    var info: BondInfo? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> isin = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> info = BondDetailsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only isin falls back to missingField when absent. A missing info key leaves info null.
    return BondRecord(
        isin ?: missingField(reader, "isin"),
        info
    )
  }
}
