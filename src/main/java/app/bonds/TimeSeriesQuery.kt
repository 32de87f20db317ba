/*
 * Describes an Apollo GraphQL query asking for the daily date, effective yield and price of one
 * isin over a list of dates, decoded through TimeseriesAdapter into Timeseries. Apollo takes the
 * document, name and id from the companion constants and calls serializeVariables to write the
 * isin and dates variables. As a data class, its equality and hashing come from isin and dates
 * together.
 */
package app.bonds

import app.graphql.adapter.TimeseriesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class TimeSeriesQuery(
    val isin: String,
    val dates: List<String>
) : Query<Timeseries> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Timeseries> = TimeseriesAdapter.obj()

  /**
   * Writes isin and then dates under the variable names declared in OPERATION_DOCUMENT, so isin
   * "X" with dates ["a", "b"] writes isin: "X", dates: ["a", "b"].
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("isin")
    StringAdapter.toJson(writer, customScalarAdapters, isin)
    writer.name("dates")
    writer.beginArray()
    // Dates go out in list order; an empty list still writes beginArray() and endArray().
    dates.forEach { StringAdapter.toJson(writer, customScalarAdapters, it) }
    writer.endArray()
  }

  /**
   * Root field for Apollo's normalized cache; no schema types were generated, so it carries no
   * compiled selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun toString(): String = "GetTimeSeriesQuery(isin=$isin, dates=$dates)"

  companion object {
    const val OPERATION_ID: String =
        "82cdd1db625f836598cffc160c162684d875f3af4f2353a5741089055cfae27e"

    const val OPERATION_DOCUMENT: String =
        "query GetTimeSeries(\$isin: String!, \$dates: [String!]!) { timeseries(isin: \$isin, dates: \$dates) { daily { date yieldEffective price } } }"

    const val OPERATION_NAME: String = "GetTimeSeries"
  }
}
