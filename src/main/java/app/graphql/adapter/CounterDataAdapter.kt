/*
 * Converts the counter object of a summary response between JSON and BondsCounter: fromJson
 * collects both fields in any order, and toJson writes them back.
 */
package app.graphql.adapter

import app.bonds.BondsCounter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * summary.bonds of GetSummary: today and counter, both required.
 */
object CounterDataAdapter : Adapter<BondsCounter> {
  private val RESPONSE_NAMES = listOf("today", "counter")

  /**
   * Expects the reader to be inside the object already, since no beginObject is called here; a
   * repeated field keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondsCounter {
    var today: String? = null
    var counter: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> today = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> counter = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field that never arrived makes missingField throw, so no counter is built without both
    // values.
    return BondsCounter(
        today = today ?: missingField(reader, "today"),
        counter = counter ?: missingField(reader, "counter"),
    )
  }

  /**
   * Writes only the two name/value pairs; the caller opens and closes the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BondsCounter) {
    writer.name("today")
    StringAdapter.toJson(writer, customScalarAdapters, value.today)
    writer.name("counter")
    IntAdapter.toJson(writer, customScalarAdapters, value.counter)
  }
}
