/*
 * Maps ParamChange to and from a JSON object with two required fields: parameter, an enum carried
 * as its raw string, and value, a string. Both must appear before the object ends or fromJson
 * throws.
 */
package app.graphql.adapter

import app.bonds.ParamChange
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.graphql.type.ChangeParameter

/**
 * ParamChange 业务对象的 JSON 适配器。
 */
object ParamChangeAdapter : Adapter<ParamChange> {
  /**
   * ParamChange 业务对象的字段名。
   */
  private val COMPLETE_NAMES = listOf("parameter", "value")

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
    value: ParamChange,
  ) {
    
    writer.name("parameter")
    // The enum is written as its rawValue string, the same form fromJson matches against.
    writer.value(value.parameter.rawValue)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParamChange {
    var parameter: ChangeParameter? = null
    var value: String? = null

    loop@while (true) {
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
         // parameter must be a string here; a JSON null fails the !! check with an exception.
         val rawValue = reader.nextString()!!
          // 未知的取值映射为 UNKNOWN__
          parameter = ChangeParameter.entries.find { it.rawValue == rawValue } ?: ChangeParameter.UNKNOWN__

        }
        1 ->{
          value = StringAdapter.fromJson(reader, customScalarAdapters) as String

        }
        
        else -> break@loop
      }
    }

    // Either field missing throws via missingField, e.g. {"value":"x"} fails on parameter; the
    // checks run in argument order, so parameter is reported first when both are absent.
    return ParamChange(
              parameter = parameter ?: throw missingField(reader, "parameter"),
              
              
              value = value ?: throw missingField(reader, "value"),
              )
  }
}
