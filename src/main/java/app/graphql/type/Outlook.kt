package app.graphql.type

/**
 * GraphQL enum Outlook: A rating agency's outlook on a rating.
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class Outlook(
  public val rawValue: String,
) {
  stable("stable"),
  positive("positive"),
  negative("negative"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<Outlook> = listOf(stable, positive, negative)

    /** The known values and UNKNOWN__. */
    public val allValues: List<Outlook> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): Outlook = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
