/*
 * Maps SummaryBonds to and from a JSON object with a single required object field, bonds, whose
 * contents are handled by CounterDataAdapter.
 */
package app.graphql.adapter

import app.bonds.BondsCounter
import app.bonds.SummaryBonds
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * bonds 数据适配器

 */
object SummaryBondsAdapter : Adapter<SummaryBonds> {
  /**
   * bonds 字段字段名。
   */
  private val COMPLETE_NAMES = listOf("bonds")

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
    value: SummaryBonds,
  ) {
    
    writer.name("bonds")
    // obj() is used without a nullable wrapper, so bonds is written as an object, not as JSON
    // null.
    CounterDataAdapter.obj().toJson(writer, customScalarAdapters, value.bonds)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryBonds {
    // Null until the bonds name is matched; any other selectName result ends the loop with the
    // field unset.
    var bonds: BondsCounter? = null
    loop@while (true) {
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          bonds = CounterDataAdapter.obj().fromJson(reader, customScalarAdapters)
        
        }
        
        else -> break@loop
      }
    }

    // bonds is required: if the name never matched, the exception from missingField is thrown,
    // e.g. an empty object {} fails here.
    return SummaryBonds(
              bonds = bonds ?: throw missingField(reader, "bonds"),
              
              )
  }
}
