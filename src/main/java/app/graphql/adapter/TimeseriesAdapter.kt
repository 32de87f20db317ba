package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui3.TextComposables
import app.bonds.Daily
import app.bonds.Timeseries
import com.google.android.gms.internal.measurement.w1_2
import json.JsonReader
import json.JsonWriter

/**
 * timeseries 数据适配器

 */
object TimeseriesAdapter : ResponseAdapter<Timeseries> {
  /**
   * timeseries 字段名。
   */
  private val COMPLETE_NAMES = TextComposables.singletonListOf("timeseries")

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
    value: Timeseries,
  ) {
    
    writer.name("timeseries")
    val itemAdapter = Adapters.list(DailyAdapter)
    writer.beginArray()
    for (item in value.timeseries) {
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
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): Timeseries {
    // null means the field has not been seen yet. This differs from an empty array, which sets an
    // empty list.
    var timeseries: List<Daily>? = null
    loop@while (true) {
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          val itemAdapter = Adapters.list(DailyAdapter)
          reader.beginArray()
          val items = ArrayList<Daily>()
          // hasNext stops at the closing bracket, so the endArray after this loop must run to
          // consume it.
          while (reader.hasNext()) {
            items.add(itemAdapter.read(reader, customScalarAdapters))
          }
          reader.endArray()
          timeseries = items

        }
        
        else -> break@loop
      }
    }

    // Only a missing field throws. An empty timeseries array is accepted.
    return Timeseries(
              timeseries = timeseries ?: throw w1_2.e0(reader, "timeseries"))
  }
}
