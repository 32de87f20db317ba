package app.graphql.type

/**
 * GraphQL enum ProposalType: An offer's kind (schedule.proposals.type).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class ProposalType(
  public val rawValue: String,
) {
  put("put"),
  call("call"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<ProposalType> = listOf(put, call)

    /** The known values and UNKNOWN__. */
    public val allValues: List<ProposalType> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): ProposalType = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
