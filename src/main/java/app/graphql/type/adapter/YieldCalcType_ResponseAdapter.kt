/*
 * Maps YieldCalcType to and from its raw JSON string.
 */
package app.graphql.type.adapter

import app.graphql.type.YieldCalcType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes YieldCalcType as its raw string. */
public object YieldCalcType_ResponseAdapter : Adapter<YieldCalcType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YieldCalcType {
    // The value must be a JSON string; a JSON null fails at the !! check.
    val rawValue = reader.nextString()!!
    // Only maturity, put and call match; any other string becomes UNKNOWN__.
    return YieldCalcType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: YieldCalcType) {
    // UNKNOWN__ is written as "UNKNOWN__", not as the string that was read.
    writer.value(value.rawValue)
  }
}
