package app.bonds

import app.graphql.adapter.TimeSeriesQueryAdapter

/**
 * Data class, so equal isin and dates give equal queries.
 */
data class TimeSeriesQuery(
    val isin: String,
    val dates: List<String>
) : p2.p_2 {
  override fun g(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun f(): String = OPERATION_ID

  override fun d(): a0.b_2 = p2.c_2.b(TimeSeriesQueryAdapter.instance)

  /**
   * Names written here must match $isin and $dates in OPERATION_DOCUMENT.
   */
  override fun c(writer: t2.f, customScalarAdapters: p2.f) {
    writer.N("isin")
    p2.c_2.a.n(writer, customScalarAdapters, isin)
    writer.N("dates")
    writer.g()
    // Dates go out in list order; an empty list still writes g() and e().
    dates.forEach { p2.c_2.a.n(writer, customScalarAdapters, it) }
    writer.e()
  }

  override fun toString(): String = "GetTimeSeriesQuery(isin=$isin, dates=$dates)"

  companion object {
    const val OPERATION_ID: String =
        "82cdd1db625f836598cffc160c162684d875f3af4f2353a5741089055cfae27e"

    const val OPERATION_DOCUMENT: String =
        "query GetTimeSeries(\$isin: String!, \$dates: [String!]!) { timeseries(isin: \$isin, dates: \$dates) { daily { date yieldEffective price } } }"

    const val OPERATION_NAME: String = "GetTimeSeries"
  }
}
