package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.BondListItemCollection
import app.bonds.DatedChangesList
import com.google.android.gms.internal.measurement.w1_2
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * Same shape as DatedChangesAdapter, but each element of changes is a BondListItemCollection
 * handled by BondListCollectionDtoResult.
 */
object DatedChangesListAdapter : ResponseAdapter<DatedChangesList> {
  val FIELD_NAMES = ArrayUtils.asList("date", "changes")

  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: DatedChangesList) {
    writer.name("date")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.date)
    writer.name("changes")
    // read() uses the same element adapter, so written arrays read back with it.
    val changeAdapter = Adapters.obj(BondListCollectionDtoResult)
    writer.beginArray()
    for (change in value.changes) {
      changeAdapter.write(writer, customScalarAdapters, change)
    }
    writer.endArray()
  }

  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): DatedChangesList {
    var date: String? = null
    var changes: List<BondListItemCollection>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> date = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> {
          val changeAdapter = Adapters.obj(BondListCollectionDtoResult)
          reader.beginArray()
          val list = ArrayList<BondListItemCollection>()
          // Reads until hasNext is false. An empty array gives an empty list, not null.
          while (reader.hasNext()) {
            list.add(changeAdapter.read(reader, customScalarAdapters))
          }
          reader.endArray()
          changes = list
        }
        else -> break
      }
    }
    // Falls back to w1_2.e0 only for a key that never appeared.
    return DatedChangesList(
        date ?: w1_2.e0(reader, "date"),
        changes ?: w1_2.e0(reader, "changes")
    )
  }
}
