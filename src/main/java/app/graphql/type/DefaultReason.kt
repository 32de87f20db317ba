package app.graphql.type

/**
 * GraphQL enum DefaultReason: Why a default event happened (defaults.reason).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class DefaultReason(
  public val rawValue: String,
) {
  payment_delay("payment_delay"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<DefaultReason> = listOf(payment_delay)

    /** The known values and UNKNOWN__. */
    public val allValues: List<DefaultReason> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): DefaultReason = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
