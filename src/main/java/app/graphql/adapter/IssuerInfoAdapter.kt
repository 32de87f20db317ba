package app.graphql.adapter

import app.bonds.AgencyRatings
import app.bonds.DatedChangesList
import app.bonds.Guarantor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads a guarantor entry. Every field is nullable, so an empty object yields a Guarantor with all
 * fields null, and this adapter never calls missingField.
 */
internal object IssuerInfoAdapter : Adapter<Guarantor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Guarantor {
    var ratings: AgencyRatings? = null
    var ratingsHistory: List<DatedChangesList>? = null
    var fullName: String? = null
    var fullNameRu: String? = null
    var seltarenId: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // ratings and ratingsHistory use RatingsAdapter and DatedChangesListAdapter. These differ
        // from the adapters behind the Bond fields of the same names.
        0 -> ratings = RatingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as AgencyRatings?
        1 -> ratingsHistory = DatedChangesListAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<DatedChangesList>?
        2 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        3 -> fullNameRu = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        4 -> seltarenId = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
        else -> return Guarantor(
            ratings = ratings,
            ratingsHistory = ratingsHistory,
            fullName = fullName,
            fullNameRu = fullNameRu,
            quillfinId = seltarenId
        )
      }
    }
  }

  /**
   * This mirrors read field for field. Each adapter chain must match its read counterpart, or a
   * written Guarantor will not read back.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Guarantor) {
    writer.name("ratings")
    RatingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ratings)
    writer.name("ratingsHistory")
    DatedChangesListAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.ratingsHistory)
    writer.name("fullName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    writer.name("fullNameRu")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameRu)
    writer.name("seltarenId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.quillfinId)
  }

  val RESPONSE_NAMES = listOf(
      "ratings",
      "ratingsHistory",
      "fullName",
      "fullNameRu",
      "seltarenId",
  )
}
