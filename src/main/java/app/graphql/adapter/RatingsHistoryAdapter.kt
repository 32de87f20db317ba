/*
 * Maps RatingsHistory to and from a JSON object whose one field, ratingsHistory, is an optional
 * array of non-null RatingsEntry objects.
 */
package app.graphql.adapter

import app.bonds.RatingsEntry
import app.bonds.RatingsHistory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * ratingsHistory 数据适配器

 */
object RatingsHistoryAdapter : Adapter<RatingsHistory> {
  /**
   * ratingsHistory 字段名。
   */
  private val COMPLETE_NAMES = listOf("ratingsHistory")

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
    value: RatingsHistory,
  ) {
    
    writer.name("ratingsHistory")
    // The list itself may be null, but no nullable wrapper is applied to the elements, so each
    // array item must be a full object.
    RatingsEntryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.ratingsHistory)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingsHistory {
    // This local holds the ratingsHistory field value and stays null if that name never appears.
    var issuerIdInfo: List<RatingsEntry>? = null
    loop@while (true) {
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          issuerIdInfo = RatingsEntryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<RatingsEntry>?

        }
        
        else -> break@loop
      }
    }

    // An absent field is not an error here: RatingsHistory is built with null.
    return RatingsHistory(
              ratingsHistory = issuerIdInfo )
  }
}
