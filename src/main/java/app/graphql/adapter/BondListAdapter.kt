package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.Bond
import app.bonds.BondList
import app.json.JsonReader
import app.json.JsonWriter
import com.google.android.gms.internal.measurement.w1_2

/**
 * bonds is required. An empty array still yields an empty list, and only a missing key reaches
 * w1_2.e0.
 */
internal object BondListAdapter : ResponseAdapter<BondList> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): BondList {
    var bonds: List<Bond?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          val adapter = Adapters.list(BondDetailsAdapter)
          // The array is walked here one element at a time, with each element passed to the
          // list(BondDetailsAdapter) adapter.
          reader.beginArray()
          val list = ArrayList<Bond?>()
          while (reader.hasNext()) {
            list.add(adapter.read(reader, customScalarAdapters))
          }
          reader.endArray()
          bonds = list
        }
        else -> return BondList(bonds = bonds ?: w1_2.e0(reader, "bonds"))
      }
    }
  }

  /**
   * This mirrors read by writing each element through the same list(BondDetailsAdapter) adapter
   * inside an explicit array.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: BondList) {
    writer.name("bonds")
    val adapter = Adapters.list(BondDetailsAdapter)
    writer.beginArray()
    for (bond in value.bonds) {
      adapter.write(writer, customScalarAdapters, bond)
    }
    writer.endArray()
  }

  val RESPONSE_NAMES = listOf(
      "bonds",
  )
}
