package app.graphql.type

/**
 * GraphQL enum UsedOfferType: The offer a daily yield was calculated to (daily.usedOfferType).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class UsedOfferType(
  public val rawValue: String,
) {
  put("put"),
  call("call"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<UsedOfferType> = listOf(put, call)

    /** The known values and UNKNOWN__. */
    public val allValues: List<UsedOfferType> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): UsedOfferType = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
