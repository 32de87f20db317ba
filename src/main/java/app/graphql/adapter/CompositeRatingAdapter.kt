/*
 * Converts CompositeRatings to and from a flat JSON object of seventeen optional fields: a
 * composite rating, a national rating and scale, rating strings and dates under several agency
 * keys, and three Outlook values. toJson writes every key in one fixed order, while fromJson
 * accepts keys in any order by mapping each name to its position in FIELD_NAMES and storing the
 * value in the matching local. Every field is nullable, so an absent key leaves its value null and
 * no missingField check is needed. Neither method begins or ends the JSON object, so both must run
 * inside one, such as the one the obj() wrapper used elsewhere in these adapters provides.
 */
package app.graphql.adapter

import app.bonds.CompositeRatings
import app.graphql.type.Outlook
import app.graphql.type.adapter.Outlook_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CompositeRatingAdapter : Adapter<CompositeRatings> {
  /**
   * Each name's position is its branch number in fromJson's when: compositeRating is 0, ftcOutlook
   * is 10 and ncrRatingDate is 16. Inserting or reordering a name here without renumbering the
   * branches sends values into the wrong local, so the list and the branches must change together.
   */
  val FIELD_NAMES = listOf("compositeRating",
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
   * All seventeen keys are written every time, in list order. A null property still produces its
   * key with a JSON null, because every value goes through a nullable adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeRatings) {
    writer.name("compositeRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.compositeRating)
    writer.name("nationalRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRating)
    writer.name("nationalRatingScale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRatingScale)
    writer.name("acraRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRating)
    writer.name("acraRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRatingDate)
    writer.name("raexRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.raexRating)
    writer.name("raexRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.raexRatingDate)
    writer.name("nraRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nraRating)
    writer.name("nraRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nraRatingDate)
    writer.name("ftcRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ftcRating)
    writer.name("ftcOutlook")
    // Outlooks go through the same nullable Outlook_ResponseAdapter that read() uses, so both
    // directions share one encoding.
    Outlook_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ftcOutlook)
    writer.name("mdyRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mdyRating)
    writer.name("mdyOutlook")
    Outlook_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mdyOutlook)
    writer.name("spRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.spRating)
    writer.name("spOutlook")
    Outlook_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.spOutlook)
    writer.name("ncrRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ncrRating)
    writer.name("ncrRatingDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ncrRatingDate)
  }

  /**
   * Every local starts null, so a key absent from the input yields null in the result. If a key
   * occurs twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeRatings {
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
      // Any result outside 0..16 falls to else and ends the loop. For example, keys ftcRating then
      // spOutlook return 9 then 14, so the order of keys in the input does not matter.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> compositeRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nationalRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> nationalRatingScale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> acraRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> acraRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> raexRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> raexRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> nraRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> nraRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> ftcRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null here becomes a null Outlook rather than an error, because the adapter is
        // wrapped with nullable().
        10 -> ftcOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        11 -> mdyRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> mdyOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        13 -> spRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        14 -> spOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        15 -> ncrRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        16 -> ncrRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are positional, so their order must follow the CompositeRatings constructor.
    // Swapping two String locals, such as acraRating and acraRatingDate, would still compile and
    // silently exchange the values.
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
