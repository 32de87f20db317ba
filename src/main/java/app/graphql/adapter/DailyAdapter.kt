package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui3.TextComposables
import app.bonds.Daily
import app.bonds.DailyPrice
import json.JsonReader
import json.JsonWriter

/**
 * daily 数据适配器

 */
object DailyAdapter : ResponseAdapter<Daily> {
  /**
   * daily 字段名。
   */
  private val COMPLETE_NAMES = TextComposables.singletonListOf("daily")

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
    value: Daily,
  ) {
    
    writer.name("daily")
    Adapters.nullable(Adapters.list(DailyPriceAdapter)).write(writer, customScalarAdapters, value.daily)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): Daily {
    // daily is optional. It stays null when the field is absent, and the read still succeeds.
    var daily: DailyPrice? = null
    loop@while (true) {
      // Any name other than daily stops reading.
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          daily = Adapters.nullable(Adapters.list(DailyPriceAdapter)).read(reader, customScalarAdapters)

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
