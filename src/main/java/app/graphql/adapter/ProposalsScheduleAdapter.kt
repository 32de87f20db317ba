/*
 * Writes proposals and then schedule as JSON arrays, and reads them back in either order. Each
 * element is delegated to an obj()-wrapped adapter. fromJson fills two locals and hands both to
 * BondSchedule once selectName yields no further index from FIELD_NAMES.
 */
package app.graphql.adapter

import app.bonds.Proposal
import app.bonds.BondSchedule
import app.bonds.ScheduleEntry
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Maps BondSchedule: two required arrays, proposals with PricePointAdapter2 elements and schedule
 * with CouponAdapter elements.
 */
object ProposalsScheduleAdapter : Adapter<BondSchedule> {
  /**
   * Index 0 selects the proposals branch and index 1 the schedule branch in fromJson.
   */
  val FIELD_NAMES = listOf("proposals", "schedule")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BondSchedule) {
    writer.name("proposals")
    // The wrapped adapter is made once per call and reused for each element. An empty list still
    // writes an empty array.
    val proposalAdapter = PricePointAdapter2.obj()
    writer.beginArray()
    for (proposal in value.proposals) {
      proposalAdapter.toJson(writer, customScalarAdapters, proposal)
    }
    writer.endArray()
    writer.name("schedule")
    // CouponAdapter writes only names and values, so obj() is what puts each ScheduleEntry inside
    // its own object.
    val couponAdapter = CouponAdapter.obj()
    writer.beginArray()
    for (entry in value.schedule) {
      couponAdapter.toJson(writer, customScalarAdapters, entry)
    }
    writer.endArray()
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BondSchedule {
    var proposals: List<Proposal>? = null
    var schedule: List<ScheduleEntry>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Each branch builds a fresh list, so a repeated key replaces the earlier array, and an
        // empty array counts as present.
        0 -> {
          val proposalAdapter = PricePointAdapter2.obj()
          reader.beginArray()
          val list = ArrayList<Proposal>()
          while (reader.hasNext()) {
            list.add(proposalAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          proposals = list
        }
        1 -> {
          val couponAdapter = CouponAdapter.obj()
          reader.beginArray()
          val list = ArrayList<ScheduleEntry>()
          while (reader.hasNext()) {
            list.add(couponAdapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
          schedule = list
        }
        else -> break
      }
    }
    // missingField is reached only for a key that never appeared.
    return BondSchedule(
        proposals ?: missingField(reader, "proposals"),
        schedule ?: missingField(reader, "schedule")
    )
  }
}
