/*
 * Converts an organizer between JSON and Organizer, with all three fields optional: issuer and
 * issuer_ru are nullable strings and seltaren_id is a nullable integer. fromJson maps each key
 * index from selectName to its slot and builds Organizer after the loop. toJson writes the keys
 * back in list order.
 */
package app.bond

import app.bond.daily.Organizer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrganizerAdapter : Adapter<Organizer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Organizer {
    var _issuer: String? = null
    var _issuer_ru: String? = null
    var _seltarenId: Int? = null
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _issuer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _issuer_ru = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A missing or null seltaren_id stays null, with no default.
        2 -> _seltarenId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // No field is required, so an empty object parses to Organizer(issuer = null, issuerRu = null,
    // seltarenId = null).
    return Organizer(
      issuer = _issuer,
      issuerRu = _issuer_ru,
      seltarenId = _seltarenId
    )
  }

  /**
   * Keys are written in the order of RESPONSE_NAMES, each one even when its value is null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Organizer
  ) {
    writer.name("issuer")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.issuer)
    writer.name("issuer_ru")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.issuerRu)
    writer.name("seltaren_id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.seltarenId)
  }

  /**
   * These snake_case strings are the JSON keys and differ from the Kotlin property names; for
   * example, issuer_ru fills issuerRu.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "issuer",
    "issuer_ru",
    "seltaren_id",
  )
}
