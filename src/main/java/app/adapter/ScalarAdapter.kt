package app.adapter

import json.JsonReader
import json.JsonWriter
import readers.JsonValues
import writers.DateMath

/**
 * 标量适配器。
 *
 * 用同一个类根据 kind 值处理不同的基础类型。
 *
 * @property kind 类型种类标识。
 */
class ScalarAdapter(private val kind: Int) : ResponseAdapter<Any>, ContextKey {
    /**
     * 把标量值写入 JSON 输出。
     *
     * @param writer JSON 写入器。
     * @param customScalarAdapters 自定义标量适配器集合。
     * @param value 当前要处理的值。
     */
    override fun write(
        writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: Any
    ) {
        // kind selects the type: 0 any value, 1 Boolean, 2 Double, 3 Int, any other value String.
        // A value of another type fails its cast.
        when (kind) {
            0 -> DateMath.writeAny(writer, value)
            1 -> writer.value(value as Boolean)
            2 -> writer.value((value as Number).toDouble())
            // toInt truncates, so 2.9 is written as 2.
            3 -> writer.value((value as Number).toInt())
            else -> writer.value(value as String)
        }
    }

    /**
     * 从 JSON 输入读取标量值。
     *
     * @param reader JSON 读取器。
     * @param customScalarAdapters 自定义标量适配器集合。
     * @return 返回读取到的标量值。
     */
    override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): Any = when (kind) {
        // The !! turns a null result into an exception instead of returning null.
        0 -> JsonValues.readAny(reader)!!
        1 -> reader.nextBoolean()
        2 -> reader.nextDouble()
        3 -> reader.nextInt()
        else -> reader.nextString()!!
    }
}
