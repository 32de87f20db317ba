package app.graphql.type

/**
 * GraphQL enum YieldCalcType: The horizon a yield entry is calculated to (yields.yieldType).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class YieldCalcType(
  public val rawValue: String,
) {
  maturity("maturity"),
  put("put"),
  call("call"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<YieldCalcType> = listOf(maturity, put, call)

    /** The known values and UNKNOWN__. */
    public val allValues: List<YieldCalcType> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): YieldCalcType = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
