package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.ExtendedRatings
import app.bonds.Outlook
import app.bonds.RatingAgency
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * Maps ExtendedRatings to and from a JSON object of fourteen optional fields. These are a national
 * rating and scale, followed by a rating, date and outlook for each of acra, raex, nra and ncr.
 */
object RatingDetailsAdapter : ResponseAdapter<ExtendedRatings> {
  /**
   * selectName returns a position in this list, and read() dispatches on that position. Reordering
   * or inserting a name here must be mirrored in the when branches.
   */
  val FIELD_NAMES = ArrayUtils.asList("nationalRating",
      "nationalRatingScale",
      "acraRating",
      "acraRatingDate",
      "acraOutlook",
      "raexRating",
      "raexRatingDate",
      "raexOutlook",
      "nraRating",
      "nraRatingDate",
      "nraOutlook",
      "ncrRating",
      "ncrRatingDate",
      "ncrOutlook")

  /**
   * Writes only name/value pairs and opens no object itself, so the caller must already be inside
   * one. Every field is written, null ones included.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: ExtendedRatings) {
    writer.name("nationalRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nationalRating)
    writer.name("nationalRatingScale")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nationalRatingScale)
    writer.name("acraRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.acraRating)
    writer.name("acraRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.acraRatingDate)
    writer.name("acraOutlook")
    Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).write(writer, customScalarAdapters, value.acraOutlook)
    writer.name("raexRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.raexRating)
    writer.name("raexRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.raexRatingDate)
    writer.name("raexOutlook")
    Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).write(writer, customScalarAdapters, value.raexOutlook)
    writer.name("nraRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nraRating)
    writer.name("nraRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nraRatingDate)
    writer.name("nraOutlook")
    Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).write(writer, customScalarAdapters, value.nraOutlook)
    writer.name("ncrRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ncrRating)
    writer.name("ncrRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ncrRatingDate)
    writer.name("ncrOutlook")
    Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).write(writer, customScalarAdapters, value.ncrOutlook)
  }

  /**
   * Fields may arrive in any order and any of them may be absent, in which case it stays null. A
   * repeated name overwrites the earlier value.
   */
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): ExtendedRatings {
    var nationalRating: String? = null
    var nationalRatingScale: String? = null
    var acraRating: String? = null
    var acraRatingDate: String? = null
    var acraOutlook: Outlook? = null
    var raexRating: String? = null
    var raexRatingDate: String? = null
    var raexOutlook: Outlook? = null
    var nraRating: String? = null
    var nraRatingDate: String? = null
    var nraOutlook: Outlook? = null
    var ncrRating: String? = null
    var ncrRatingDate: String? = null
    var ncrOutlook: Outlook? = null
    while (true) {
      // For example, index 4 is acraOutlook and index 7 is raexOutlook. Any result outside 0..13
      // ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> nationalRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> nationalRatingScale = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> acraRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> acraRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        4 -> acraOutlook = Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).read(reader, customScalarAdapters)
        5 -> raexRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        6 -> raexRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        7 -> raexOutlook = Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).read(reader, customScalarAdapters)
        8 -> nraRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        9 -> nraRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        10 -> nraOutlook = Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).read(reader, customScalarAdapters)
        11 -> ncrRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        12 -> ncrRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        13 -> ncrOutlook = Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are positional, so this order has to follow the ExtendedRatings constructor.
    return ExtendedRatings(
        nationalRating,
        nationalRatingScale,
        acraRating,
        acraRatingDate,
        acraOutlook,
        raexRating,
        raexRatingDate,
        raexOutlook,
        nraRating,
        nraRatingDate,
        nraOutlook,
        ncrRating,
        ncrRatingDate,
        ncrOutlook
    )
  }
}
