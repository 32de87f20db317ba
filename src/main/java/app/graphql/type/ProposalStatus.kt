package app.graphql.type

/**
 * GraphQL enum ProposalStatus: An offer's state (schedule.proposals.status).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class ProposalStatus(
  public val rawValue: String,
) {
  scheduled("scheduled"),
  executed("executed"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<ProposalStatus> = listOf(scheduled, executed)

    /** The known values and UNKNOWN__. */
    public val allValues: List<ProposalStatus> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): ProposalStatus = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
