package app.graphql.adapter

import androidx.lifecycle.F_2
import app.adapter.Adapters
import app.adapter.ResponseAdapter
import app.adapter.ScalarAdapters
import app.bonds.Bond
import app.bonds.BondInfo
import app.bonds.BondDaily
import app.bonds.BondDefault
import app.bonds.BondSchedule
import app.bonds.CompositeRatings
import app.bonds.DatedChange
import app.bonds.Guarantor
import app.bonds.GuarantorsCompositeRatings
import app.bonds.IssuerInfo
import app.bonds.Yield
import app.json.JsonReader
import app.json.JsonWriter
import com.google.android.gms.internal.measurement.w1_2

/**
 * Maps a bond JSON object to Bond. Only isin is required; the other ten fields stay null when
 * their key is absent. If a key appears twice, its last value wins.
 */
internal object BondDetailsAdapter : ResponseAdapter<Bond> {
  override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): Bond {
    var isin: String? = null
    var info: BondInfo? = null
    var yields: List<Yield?>? = null
    var daily: BondDaily? = null
    var schedule: BondSchedule? = null
    var ratings: CompositeRatings? = null
    var guarantorsCompositeRatings: GuarantorsCompositeRatings? = null
    var guarantors: List<Guarantor?>? = null
    var issuerInfo: IssuerInfo? = null
    var defaults: List<BondDefault?>? = null
    var ratingsHistory: List<DatedChange?>? = null
    // The loop exits only through the else branch, which builds the Bond from whatever has been
    // read so far.
    while (true) {
      // The branch numbers are positions in RESPONSE_NAMES. Inserting a name there shifts every
      // later branch, so the list and this when must change together.
      when (reader.selectName(RESPONSE_NAMES)) {
        // isin uses the non-null StringAdapter, matching the required check when the Bond is
        // built.
        0 -> isin = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
        1 -> info = Adapters.nullable(Adapters.list(BondDetailsAdapter2)).read(reader, customScalarAdapters) as BondInfo?
        2 -> yields = Adapters.nullable(F_2(22, Adapters.list(YieldAdapter))).read(reader, customScalarAdapters) as List<Yield?>?
        3 -> daily = Adapters.nullable(Adapters.list(PricePointAdapter)).read(reader, customScalarAdapters) as BondDaily?
        4 -> schedule = Adapters.nullable(Adapters.list(ProposalsScheduleAdapter)).read(reader, customScalarAdapters) as BondSchedule?
        5 -> ratings = Adapters.nullable(Adapters.list(CompositeRatingAdapter)).read(reader, customScalarAdapters) as CompositeRatings?
        6 -> guarantorsCompositeRatings = Adapters.nullable(Adapters.list(RatingAdapter)).read(reader, customScalarAdapters) as GuarantorsCompositeRatings?
        7 -> guarantors = Adapters.nullable(F_2(22, Adapters.list(IssuerInfoAdapter))).read(reader, customScalarAdapters) as List<Guarantor?>?
        8 -> issuerInfo = Adapters.nullable(Adapters.list(IssuerAdapter)).read(reader, customScalarAdapters) as IssuerInfo?
        9 -> defaults = Adapters.nullable(F_2(22, Adapters.list(DefaultEventAdapter))).read(reader, customScalarAdapters) as List<BondDefault?>?
        10 -> ratingsHistory = Adapters.nullable(F_2(22, Adapters.list(DatedChangesAdapter))).read(reader, customScalarAdapters) as List<DatedChange?>?
        else -> return Bond(isin ?: w1_2.e0(reader, "isin"), info, yields, daily, schedule, ratings, guarantorsCompositeRatings, guarantors, issuerInfo, defaults, ratingsHistory)
      }
    }
  }

  /**
   * This writes only name/value pairs and never opens or closes an object, so the caller must
   * already have one open. Each field goes through the same adapter chain as in read, so a written
   * Bond reads back field for field.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: ScalarAdapters, value: Bond) {
    writer.name("isin")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.isin)
    writer.name("info")
    Adapters.nullable(Adapters.list(BondDetailsAdapter2)).write(writer, customScalarAdapters, value.info)
    writer.name("yields")
    Adapters.nullable(F_2(22, Adapters.list(YieldAdapter))).write(writer, customScalarAdapters, value.yields)
    writer.name("daily")
    Adapters.nullable(Adapters.list(PricePointAdapter)).write(writer, customScalarAdapters, value.daily)
    writer.name("schedule")
    Adapters.nullable(Adapters.list(ProposalsScheduleAdapter)).write(writer, customScalarAdapters, value.schedule)
    writer.name("ratings")
    Adapters.nullable(Adapters.list(CompositeRatingAdapter)).write(writer, customScalarAdapters, value.ratings)
    writer.name("guarantorsCompositeRatings")
    Adapters.nullable(Adapters.list(RatingAdapter)).write(writer, customScalarAdapters, value.guarantorsCompositeRatings)
    writer.name("guarantors")
    Adapters.nullable(F_2(22, Adapters.list(IssuerInfoAdapter))).write(writer, customScalarAdapters, value.guarantors)
    writer.name("issuerInfo")
    Adapters.nullable(Adapters.list(IssuerAdapter)).write(writer, customScalarAdapters, value.issuerInfo)
    writer.name("defaults")
    Adapters.nullable(F_2(22, Adapters.list(DefaultEventAdapter))).write(writer, customScalarAdapters, value.defaults)
    writer.name("ratingsHistory")
    Adapters.nullable(F_2(22, Adapters.list(DatedChangesAdapter))).write(writer, customScalarAdapters, value.ratingsHistory)
  }

  /**
   * The order here must match the when branches in read, with "isin" at index 0.
   */
  val RESPONSE_NAMES = listOf(
      "isin",
      "info",
      "yields",
      "daily",
      "schedule",
      "ratings",
      "guarantorsCompositeRatings",
      "guarantors",
      "issuerInfo",
      "defaults",
      "ratingsHistory",
  )
}
