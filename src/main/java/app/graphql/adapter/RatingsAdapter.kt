/*
 * Converts AgencyRatings to and from a flat JSON object of thirteen optional keys: one national
 * rating, then a rating, rating date and outlook for each of four agencies. toJson writes every
 * key in fieldNames order and writes null where a value is absent. fromJson matches keys by index
 * until one falls outside the list. Outlooks are the only values that are not strings. No key is
 * required, so an empty object yields AgencyRatings with every field null.
 */
package app.graphql.adapter

import app.bonds.AgencyRatings
import app.graphql.type.Outlook
import app.graphql.type.adapter.Outlook_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object RatingsAdapter : Adapter<AgencyRatings> {
    /**
     * Index 0 is nationalRating, and each agency then takes a block of three in the order rating,
     * date, outlook. Agency k, counting from 0, therefore sits at 1+3k..3+3k: ncr, with k = 3, is
     * 10, 11 and 12, and every outlook index is a multiple of 3.
     */
    val fieldNames = listOf("nationalRating",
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
     * Writes the thirteen pairs without opening or closing the object, so the caller must already
     * have begun one, as with the other adapters here. A null rating or date goes out as JSON null
     * through NullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgencyRatings) {
        writer.name("nationalRating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalRating)
        writer.name("acraRating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRating)
        writer.name("acraRatingDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.acraRatingDate)
        writer.name("acraOutlook")
        // Outlooks go through Outlook_ResponseAdapter wrapped in nullable(). Rating dates stay plain
        // strings and are not parsed here.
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
     * Keys may come in any order, and a repeated key keeps its last value. Since no key is
     * required, no missingField check follows the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgencyRatings {
        var nationalRating: String? = null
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
            when (reader.selectName(fieldNames)) {
                0 -> nationalRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> acraRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> acraRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Outlook branches decode through the same nullable() wrapper used in toJson, so a
                // JSON null gives a null outlook.
                3 -> acraOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> raexRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> raexRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> raexOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> nraRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> nraRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> nraOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                10 -> ncrRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> ncrRatingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> ncrOutlook = Outlook_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments bind each local to its property by name, so this call does not depend on
        // the order of AgencyRatings' parameters.
        return AgencyRatings(
            nationalRating = nationalRating,
            acraRating = acraRating,
            acraRatingDate = acraRatingDate,
            acraOutlook = acraOutlook,
            raexRating = raexRating,
            raexRatingDate = raexRatingDate,
            raexOutlook = raexOutlook,
            nraRating = nraRating,
            nraRatingDate = nraRatingDate,
            nraOutlook = nraOutlook,
            ncrRating = ncrRating,
            ncrRatingDate = ncrRatingDate,
            ncrOutlook = ncrOutlook)
    }
}
