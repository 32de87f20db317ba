/*
 * Maps DailyPrice to and from a JSON object with a required string date and nullable doubles
 * yieldEffective and price. toJson writes all three names in a fixed order; fromJson accepts them
 * in any order and checks date only after the object is read.
 */
package app.graphql.adapter

import app.bonds.DailyPrice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * DailyPrice 业务对象的 JSON 适配器。
 */
object DailyPriceAdapter : Adapter<DailyPrice> {
  /**
   * DailyPrice 业务对象的字段名。
   */
  private val COMPLETE_NAMES = listOf("date", "yieldEffective", "price")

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
    value: DailyPrice,
  ) {
    
    // Every field is written even when null, so an absent price is written as "price": null rather
    // than left out.
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("yieldEffective")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.yieldEffective)
    writer.name("price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyPrice {
    // Nulls mark fields not yet seen; a name repeated in the input overwrites the earlier value.
    var date: String? = null
    var yieldEffective:Double? = null
    var price:Double? = null
    loop@while (true) {
      // The returned index is the name's position in COMPLETE_NAMES, so the branch numbers must
      // follow that list's order; any other result ends the loop.
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          date = StringAdapter.fromJson(reader, customScalarAdapters) as String
          
        }
        1 ->{
          yieldEffective = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
          
        }
        2 ->{
          price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
          
        }
        
        else -> break@loop
      }
    }

    // Only date is required: if it never matched, the exception from missingField is thrown here,
    // while absent doubles stay null.
    return DailyPrice(
              date = date ?: throw missingField(reader, "date"),
              
              
              yieldEffective = yieldEffective,
              price = price,)
  }
}
