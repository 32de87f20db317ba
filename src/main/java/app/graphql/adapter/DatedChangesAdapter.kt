/*
 * Converts DatedChanges to and from a JSON object holding a date string and an array of
 * ParamChangeLegacy elements. Each element is delegated to ScalarParameterAdapter wrapped by
 * obj(), and both keys are required on read.
 */
package app.graphql.adapter

import app.bonds.ParamChangeLegacy
import app.bonds.DatedChanges
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DatedChangesAdapter : Adapter<DatedChanges> {
  val FIELD_NAMES = listOf("date", "changes")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DatedChanges) {
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("changes")
    // obj() supplies the braces around each element, and this one wrapped adapter is reused for
    // every item in the list.
    val changeAdapter = ScalarParameterAdapter.obj()
    writer.beginArray()
    for (change in value.changes) {
      changeAdapter.toJson(writer, customScalarAdapters, change)
    }
    writer.endArray()
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DatedChanges {
    var date: String? = null
    var changes: List<ParamChangeLegacy>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
        // An empty array still yields an empty list, not null, so only a missing changes key
        // reaches missingField. A repeated changes key replaces the earlier list.
        1 -> {
          val changeAdapter = ScalarParameterAdapter.obj()
          reader.beginArray()
          val list = ArrayList<ParamChangeLegacy>()
          while (reader.hasNext()) {
            list.add(changeAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          changes = list
        }
        else -> break
      }
    }
    // missingField is reached only when a key never appeared.
    return DatedChanges(
        date ?: missingField(reader, "date"),
        changes ?: missingField(reader, "changes")
    )
  }
}
