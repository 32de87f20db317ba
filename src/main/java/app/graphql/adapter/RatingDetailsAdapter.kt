/*
 * Converts ExtendedRatings to and from a flat JSON object of fourteen optional fields: a national
 * rating and scale, then a rating, a date and an Outlook for each of four agency keys. toJson
 * writes every key in FIELD_NAMES order. fromJson reads keys in any order, stores each in the
 * local chosen by its FIELD_NAMES index, and builds ExtendedRatings once the loop ends. No field
 * is required, so absent keys leave nulls. Both methods write or read names and values only,
 * without opening the object, so the caller supplies the braces.
 */
package app.graphql.adapter

import app.bonds.ExtendedRatings
import app.graphql.type.Outlook
import app.graphql.type.adapter.Outlook_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object RatingDetailsAdapter : Adapter<ExtendedRatings> {
  /**
   * Positions run 0 to 13 and double as the when branch numbers in fromJson; acraOutlook is 4 and
   * ncrOutlook is 13. Adding a name means adding its branch with the same index.
   */
  val FIELD_NAMES = listOf("nationalRating",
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
   * All fourteen keys are always written, and each absent value is written as JSON null through a
   * nullable adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtendedRatings) {
    writer.name("nationalRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRating)
    writer.name("nationalRatingScale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRatingScale)
    writer.name("acraRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRating)
    writer.name("acraRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRatingDate)
    writer.name("acraOutlook")
    // Each Outlook is written and read with the same nullable Outlook_ResponseAdapter, so one
    // encoding serves both directions.
    Outlook_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.acraOutlook)
    writer.name("raexRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.raexRating)
    writer.name("raexRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.raexRatingDate)
    writer.name("raexOutlook")
    Outlook_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.raexOutlook)
    writer.name("nraRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nraRating)
    writer.name("nraRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nraRatingDate)
    writer.name("nraOutlook")
    Outlook_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.nraOutlook)
    writer.name("ncrRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ncrRating)
    writer.name("ncrRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ncrRatingDate)
    writer.name("ncrOutlook")
    Outlook_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ncrOutlook)
  }

  /**
   * Locals start null, so keys missing from the input stay null. A repeated key keeps the value
   * read last.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtendedRatings {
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
      // Any selectName result outside 0..13 breaks the loop. Keys raexOutlook then nationalRating
      // give 7 then 0, so input order does not matter.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> nationalRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nationalRatingScale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> acraRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> acraRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> acraOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> raexRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> raexRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> raexOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        8 -> nraRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> nraRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> nraOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        11 -> ncrRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> ncrRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> ncrOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are positional and follow the ExtendedRatings constructor order. Because each
    // agency contributes String, String, Outlook, swapping a rating and its date would still
    // compile.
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
