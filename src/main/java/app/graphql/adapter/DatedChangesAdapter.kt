package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.Change
import app.bonds.DatedChanges
import com.google.android.gms.internal.measurement.w1_2
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * Maps DatedChanges, where both date and changes are required.
 */
object DatedChangesAdapter : ResponseAdapter<DatedChanges> {
  val FIELD_NAMES = ArrayUtils.asList("date", "changes")

  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: DatedChanges) {
    writer.name("date")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.date)
    writer.name("changes")
    // The element adapter is built once for the whole array, not once per element.
    val changeAdapter = Adapters.obj(ChangeAdapter)
    writer.beginArray()
    for (change in value.changes) {
      changeAdapter.write(writer, customScalarAdapters, change)
    }
    writer.endArray()
  }

  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): DatedChanges {
    var date: String? = null
    var changes: List<Change>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> date = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> {
          val changeAdapter = Adapters.obj(ChangeAdapter)
          reader.beginArray()
          val list = ArrayList<Change>()
          // An empty array yields an empty list, which is not null and so passes the required
          // check below.
          while (reader.hasNext()) {
            list.add(changeAdapter.read(reader, customScalarAdapters))
          }
          reader.endArray()
          changes = list
        }
        else -> break
      }
    }
    // w1_2.e0 is reached only when a key never appeared.
    return DatedChanges(
        date ?: w1_2.e0(reader, "date"),
        changes ?: w1_2.e0(reader, "changes")
    )
  }
}
