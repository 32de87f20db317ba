package app.graphql.adapter

import app.bonds.Bond
import app.bonds.BondDaily
import app.bonds.BondDefault
import app.bonds.BondInfo
import app.bonds.BondSchedule
import app.bonds.CompositeRatings
import app.bonds.DatedChanges
import app.bonds.Guarantor
import app.bonds.GuarantorsCompositeRatings
import app.bonds.IssuerInfo
import app.bonds.YieldInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Maps a bond JSON object to Bond. Only isin is required; the other ten fields stay null when
 * their key is absent. If a key appears twice, its last value wins.
 */
internal object BondDetailsAdapter : Adapter<Bond> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bond {
    var isin: String? = null
    var info: BondInfo? = null
    var yields: List<YieldInfo>? = null
    var daily: BondDaily? = null
    var schedule: BondSchedule? = null
    var ratings: CompositeRatings? = null
    var guarantorsCompositeRatings: GuarantorsCompositeRatings? = null
    var guarantors: List<Guarantor>? = null
    var issuerInfo: IssuerInfo? = null
    var defaults: List<BondDefault>? = null
    var ratingsHistory: List<DatedChanges>? = null
    // The loop exits only through the else branch, which builds the Bond from whatever has been
    // read so far.
    while (true) {
      // The branch numbers are positions in RESPONSE_NAMES. Inserting a name there shifts every
      // later branch, so the list and this when must change together.
      when (reader.selectName(RESPONSE_NAMES)) {
        // isin uses the non-null StringAdapter, matching the required check when the Bond is
        // built.
        0 -> isin = StringAdapter.fromJson(reader, customScalarAdapters) as String
        1 -> info = BondDetailsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters) as BondInfo?
        2 -> yields = YieldAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<YieldInfo>?
        3 -> daily = PricePointAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as BondDaily?
        4 -> schedule = ProposalsScheduleAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as BondSchedule?
        5 -> ratings = CompositeRatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as CompositeRatings?
        6 -> guarantorsCompositeRatings = RatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as GuarantorsCompositeRatings?
        7 -> guarantors = IssuerInfoAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<Guarantor>?
        8 -> issuerInfo = IssuerAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as IssuerInfo?
        9 -> defaults = DefaultEventAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<BondDefault>?
        10 -> ratingsHistory = DatedChangesAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<DatedChanges>?
        else -> return Bond(isin ?: missingField(reader, "isin"), info, yields, daily, schedule, ratings, guarantorsCompositeRatings, guarantors, issuerInfo, defaults, ratingsHistory)
      }
    }
  }

  /**
   * This writes only name/value pairs and never opens or closes an object, so the caller must
   * already have one open. Each field goes through the same adapter chain as in read, so a written
   * Bond reads back field for field.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bond) {
    writer.name("isin")
    StringAdapter.toJson(writer, customScalarAdapters, value.isin)
    writer.name("info")
    BondDetailsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.info)
    writer.name("yields")
    YieldAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.yields)
    writer.name("daily")
    PricePointAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.daily)
    writer.name("schedule")
    ProposalsScheduleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
    writer.name("ratings")
    CompositeRatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ratings)
    writer.name("guarantorsCompositeRatings")
    RatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.guarantorsCompositeRatings)
    writer.name("guarantors")
    IssuerInfoAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.guarantors)
    writer.name("issuerInfo")
    IssuerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.issuerInfo)
    writer.name("defaults")
    DefaultEventAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.defaults)
    writer.name("ratingsHistory")
    DatedChangesAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.ratingsHistory)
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
