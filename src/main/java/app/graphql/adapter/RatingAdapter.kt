package app.graphql.adapter

import app.bonds.GuarantorsCompositeRatings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads GuarantorsCompositeRatings from three optional strings. A missing key leaves its field
 * null, and an empty object gives all three null without error.
 */
internal object RatingAdapter : Adapter<GuarantorsCompositeRatings> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuarantorsCompositeRatings {
    var rating: String? = null
    var nationalRating: String? = null
    var nationalRatingScale: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rating = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> nationalRating = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        2 -> nationalRatingScale = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> return GuarantorsCompositeRatings(
            rating = rating, nationalRating = nationalRating, nationalRatingScale = nationalRatingScale
        )
      }
    }
  }

  /**
   * All three keys are written in RESPONSE_NAMES order, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuarantorsCompositeRatings) {
    writer.name("rating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("nationalRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRating)
    writer.name("nationalRatingScale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRatingScale)
  }

  /**
   * read's branches 0 to 2 depend on this order, so reordering these names swaps values between
   * fields.
   */
  val RESPONSE_NAMES = listOf(
      "rating",
      "nationalRating",
      "nationalRatingScale",
  )
}
