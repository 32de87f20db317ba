/*
 * Maps RatingsEntry to and from a JSON object with a required date string and a required changes
 * array of non-null ParamChange objects. The array is walked by hand in both directions, each
 * element going through ParamChangeAdapter wrapped by obj().
 */
package app.graphql.adapter

import app.bonds.ParamChange
import app.bonds.RatingsEntry
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import java.util.ArrayList

/**
 * RatingsEntry 业务对象的 JSON 适配器。
 */
object RatingsEntryAdapter : Adapter<RatingsEntry> {
  /**
   * RatingsEntry 业务对象的字段名。
   */
  private val COMPLETE_NAMES = listOf("date", "changes")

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
    value: RatingsEntry,
  ) {
    
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("changes")
    // One wrapper is built and reused for every element; no nullable wrapper is added, so elements
    // are non-null.
    val itemAdapter = ParamChangeAdapter.obj()
    // An empty changes list is still written, as [].
    writer.beginArray()
    for (item in value.changes) {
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
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingsEntry {
    // Nulls mark fields not yet seen, so missing ones can be caught after the loop.
    var date: String? = null
    var changes:List<ParamChange>? = null


    loop@while (true) {
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          date = StringAdapter.fromJson(reader, customScalarAdapters) as String

        }
        1 ->{
          val itemAdapter = ParamChangeAdapter.obj()
          // Elements are read until hasNext is false; [] gives an empty list, which is non-null
          // and so passes the required check.
          reader.beginArray()
          val items = ArrayList<ParamChange>()
          while (reader.hasNext()) {
            items.add(itemAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          changes = items

        }
        
        else -> break@loop
      }
    }

    // Both fields are required; date is checked first, so it is the one reported when both are
    // absent.
    return RatingsEntry(
              date = date ?: throw missingField(reader, "date"),
              
              
              changes = changes ?: throw missingField(reader, "changes"),
              )
  }
}
