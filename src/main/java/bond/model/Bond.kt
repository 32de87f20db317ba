/*
 * Models one bond record as a serializable data class holding its terms, pricing, ratings, issuer
 * and guarantor data, options, payment schedule and default history. Derived values are computed
 * from those fields: a display identifier, current yield, per-agency bond and issuer ratings,
 * upcoming options and schedule entries, and years to maturity. Each time-based method takes an
 * Instant and turns it into a UTC calendar date before comparing it with LocalDate fields. A
 * companion helper expresses a value as a percentage of a quote's duration or low.
 */
package bond.model

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import app.bonds.util.yearFraction

/**
 * The boolean flags and the guarantors, options, schedule and defaults fields are non-null, so
 * every decoded record must supply them, while the other fields may be null.
 */
@Serializable
data class Bond(
  val isin: String,
  val date: LocalDate,
  val moexName: String?,
  val bloombergTicker: String?,
  val ccy: Currency?,
  val country: Country?,
  val sector: String?,
  val status: BondStatus?,
  val issueDate: LocalDate?,
  val maturityDate: LocalDate?,
  val yield: Double?,
  val yieldSimple: Double?,
  val yieldCalcDate: LocalDate?,
  val price: Double?,
  val duration: Double?,
  val modifiedDuration: Double?,
  val effectiveDuration: Double?,
  val accruedCoupon: Double?,
  val accruedCouponAmountEod: Double?,
  val principal: Double?,
  val initialPrincipal: Double?,
  val lotAmount: Double?,
  val spreadToBmkCurve: Double?,
  val bmkCurveName: String?,
  val coupon: Double?,
  val couponFrequency: CouponFrequency?,
  val floatingRateFormula: FloatingRateFormula?,
  val floaterCouponRateName: FloaterCouponRateName?,
  val floaterCouponRateMargin: Double?,
  val floaterCouponRateDelay: Int?,
  val couponFormulaType: CouponFormulaType?,
  val couponCap: Double?,
  val couponFloor: Double?,
  val usedOfferType: OptionType?,
  val usedOfferDate: LocalDate?,
  val compositeRating: CompositeRating?,
  val compositeNationalRating: CompositeRating?,
  val compositeNationalRatingScale: String?,
  val acraRating: Rating?,
  val nraRating: Rating?,
  val raexRating: Rating?,
  val ncrRating: Rating?,
  val issuerId: Int?,
  val issuerLei: String?,
  val issuerName: String?,
  val issuerNameRu: String?,
  val issueNumber: String?,
  val issuerFullName: String?,
  val issuerFullNameRu: String?,
  val issuerInn: String?,
  val issuerWebsiteLink: String?,
  val issuerType: String?,
  val issuerCountry: String?,
  val issuerSector: String?,
  val issuerCompositeNationalRating: CompositeRating?,
  val issuerCompositeNationalRatingScale: String?,
  val issuerAcraRating: Rating?,
  val issuerRaexRating: Rating?,
  val issuerNraRating: Rating?,
  val issuerNcrRating: Rating?,
  val isAmortizing: Boolean,
  val isSubordinated: Boolean,
  val isFloater: Boolean,
  val isConvertible: Boolean,
  val isPerpetual: Boolean,
  val isStructured: Boolean,
  val isZeroCoupon: Boolean,
  val isCovered: Boolean,
  val isForQualifiedInvestor: Boolean,
  val isSecuritization: Boolean,
  val isVaryingCouponSpec: Boolean,
  val amountOutstanding: Amount?,
  val amountIssued: Amount?,
  val amountAnnounced: Amount?,
  val turnoverAmount: Amount?,
  val guarantorCompositeRating: CompositeRating?,
  val guarantorCompositeNationalRating: CompositeRating?,
  val guarantorCompositeNationalRatingScale: String?,
  val guarantors: List<Guarantor>,
  val options: List<Option>,
  val schedule: Schedule,
  val defaults: List<BondDefault>,
  val effectivePremium: Double?,
  val seltarenName: SeltarenName?,
  val seltarenNameRu: SeltarenName?,
  val yields: Yields?,
  val ratingHistory: RatingHistory?,
) {

  /** MOEX name if present, else Bloomberg ticker, else ISIN. */
  val identifier: BondName =
    if (moexName != null) BondName(moexName, IdentifierKind.Moex)
    else if (bloombergTicker != null) BondName(bloombergTicker, IdentifierKind.Bloomberg)
    else BondName(isin, IdentifierKind.Isin)

  /** `coupon / price * 100` when price non-zero, else null. */
  fun currentYield(): Double? {
    // With coupon 8.0 and price 96.0 the result is 8.0 / 96.0 * 100 ≈ 8.33. A missing coupon or
    // price gives null.
    val y = coupon ?: return null
    val p = price ?: return null
    // Double division by zero would yield Infinity rather than throw, so a zero price is turned
    // into null here.
    if (p == 0.0) return null
    return (y / p) * 100.0
  }

  // The when has no else, so adding a BondItem value stops compiling until each rating mapping
  // handles it.
  fun ratingBy(agency: BondItem): Rating? = when (agency) {
    BondItem.Acra -> acraRating
    BondItem.Expert -> raexRating
    BondItem.Nra -> nraRating
    BondItem.Ncr -> ncrRating
  }

  // Uses the same agency-to-field mapping as ratingBy, including Expert to the RAEX field, but
  // reads the issuer-level ratings.
  fun issuerRatingBy(agency: BondItem): Rating? = when (agency) {
    BondItem.Acra -> issuerAcraRating
    BondItem.Expert -> issuerRaexRating
    BondItem.Nra -> issuerNraRating
    BondItem.Ncr -> issuerNcrRating
  }

  // Strictly after today, so an option dated today is no longer upcoming. Today is taken as a
  // calendar date in UTC, so near midnight the cut-off depends on that zone, not the caller's.
  // Results are sorted by date, earliest first.
  fun upcomingOptions(today: Instant): List<Option> =
    options
      .filter { it.date > today.toLocalDateTime(TimeZone.UTC).date }
      .sortedBy { it.date }

  // Unlike upcomingOptions, this uses >=, so a schedule entry dated today still counts as
  // upcoming. The date is taken in UTC, and the result is sorted earliest first.
  fun upcomingSchedule(today: Instant): List<Schedule.Entry> =
    schedule.entries
      .filter { it.date >= today.toLocalDateTime(TimeZone.UTC).date }
      .sortedBy { it.date }

  fun yearsToMaturity(today: Instant): Double? {
    // A bond with no maturity date gets null here, before yearFraction is called.
    val m = maturityDate ?: return null
    // Maturity is passed first and today second. The result is whatever yearFraction gives for
    // that order.
    return yearFraction(m, today.toLocalDateTime(TimeZone.UTC).date)
  }

  companion object {
    /**
     * Picks `value / duration * 100` when duration is available on the quote,
     * else `value / low * 100`; null when neither is available.
     */
    fun percentOfBase(value: Double?, quote: QuoteCalculator?): Double? {
      // A null value gives null even when the quote has both a duration and a low.
      if (value == null) return null
      return when {
        // Duration wins whenever it is present, even if low is also set. For example, value 2.0
        // with duration 4.0 gives 2.0 / 4.0 * 100 = 50.0.
        quote?.duration != null -> value / quote.duration!! * 100.0
        // This branch is reached only when the quote is null or its duration is null. A null quote
        // also fails this test and falls through to null.
        quote?.low != null -> value / quote.low!! * 100.0
        else -> null
      }
    }
  }
}
