package app.graphql.type

/**
 * GraphQL enum DefaultType: What a default event missed (defaults.type).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class DefaultType(
  public val rawValue: String,
) {
  coupon("coupon"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<DefaultType> = listOf(coupon)

    /** The known values and UNKNOWN__. */
    public val allValues: List<DefaultType> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): DefaultType = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
