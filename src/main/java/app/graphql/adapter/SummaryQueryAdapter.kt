/*
 * Converts the data of a summary query between JSON and SummaryWrapper. Its single summary field
 * is read and written by SummaryBondsAdapter through obj(), which opens and closes the nested
 * object.
 */
package app.graphql.adapter

import app.bonds.SummaryBonds
import app.bonds.SummaryWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Data adapter of GetSummary: the required summary object, read by SummaryBondsAdapter.
 */
object SummaryQueryAdapter : Adapter<SummaryWrapper> {
  private val RESPONSE_NAMES = listOf("summary")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryWrapper {
    var summary: SummaryBonds? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> summary = SummaryBondsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a summary field, missingField throws, so the wrapper is never built empty.
    return SummaryWrapper(summary = summary ?: missingField(reader, "summary"))
  }

  /**
   * Like fromJson, this handles only the summary pair and leaves the outer object to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SummaryWrapper) {
    writer.name("summary")
    SummaryBondsAdapter.obj().toJson(writer, customScalarAdapters, value.summary)
  }
}
