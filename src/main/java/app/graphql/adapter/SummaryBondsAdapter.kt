package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui3.TextComposables
import app.bonds.BondsCounter
import app.bonds.SummaryBonds
import com.google.android.gms.internal.measurement.w1_2
import json.JsonReader
import json.JsonWriter

/**
 * bonds 数据适配器

 */
object SummaryBondsAdapter : ResponseAdapter<SummaryBonds> {
  /**
   * bonds 字段字段名。
   */
  private val COMPLETE_NAMES = TextComposables.singletonListOf("bonds")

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
    value: SummaryBonds,
  ) {
    
    writer.name("bonds")
    Adapters.list(CounterDataAdapter).write(writer, customScalarAdapters, value.bonds)
    
  }

  /**
   * 从 JSON 输入流中读取业务对象。
   *
   * @param reader JSON 读取器，使用预先编译的字段选择表匹配输入字段。
   * @param customScalarAdapters 自定义标量适配器集合，供嵌套类型使用。
   * @return 新创建的业务对象实例。
   */
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): SummaryBonds {
    var bonds: BondsCounter? = null
    loop@while (true) {
      // selectName returns an index into COMPLETE_NAMES. Any other result ends the loop, because
      // there is no branch that skips unknown names.
      when (reader.selectName(COMPLETE_NAMES)) {
        0 ->{
          bonds = Adapters.list(CounterDataAdapter).read(reader, customScalarAdapters)
        
        }
        
        else -> break@loop
      }
    }

    // bonds is required. If the field never appeared, the read throws instead of building a
    // partial object.
    return SummaryBonds(
              bonds = bonds ?: throw w1_2.e0(reader, "bonds"),
              
              )
  }
}
