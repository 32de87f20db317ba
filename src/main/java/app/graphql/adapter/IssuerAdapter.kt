/*
 * Maps an IssuerInfo to and from the keys of a JSON object, and none of its twelve fields is
 * required. toJson writes each key and value in fieldNames order. fromJson matches incoming keys
 * against fieldNames by position, keeps the last value seen for each, and stops when an index
 * falls outside the list. The nested ratings value is handed to RatingDetailsAdapter, wrapped so
 * that it is read and written as its own JSON object or as null. As in the other adapters here,
 * the caller begins and ends the enclosing object.
 */
package app.graphql.adapter

import app.bonds.ExtendedRatings
import app.bonds.IssuerInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IssuerAdapter : Adapter<IssuerInfo> {
    /**
     * The index order here drives the when in fromJson: 0 is "seltarenId" and 11 is "ratings".
     */
    val fieldNames = listOf("seltarenId",
        "issuer",
        "issuerRu",
        "fullName",
        "fullNameRu",
        "inn",
        "lei",
        "websiteLink",
        "type",
        "country",
        "sector",
        "ratings",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssuerInfo) {
        writer.name("seltarenId")
        // The key "seltarenId" is filled from the property quillfinId. fromJson stores it in a
        // local named seltarenId and passes it first to IssuerInfo, so both names carry the same
        // value.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quillfinId)
        writer.name("issuer")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issuer)
        writer.name("issuerRu")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issuerRu)
        writer.name("fullName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
        writer.name("fullNameRu")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameRu)
        writer.name("inn")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.inn)
        writer.name("lei")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lei)
        writer.name("websiteLink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.websiteLink)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("country")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("sector")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sector)
        writer.name("ratings")
        // obj() surrounds the nested adapter's fields with beginObject and endObject. nullable()
        // writes JSON null when ratings is null instead of calling into the nested adapter.
        RatingDetailsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.ratings)
    }

    /**
     * No key is required, so nothing calls missingField: an empty object yields an IssuerInfo
     * whose twelve fields are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssuerInfo {
        var seltarenId: Int? = null
        var issuer: String? = null
        var issuerRu: String? = null
        var fullName: String? = null
        var fullNameRu: String? = null
        var inn: String? = null
        var lei: String? = null
        var websiteLink: String? = null
        var type: String? = null
        var country: String? = null
        var sector: String? = null
        var ratings: ExtendedRatings? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> seltarenId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> issuer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> issuerRu = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> fullNameRu = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> inn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> lei = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> websiteLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> sector = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> ratings = RatingDetailsAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are positional, so their order must follow IssuerInfo's constructor.
        // Swapping two String locals here would still compile and would silently exchange their
        // values.
        return IssuerInfo(
            seltarenId,
            issuer,
            issuerRu,
            fullName,
            fullNameRu,
            inn,
            lei,
            websiteLink,
            type,
            country,
            sector,
            ratings)
    }
}
