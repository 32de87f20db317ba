package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.CompositeRatings
import app.bonds.Outlook
import app.bonds.RatingAgency
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * Maps CompositeRatings to and from JSON with seventeen optional fields. Unlike ExtendedRatings,
 * acra, raex, nra and ncr carry a date but no outlook, while ftc, mdy and sp carry an outlook but
 * no date.
 */
object CompositeRatingAdapter : ResponseAdapter<CompositeRatings> {
  /**
   * Positions in this list are the indices read() switches on: compositeRating is 0, ftcRating is
   * 9 and ncrRatingDate is 16. Adding or moving a name shifts every later branch.
   */
  val FIELD_NAMES = ArrayUtils.asList("compositeRating",
      "nationalRating",
      "nationalRatingScale",
      "acraRating",
      "acraRatingDate",
      "raexRating",
      "raexRatingDate",
      "nraRating",
      "nraRatingDate",
      "ftcRating",
      "ftcOutlook",
      "mdyRating",
      "mdyOutlook",
      "spRating",
      "spOutlook",
      "ncrRating",
      "ncrRatingDate")

  /**
   * Emits fields only, in FIELD_NAMES order, with no beginObject or endObject; the enclosing
   * object belongs to the caller. Null values are written, not skipped.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: CompositeRatings) {
    writer.name("compositeRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.compositeRating)
    writer.name("nationalRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nationalRating)
    writer.name("nationalRatingScale")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nationalRatingScale)
    writer.name("acraRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.acraRating)
    writer.name("acraRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.acraRatingDate)
    writer.name("raexRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.raexRating)
    writer.name("raexRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.raexRatingDate)
    writer.name("nraRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nraRating)
    writer.name("nraRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nraRatingDate)
    writer.name("ftcRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ftcRating)
    writer.name("ftcOutlook")
    // Outlooks go through the same nullable RatingAgency.OUTLOOK_ADAPTER that read() uses, so both
    // directions share one encoding.
    Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).write(writer, customScalarAdapters, value.ftcOutlook)
    writer.name("mdyRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.mdyRating)
    writer.name("mdyOutlook")
    Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).write(writer, customScalarAdapters, value.mdyOutlook)
    writer.name("spRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.spRating)
    writer.name("spOutlook")
    Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).write(writer, customScalarAdapters, value.spOutlook)
    writer.name("ncrRating")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ncrRating)
    writer.name("ncrRatingDate")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ncrRatingDate)
  }

  /**
   * No field is required: a missing key leaves its variable null and the object is still built.
   * Keys may come in any order, and a duplicate key keeps the last value.
   */
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): CompositeRatings {
    var compositeRating: String? = null
    var nationalRating: String? = null
    var nationalRatingScale: String? = null
    var acraRating: String? = null
    var acraRatingDate: String? = null
    var raexRating: String? = null
    var raexRatingDate: String? = null
    var nraRating: String? = null
    var nraRatingDate: String? = null
    var ftcRating: String? = null
    var ftcOutlook: Outlook? = null
    var mdyRating: String? = null
    var mdyOutlook: Outlook? = null
    var spRating: String? = null
    var spOutlook: Outlook? = null
    var ncrRating: String? = null
    var ncrRatingDate: String? = null
    while (true) {
      // Any index outside 0..16 leaves the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> compositeRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> nationalRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> nationalRatingScale = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> acraRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        4 -> acraRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        5 -> raexRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        6 -> raexRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        7 -> nraRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        8 -> nraRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        9 -> ftcRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        10 -> ftcOutlook = Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).read(reader, customScalarAdapters)
        11 -> mdyRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        12 -> mdyOutlook = Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).read(reader, customScalarAdapters)
        13 -> spRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        14 -> spOutlook = Adapters.nullable(RatingAgency.OUTLOOK_ADAPTER).read(reader, customScalarAdapters)
        15 -> ncrRating = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        16 -> ncrRatingDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are positional, so this order must match the CompositeRatings constructor.
    return CompositeRatings(
        compositeRating,
        nationalRating,
        nationalRatingScale,
        acraRating,
        acraRatingDate,
        raexRating,
        raexRatingDate,
        nraRating,
        nraRatingDate,
        ftcRating,
        ftcOutlook,
        mdyRating,
        mdyOutlook,
        spRating,
        spOutlook,
        ncrRating,
        ncrRatingDate
    )
  }
}
