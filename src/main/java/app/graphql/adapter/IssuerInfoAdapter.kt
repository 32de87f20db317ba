package app.graphql.adapter

import androidx.lifecycle.F_2
import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.AgencyRatings
import app.bonds.DatedChanges
import app.bonds.Guarantor
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads a guarantor entry. Every field is nullable, so an empty object yields a Guarantor with all
 * fields null, and this adapter never calls w1_2.e0.
 */
internal object IssuerInfoAdapter : ResponseAdapter<Guarantor> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): Guarantor {
    var ratings: AgencyRatings? = null
    var ratingsHistory: List<DatedChanges?>? = null
    var fullName: String? = null
    var fullNameRu: String? = null
    var seltarenId: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // ratings and ratingsHistory use RatingsAdapter and DatedChangesListAdapter. These differ
        // from the adapters behind the Bond fields of the same names.
        0 -> ratings = Adapters.nullable(Adapters.list(RatingsAdapter)).read(reader, customScalarAdapters) as AgencyRatings?
        1 -> ratingsHistory = Adapters.nullable(F_2(22, Adapters.list(DatedChangesListAdapter))).read(reader, customScalarAdapters) as List<DatedChanges?>?
        2 -> fullName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        3 -> fullNameRu = Adapters.nullableStringAdapter.read(reader, customScalarAdapters) as String?
        4 -> seltarenId = Adapters.nullableIntAdapter.read(reader, customScalarAdapters) as Int?
        else -> return Guarantor(
            ratings = ratings,
            ratingsHistory = ratingsHistory,
            fullName = fullName,
            fullNameRu = fullNameRu,
            seltarenId = seltarenId
        )
      }
    }
  }

  /**
   * This mirrors read field for field. Each adapter chain must match its read counterpart, or a
   * written Guarantor will not read back.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: Guarantor) {
    writer.name("ratings")
    Adapters.nullable(Adapters.list(RatingsAdapter)).write(writer, customScalarAdapters, value.ratings)
    writer.name("ratingsHistory")
    Adapters.nullable(F_2(22, Adapters.list(DatedChangesListAdapter))).write(writer, customScalarAdapters, value.ratingsHistory)
    writer.name("fullName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.fullName)
    writer.name("fullNameRu")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.fullNameRu)
    writer.name("seltarenId")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.seltarenId)
  }

  val RESPONSE_NAMES = listOf(
      "ratings",
      "ratingsHistory",
      "fullName",
      "fullNameRu",
      "seltarenId",
  )
}
