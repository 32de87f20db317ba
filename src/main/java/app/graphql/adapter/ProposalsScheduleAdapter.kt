package app.graphql.adapter

import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bond.ui2.ArrayUtils
import app.bonds.BondAuctionProposalEntries
import app.bonds.BondSchedule
import app.bonds.ScheduleEntry
import com.google.android.gms.internal.measurement.w1_2
import net.connection.JsonReader
import net.connection.JsonWriter

/**
 * Maps BondSchedule: two required arrays, proposals with ProposalAdapter elements and schedule
 * with CouponAdapter elements.
 */
object ProposalsScheduleAdapter : ResponseAdapter<BondSchedule> {
  val FIELD_NAMES = ArrayUtils.asList("proposals", "schedule")

  /**
   * Writes proposals before schedule. read() matches by name, so either key order is accepted on
   * input.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: BondSchedule) {
    writer.name("proposals")
    val proposalAdapter = Adapters.obj(ProposalAdapter)
    writer.beginArray()
    for (proposal in value.proposals) {
      proposalAdapter.write(writer, customScalarAdapters, proposal)
    }
    writer.endArray()
    writer.name("schedule")
    val couponAdapter = Adapters.obj(CouponAdapter)
    writer.beginArray()
    for (entry in value.schedule) {
      couponAdapter.write(writer, customScalarAdapters, entry)
    }
    writer.endArray()
  }

  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): BondSchedule {
    var proposals: List<BondAuctionProposalEntries>? = null
    var schedule: List<ScheduleEntry>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          val proposalAdapter = Adapters.obj(ProposalAdapter)
          // Each array is consumed through endArray before the next name is selected. An empty
          // array yields an empty list, which still counts as present.
          reader.beginArray()
          val list = ArrayList<BondAuctionProposalEntries>()
          while (reader.hasNext()) {
            list.add(proposalAdapter.read(reader, customScalarAdapters))
          }
          reader.endArray()
          proposals = list
        }
        1 -> {
          val couponAdapter = Adapters.obj(CouponAdapter)
          reader.beginArray()
          val list = ArrayList<ScheduleEntry>()
          while (reader.hasNext()) {
            list.add(couponAdapter.read(reader, customScalarAdapters))
          }
          reader.endArray()
          schedule = list
        }
        else -> break
      }
    }
    // w1_2.e0 is reached only for a key that never appeared.
    return BondSchedule(
        proposals ?: w1_2.e0(reader, "proposals"),
        schedule ?: w1_2.e0(reader, "schedule")
    )
  }
}
