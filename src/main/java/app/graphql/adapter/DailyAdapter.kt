package app.graphql.adapter

import app.bonds.Daily
import app.bonds.DailyPrice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * daily 数据适配器

 */
object DailyAdapter : Adapter<Daily> {
  /**
   * daily 字段名。
   */
  private val COMPLETE_NAMES = listOf("daily")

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
    value: Daily,
  ) {
    
    writer.name("daily")
    DailyPriceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.daily)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Daily {
    // daily is optional. It stays null when the field is absent, and the read still succeeds.
    var daily: DailyPrice? = null
    loop@while (true) {
      // Any name other than daily stops reading.
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          daily = DailyPriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        }
        
        else -> break@loop
      }
    }

    // Nothing is required here, so an object with no known fields still produces a Daily with
    // daily null.
    return Daily(
              daily = daily )
  }
}
