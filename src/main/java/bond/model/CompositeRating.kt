/*
 * Holds a rating string with an optional CreditRating2 and orders instances by the latter, with a
 * missing one counted as NR_RATING.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable(with = CompositeRatingSerializer::class)
data class CompositeRating(
  val value: String,
  val unified: CreditRating2?
) : Comparable<CompositeRating> {

  override fun compareTo(other: CompositeRating): Int {
    return (unified ?: CreditRating2.NR_RATING).compareTo(other.unified ?: CreditRating2.NR_RATING)
  }
}
