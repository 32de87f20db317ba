package app.graphql.type

/**
 * GraphQL enum BondStatus: A bond's status (info.status).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class BondStatus(
  public val rawValue: String,
) {
  redemption_default("redemption_default"),
  expected("expected"),
  suspended("suspended"),
  outstanding("outstanding"),
  being_placed("being_placed"),
  redeemed("redeemed"),
  early_redeemed("early_redeemed"),
  cancelled("cancelled"),
  restructured("restructured"),
  exchanged("exchanged"),
  approved_by_issuer("approved_by_issuer"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<BondStatus> = listOf(redemption_default, expected, suspended, outstanding, being_placed, redeemed, early_redeemed, cancelled, restructured, exchanged, approved_by_issuer)

    /** The known values and UNKNOWN__. */
    public val allValues: List<BondStatus> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): BondStatus = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
