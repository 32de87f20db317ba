/*
 * Maps IssuerIdInfo to and from a JSON object whose single issuerIdInfo field holds an optional
 * array of optional RatingsHistory objects.
 */
package app.graphql.adapter

import app.bonds.IssuerIdInfo
import app.bonds.RatingsHistory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * issuerIdInfo 数据适配器

 */
object IssuerIdInfoAdapter : Adapter<IssuerIdInfo> {
  /**
   * issuerIdInfo 字段名。
   */
  private val COMPLETE_NAMES = listOf("issuerIdInfo")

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
    value: IssuerIdInfo,
  ) {
    
    writer.name("issuerIdInfo")
    // The wrapper chain works inside out: each element is an object handled by
    // RatingsHistoryAdapter and may be null, the elements form a list, and the whole list may be
    // null, so null, [] and [null, {...}] all fit.
    RatingsHistoryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.issuerIdInfo)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssuerIdInfo {
    var issuerIdInfo: List<RatingsHistory?>? = null
    loop@while (true) {
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          issuerIdInfo = RatingsHistoryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<RatingsHistory?>?

        }
        
        else -> break@loop
      }
    }

    // An absent name is not an error: issuerIdInfo then stays null, the same as an explicit JSON
    // null.
    return IssuerIdInfo(
              issuerIdInfo = issuerIdInfo )
  }
}
