package app.graphql.adapter

import app.bonds.Bond
import app.bonds.BondList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * bonds is required. An empty array still yields an empty list, and only a missing key reaches
 * missingField.
 */
internal object BondListAdapter : Adapter<BondList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondList {
    var bonds: List<Bond>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          val adapter = BondDetailsAdapter.obj()
          // The array is walked here one element at a time, with each element passed to the
          // list(BondDetailsAdapter) adapter.
          reader.beginArray()
          val list = ArrayList<Bond>()
          while (reader.hasNext()) {
            list.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          bonds = list
        }
        else -> return BondList(bonds = bonds ?: missingField(reader, "bonds"))
      }
    }
  }

  /**
   * This mirrors read by writing each element through the same list(BondDetailsAdapter) adapter
   * inside an explicit array.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BondList) {
    writer.name("bonds")
    val adapter = BondDetailsAdapter.obj()
    writer.beginArray()
    for (bond in value.bonds) {
      adapter.toJson(writer, customScalarAdapters, bond)
    }
    writer.endArray()
  }

  val RESPONSE_NAMES = listOf(
      "bonds",
  )
}
