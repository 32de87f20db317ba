package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.BondInfo2
import app.bonds.BondRecord
import com.google.android.gms.internal.measurement.w1_2
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * Maps BondRecord: isin is required, and info is an optional nested object read by InfoAdapter.
 */
object IsinInfoAdapter : ResponseAdapter<BondRecord> {
  val FIELD_NAMES = ArrayUtils.asList("isin", "info")

  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: BondRecord) {
    writer.name("isin")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.isin)
    writer.name("info")
    // info is wrapped as nullable on both paths, matching its nullable property.
    Adapters.nullable(Adapters.obj(InfoAdapter)).write(writer, customScalarAdapters, value.info)
  }

  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): BondRecord {
    var isin: String? = null
    var info: BondInfo2? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> isin = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> info = Adapters.nullable(Adapters.obj(InfoAdapter)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only isin falls back to w1_2.e0 when absent. A missing info key leaves info null.
    return BondRecord(
        isin ?: w1_2.e0(reader, "isin"),
        info
    )
  }
}
