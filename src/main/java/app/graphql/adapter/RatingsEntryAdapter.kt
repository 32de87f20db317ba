package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.ParamChange
import app.bonds.RatingsEntry
import com.google.android.gms.internal.measurement.w1_2
import json.JsonReader
import json.JsonWriter
import java.util.ArrayList

/**
 * RatingsEntry 业务对象的 JSON 适配器。
 */
object RatingsEntryAdapter : ResponseAdapter<RatingsEntry> {
  /**
   * RatingsEntry 业务对象的字段名。
   */
  private val COMPLETE_NAMES = ArrayUtils.asList(arrayOf("date", "changes"))

  /**
   * 把业务对象写入 JSON 输出流。
   *
   * @param writer JSON 写入器，按适配器定义的字段顺序输出内容。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @param value 当前要写入的业务对象。
   */
  override fun write(
    writer: JsonWriter, 
    customScalarAdapters: ScalarAdapters,
    value: RatingsEntry,
  ) {
    
    // Fields are written in COMPLETE_NAMES order, and date goes through the non-null String
    // adapter.
    writer.name("date")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.date)
    writer.name("changes")
    val itemAdapter = Adapters.list(ParamChangeAdapter)
    writer.beginArray()
    for (item in value.changes) {
      itemAdapter.write(writer, customScalarAdapters, item)
    }
    writer.endArray()
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): RatingsEntry {
    var date: String? = null
    var changes:List<ParamChange>? = null


    loop@while (true) {
      // The index follows COMPLETE_NAMES: 0 is date and 1 is changes. Any other result ends the
      // loop.
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          date = Adapters.StringAdapter.read(reader, customScalarAdapters) as String

        }
        1 ->{
          val itemAdapter = Adapters.list(ParamChangeAdapter)
          // Elements are read one by one between beginArray and endArray. An empty array yields an
          // empty list, which still counts as present.
          reader.beginArray()
          val items = ArrayList<ParamChange>()
          while (reader.hasNext()) {
            items.add(itemAdapter.read(reader, customScalarAdapters))
          }
          reader.endArray()
          changes = items

        }
        
        else -> break@loop
      }
    }

    // Both fields are required and a missing one throws, but an empty changes array passes.
    return RatingsEntry(
              date = date ?: throw w1_2.e0(reader, "date"),
              
              
              changes = changes ?: throw w1_2.e0(reader, "changes"),
              )
  }
}
