package app.graphql.type

/**
 * GraphQL enum ChangeParameter: The rating field a ratings-history change sets (ratingsHistory.changes.parameter).
 * Values the server does not list here read as UNKNOWN__.
 */
public enum class ChangeParameter(
  public val rawValue: String,
) {
  acraRating("acraRating"),
  acraOutlook("acraOutlook"),
  raexRating("raexRating"),
  raexOutlook("raexOutlook"),
  nraRating("nraRating"),
  nraOutlook("nraOutlook"),
  ncrRating("ncrRating"),
  ncrOutlook("ncrOutlook"),
  ftcRating("ftcRating"),
  ftcOutlook("ftcOutlook"),
  mdyRating("mdyRating"),
  mdyOutlook("mdyOutlook"),
  spRating("spRating"),
  spOutlook("spOutlook"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /** Every value the schema lists, without UNKNOWN__. */
    public val knownValues: List<ChangeParameter> = listOf(acraRating, acraOutlook, raexRating, raexOutlook, nraRating, nraOutlook, ncrRating, ncrOutlook, ftcRating, ftcOutlook, mdyRating, mdyOutlook, spRating, spOutlook)

    /** The known values and UNKNOWN__. */
    public val allValues: List<ChangeParameter> = knownValues + UNKNOWN__

    /** The value whose rawValue matches, else UNKNOWN__. */
    public fun safeValueOf(rawValue: String): ChangeParameter = knownValues.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
