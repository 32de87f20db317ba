/*
 * Maps Timeseries to and from a JSON object with one required field, timeseries, an array of
 * non-null Daily objects. Both directions walk the array by hand, passing each element through
 * DailyAdapter wrapped by obj().
 */
package app.graphql.adapter

import app.bonds.Daily
import app.bonds.Timeseries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * timeseries 数据适配器

 */
object TimeseriesAdapter : Adapter<Timeseries> {
  /**
   * timeseries 字段名。
   */
  private val COMPLETE_NAMES = listOf("timeseries")

  /**
   * 把业务对象写入 JSON 输出流。
   *
   * @param writer JSON 写入器，按适配器定义的字段顺序输出内容。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @param value 当前要写入的业务对象。
   */
  override fun toJson(
    writer: JsonWriter, 
    customScalarAdapters: CustomScalarAdapters,
    value: Timeseries,
  ) {
    
    writer.name("timeseries")
    val itemAdapter = DailyAdapter.obj()
    // The list is written even when empty, as []; each element is a full object.
    writer.beginArray()
    for (item in value.timeseries) {
      itemAdapter.toJson(writer, customScalarAdapters, item)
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
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Timeseries {
    var timeseries: List<Daily>? = null
    loop@while (true) {
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          val itemAdapter = DailyAdapter.obj()
          // Elements are read until hasNext is false; an empty array yields an empty list, which
          // still counts as present.
          reader.beginArray()
          val items = ArrayList<Daily>()
          while (reader.hasNext()) {
            items.add(itemAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          timeseries = items

        }
        
        else -> break@loop
      }
    }

    // timeseries is required: if the name never appeared the variable is still null and the
    // exception from missingField is thrown.
    return Timeseries(
              timeseries = timeseries ?: throw missingField(reader, "timeseries"))
  }
}
