package app.graphql.type

/**
 * GraphQL enum BondType: The kind of a yield entry (yields.type).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class BondType(
  public val rawValue: String,
) {
  effective("effective"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<BondType> = listOf(effective)

    /** The known values and UNKNOWN__. */
    public val allValues: List<BondType> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): BondType = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
