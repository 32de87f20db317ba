package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.GuarantorsCompositeRatings
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads GuarantorsCompositeRatings from three optional strings. A missing key leaves its field
 * null, and an empty object gives all three null without error.
 */
internal object RatingAdapter : ResponseAdapter<GuarantorsCompositeRatings> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): GuarantorsCompositeRatings {
    var rating: String? = null
    var nationalRating: String? = null
    var nationalRatingScale: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        1 -> nationalRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        2 -> nationalRatingScale = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        else -> return GuarantorsCompositeRatings(
            rating = rating, nationalRating = nationalRating, nationalRatingScale = nationalRatingScale
        )
      }
    }
  }

  /**
   * All three keys are written in RESPONSE_NAMES order, even when their values are null.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: GuarantorsCompositeRatings) {
    writer.name("rating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.rating)
    writer.name("nationalRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nationalRating)
    writer.name("nationalRatingScale")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nationalRatingScale)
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
