/*
 * Turns a rating string into a CreditRating2, mapping "Withdrawn" to NR_RATING, and returns null
 * unless the result is among ORDERED_RATINGS.
 */
package bond.model

import kotlinx.serialization.KSerializer

object UnifiedRatingFactory {
  fun fromValue(value: String): CreditRating2? {
    val r = CreditRating2(value).let {
      if (value == "Withdrawn") CreditRating2.NR_RATING else it
    }
    return if (CreditRating2.ORDERED_RATINGS.contains(r)) {
      r
    } else {
      null
    }
  }

  fun serializer(): KSerializer<CreditRating2> = UnifiedRatingEntitySerializer
}
