/*
 * Parses and writes a Listings wrapper that holds one optional key, listings. Its value is an
 * array of listing detail objects, each handled by ListingDetailsAdapter.
 */
package app.bond

import app.bond.daily.Listings
import app.bond.daily.ListingDetails
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListingsAdapter : Adapter<Listings> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Listings {
    var _listings: List<ListingDetails>? = null
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _listings = ListingDetailsAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An absent key and a null value both end as Listings(null), so callers cannot tell the two
    // apart.
    return Listings(_listings)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Listings
  ) {
    // The key is still written, with a JSON null, when value.listings is null.
    writer.name("listings")
    ListingDetailsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.listings)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "listings",
  )
}
