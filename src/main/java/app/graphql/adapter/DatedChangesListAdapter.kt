/*
 * Writes the date and then the changes array. It reads the two keys in either order into locals
 * before building a DatedChangesList, and fails through missingField when either key never
 * appears.
 */
package app.graphql.adapter

import app.bonds.ParamChangeRecord
import app.bonds.DatedChangesList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Same shape as DatedChangesAdapter, but each element of changes is a ParamChangeRecord
 * handled by ParameterValueAdapter.
 */
object DatedChangesListAdapter : Adapter<DatedChangesList> {
  /**
   * Index 0 is date and 1 is changes, and fromJson's branches rely on these positions.
   */
  val FIELD_NAMES = listOf("date", "changes")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DatedChangesList) {
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("changes")
    // Built once per call and reused for every element. obj() wraps each element in its own JSON
    // object.
    val changeAdapter = ParameterValueAdapter.obj()
    writer.beginArray()
    for (change in value.changes) {
      changeAdapter.toJson(writer, customScalarAdapters, change)
    }
    writer.endArray()
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DatedChangesList {
    var date: String? = null
    var changes: List<ParamChangeRecord>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val changeAdapter = ParameterValueAdapter.obj()
          // beginArray and endArray must pair around the hasNext loop. An empty array gives an
          // empty list, which still counts as present.
          reader.beginArray()
          val list = ArrayList<ParamChangeRecord>()
          while (reader.hasNext()) {
            list.add(changeAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          // A second changes key in the same object replaces this list.
          changes = list
        }
        else -> break
      }
    }
    // Falls back to missingField only for a key that never appeared.
    return DatedChangesList(
        date ?: missingField(reader, "date"),
        changes ?: missingField(reader, "changes")
    )
  }
}
