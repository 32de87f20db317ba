/*
 * Converts a listing's details between JSON and ListingDetails by handing each of three optional
 * fields to its own adapter: the daily bond to BondAdapter, the schedule to ScheduleAdapter and
 * the organizers to OrganizerAdapter. fromJson fills nullable locals by key index and never calls
 * missingField. An object with none of the keys therefore still parses, with every field null.
 */
package app.bond

import app.bond.daily.ListingDetails
import app.bond.daily.DailyBond
import app.bond.daily.Schedule
import app.bond.daily.Organizer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListingDetailsAdapter : Adapter<ListingDetails> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListingDetails {
    var _daily: DailyBond? = null
    var _schedule: Schedule? = null
    var _organizers: List<Organizer>? = null
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _daily = BondAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _schedule = ScheduleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The chain reads a nullable array whose elements are objects. A JSON null gives null and
        // [] gives an empty list.
        2 -> _organizers = OrganizerAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ListingDetails(
      daily = _daily,
      schedule = _schedule,
      organizers = _organizers
    )
  }

  /**
   * Keys are written in the same order as RESPONSE_NAMES, and every key is written even when its
   * value is null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ListingDetails
  ) {
    writer.name("daily")
    BondAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.daily)
    writer.name("schedule")
    ScheduleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
    writer.name("organizers")
    OrganizerAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.organizers)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "daily",
    "schedule",
    "organizers",
  )
}
