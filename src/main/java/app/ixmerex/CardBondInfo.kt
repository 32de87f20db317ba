/*
 * Presents one bond as a card by pairing values passed to the constructor (agency ratings,
 * upcoming payments, options and yields, schedule, live quote, portfolio amount, broker flags)
 * with fields read on demand from the bond held in source. Almost every accessor dispatches on
 * whether source is an OTC, listed or issued bond and reads the same-named field. Where the issued
 * variant has no counterpart, the accessor returns null, false or an empty list. Yield and spread
 * figures are handed to AdviserUiUtils with the card itself as input, and equality is narrowed to
 * a chosen subset of fields.
 */
package app.ixmerex

import app.search.BondInfo
import app.search.BondOption
import app.search.IssuedBondSource
import app.search.ListedBondSource
import app.search.OtcBondSource
import app.ui.adviser.AdviserUiUtils
import bond.model.BondInListAmount
import bond.model.BondItem
import bond.model.BondName
import bond.model.CompositeRating
import bond.model.Currency
import bond.model.EventKind
import bond.model.FloaterCouponRateName
import bond.model.Guarantor
import bond.model.HasId
import bond.model.Money
import bond.model.NameKind
import bond.model.Option
import bond.model.PaymentCalendar
import bond.model.QuoteCalculator
import bond.model.RatingHistory
import bond.model.ScheduleEntry
import bond.model.YieldCalculation
import bond.model.YieldContext
import bond.model.YieldEntry
import bond.model.YieldEntryType
import country.CountryCodes
import date.CalendarDate
import date.DateMathDefaults
import date.shiftDate
import locale.LocaleProvider
import rating.AgencyRatingValue
import rating.CompositeRatingValue
import rating.RatingValues
import util.localeToSettings
import java.util.Objects

/**
 * Because equals and hashCode are overridden below, the data-class versions of those two are not
 * generated, while copy, toString and the componentN functions still cover every constructor
 * parameter.
 */
internal data class CardBondInfo(
    override val id: String,
    override val source: BondOption,
    val namesToCopy: List<NameKind>,
    val yearsToMaturity: Double?,
    val compositeNationalRating: CompositeRatingValue,
    val acraRating: AgencyRatingValue,
    val raexRating: AgencyRatingValue,
    val nraRating: AgencyRatingValue,
    val ncrRating: AgencyRatingValue,
    val issuerAcraRating: AgencyRatingValue,
    val issuerRaexRating: AgencyRatingValue,
    val issuerNraRating: AgencyRatingValue,
    val issuerNcrRating: AgencyRatingValue,
    val guarantorCompositeNationalRating: CompositeRatingValue?,
    val nextPayments: List<ScheduleEntry>,
    val nextOptions: List<Option>,
    val yieldCalcType: YieldCalculation,
    val yearsToNextCall: Double?,
    val yearsToNextPut: Double?,
    val nextYields: List<YieldEntry>,
    val schedule: IxmeRexSchedule,
    val issuerRatingHistory: RatingHistory,
    val liveQuote: QuoteCalculator,
    val portfolioAmount: BondInListAmount,
    val isAvailableInBroker: Boolean,
    val isErrorInBroker: Boolean,
) : HasId, BondInfo {

    /**
     * Computed on each access rather than stored, so it reflects whatever bond is in source; the
     * when has no else branch, so every accessor written this way needs a branch for each
     * BondOption subtype before it compiles.
     */
    val yieldToMaturity get() = when (source) {
        is OtcBondSource -> source.bond.yieldToMaturity
        is ListedBondSource -> source.bond.yieldToMaturity
        is IssuedBondSource -> source.bond.yieldToMaturity
    }

    /**
     * Gives one rating history per guarantor, in guarantor order; issued bonds give null rather
     * than an empty list, so null and empty mean different things here.
     */
    val guarantorRatingHistory get() = when (source) {
        is OtcBondSource -> source.bond.guarantors.map { it.ratingHistory }
        is ListedBondSource -> source.bond.guarantors.map { it.ratingHistory }
        is IssuedBondSource -> null
    }

    val callRules get() = when (source) {
        is OtcBondSource -> source.bond.callRules
        is ListedBondSource -> source.bond.callRules
        is IssuedBondSource -> source.bond.callRules
    }

    val putRules get() = when (source) {
        is OtcBondSource -> source.bond.putRules
        is ListedBondSource -> source.bond.putRules
        is IssuedBondSource -> source.bond.putRules
    }

    val makeWholeRules get() = when (source) {
        is OtcBondSource -> source.bond.makeWholeRules
        is ListedBondSource -> source.bond.makeWholeRules
        is IssuedBondSource -> null
    }

    val isCallable: Boolean get() = when (source) {
        is OtcBondSource -> source.bond.isCallable
        is ListedBondSource -> source.bond.isCallable
        is IssuedBondSource -> source.bond.isCallable
    }

    /**
     * Issued bonds report false here, while isCallable and isConvertible read a field for all
     * three kinds.
     */
    val isPutable: Boolean get() = when (source) {
        is OtcBondSource -> source.bond.isPutable
        is ListedBondSource -> source.bond.isPutable
        is IssuedBondSource -> false
    }

    val isConvertible: Boolean get() = when (source) {
        is OtcBondSource -> source.bond.isConvertible
        is ListedBondSource -> source.bond.isConvertible
        is IssuedBondSource -> source.bond.isConvertible
    }

    val scheduleType: NameKind? get() = when (source) {
        is OtcBondSource -> source.bond.scheduleType
        is ListedBondSource -> source.bond.scheduleType
        is IssuedBondSource -> null
    }

    /**
     * Returns the bond's currency for all three source kinds.
     */
    val issuerInfo: Currency get() = when (source) {
        is OtcBondSource -> source.bond.currency
        is ListedBondSource -> source.bond.currency
        is IssuedBondSource -> source.bond.currency
    }

    val couponRate: Double? get() = when (source) {
        is OtcBondSource -> source.bond.couponRate
        is ListedBondSource -> source.bond.couponRate
        is IssuedBondSource -> null
    }

    val accruedInterest: Double? get() = when (source) {
        is OtcBondSource -> source.bond.accruedInterest
        is ListedBondSource -> source.bond.accruedInterest
        is IssuedBondSource -> source.bond.accruedInterest
    }

    /**
     * Builds a rating value from the guarantor's own field for the chosen agency, with null as the
     * second argument; with four branches and no else, a new BondItem case must be handled here
     * and in the two agency lookups below.
     */
    fun findGuarantorRating(guarantor: Guarantor, agency: BondItem): AgencyRatingValue {
        return when (agency) {
            BondItem.AcraRating -> RatingValues.create(guarantor.acraRating, null)
            BondItem.RaexRating -> RatingValues.create(guarantor.raexRating, null)
            BondItem.NraRating -> RatingValues.create(guarantor.nraRating, null)
            BondItem.NcrRating -> RatingValues.create(guarantor.ncrRating, null)
        }
    }

    /**
     * Keeps the order of nextOptions; for example, options Call d1, Put d2, Call d3 give [d1, d3]
     * here and [d2] from getPutOptions.
     */
    fun getCallOptions() = nextOptions.filter { it.type == EventKind.Call }.map { it.date }

    /**
     * Only the Russia setting picks nameRu, and even then issued bonds use name; every other
     * country uses name for all kinds.
     */
    fun getLocalizedName(locale: LocaleProvider): String {
        val country = locale.localeToSettings()
        return if (country == CountryCodes.RUSSIA)
            when (source) {
                is OtcBondSource -> source.bond.nameRu
                is ListedBondSource -> source.bond.nameRu
                is IssuedBondSource -> source.bond.name
            }
        else
            when (source) {
                is OtcBondSource -> source.bond.name
                is ListedBondSource -> source.bond.name
                is IssuedBondSource -> source.bond.name
            }
    }

    fun getQuoteInfo(locale: LocaleProvider): BondName {
        val country = locale.localeToSettings()
        // The reverse of getLocalizedName: here only issued bonds have a Russian variant, and OTC
        // and listed bonds return quoteInfo whatever the country.
        return if (country == CountryCodes.RUSSIA)
            when (source) {
                is OtcBondSource -> source.bond.quoteInfo
                is ListedBondSource -> source.bond.quoteInfo
                is IssuedBondSource -> source.bond.quoteInfoRu
            }
        else
            when (source) {
                is OtcBondSource -> source.bond.quoteInfo
                is ListedBondSource -> source.bond.quoteInfo
                is IssuedBondSource -> source.bond.quoteInfo
            }
    }

    /**
     * Returns an empty list unless isCallable holds; otherwise each upcoming payment date, in
     * order, is moved by shiftDate using the bond's frequency and the default step, and dates stay
     * unshifted when frequency is null.
     */
    fun getNextPaymentAmounts(): List<CalendarDate> = if (!isCallable) emptyList() else {
        val frequency = getFrequency()
        nextPayments.map { it.date }.map {
            if (frequency != null) {
                it.shiftDate(frequency, DateMathDefaults.DEFAULT_STEP)
            } else {
                it
            }
        }
    }

    fun getPutOptions() = nextOptions.filter { it.type == EventKind.Put }.map { it.date }

    /**
     * Returns null when there is no guarantor composite rating or the source has no guarantors,
     * and also when no guarantor carries a national rating, since takeIf turns the empty result
     * into null.
     */
    fun getBestGuarantors(): List<Guarantor>? {
        if (guarantorCompositeNationalRating == null || getGuarantors().isEmpty()) {
            return null
        }
        val guarantors = getGuarantors()
        var bestRating: CompositeRating? = null
        // Keeps only the guarantors that share the smallest national rating
        return if (guarantors.isEmpty()) {
            null
        } else {
            buildList(guarantors.size) {
                for (g in guarantors) {
                    // Guarantors without a national rating are skipped. Example with r1 < r2:
                    // ratings r2, r1, r1, null go as follows: the first is added and sets best to
                    // r2, the second is lower so the list is cleared and restarted with it, the
                    // third ties and is appended, the fourth is ignored, leaving the second and
                    // third.
                    val r = g.nationalRating
                    if (r != null) {
                        if (bestRating == null) {
                            add(g)
                            bestRating = r
                        } else if (r == bestRating) {
                            add(g)
                        } else if (r < bestRating!!) {
                            clear()
                            add(g)
                            bestRating = r
                        }
                    }
                }
            }.takeIf { it.isNotEmpty() }
        }
    }

    fun getFrequency() = when (source) {
        is ListedBondSource -> source.bond.frequency
        is OtcBondSource -> source.bond.frequency
        is IssuedBondSource -> source.bond.frequency
    }

    /**
     * Reads the card's own agency rating fields from the constructor, not anything from a
     * Guarantor; findGuarantorRating is the lookup that takes a Guarantor.
     */
    fun getGuarantorRating(agency: BondItem): AgencyRatingValue {
        return when (agency) {
            BondItem.AcraRating -> acraRating
            BondItem.RaexRating -> raexRating
            BondItem.NraRating -> nraRating
            BondItem.NcrRating -> ncrRating
        }
    }

    /**
     * Same agency dispatch as getGuarantorRating, but over the issuer fields.
     */
    fun getIssuerRating(agency: BondItem): AgencyRatingValue {
        return when (agency) {
            BondItem.AcraRating -> issuerAcraRating
            BondItem.RaexRating -> issuerRaexRating
            BondItem.NraRating -> issuerNraRating
            BondItem.NcrRating -> issuerNcrRating
        }
    }

    fun getSettlementDate(): CalendarDate = when (source) {
        is ListedBondSource -> source.bond.settlementDate
        is OtcBondSource -> source.bond.settlementDate
        is IssuedBondSource -> source.bond.settlementDate
    }

    fun getIssueDate(): CalendarDate = when (source) {
        is ListedBondSource -> source.bond.issueDate
        is OtcBondSource -> source.bond.issueDate
        is IssuedBondSource -> source.bond.issueDate
    }

    /**
     * Returns the first maturity entry in nextYields, or null when there is none.
     */
    fun getMaturityEvent() = nextYields.find { it.type == YieldEntryType.Maturity }

    fun getMaturityDate(): CalendarDate = when (source) {
        is ListedBondSource -> source.bond.maturityDate
        is OtcBondSource -> source.bond.maturityDate
        is IssuedBondSource -> source.bond.maturityDate
    }

    fun getPaymentCalendar(): PaymentCalendar = when (source) {
        is ListedBondSource -> source.bond.paymentCalendar
        is OtcBondSource -> source.bond.paymentCalendar
        is IssuedBondSource -> source.bond.paymentCalendar
    }

    /**
     * Null for issued bonds; because equals and hashCode call this, two issued cards always match
     * on this field.
     */
    fun getRatingHistory() = when (source) {
        is OtcBondSource -> source.bond.ratingHistory
        is ListedBondSource -> source.bond.ratingHistory
        is IssuedBondSource -> null
    }

    fun getRedemptionSchedule(): FloaterCouponRateName? = when (source) {
        is ListedBondSource -> source.bond.redemptionSchedule
        is OtcBondSource -> source.bond.redemptionSchedule
        is IssuedBondSource -> source.bond.redemptionSchedule
    }

    /**
     * Issued bonds give an empty list here, unlike getRatingHistory, which gives null for them.
     */
    fun getSinkingFund() = when (source) {
        is ListedBondSource -> source.bond.sinkingFund
        is OtcBondSource -> source.bond.sinkingFund
        is IssuedBondSource -> emptyList()
    }

    fun getGuarantors() = when (source) {
        is ListedBondSource -> source.bond.guarantors
        is OtcBondSource -> source.bond.guarantors
        is IssuedBondSource -> emptyList()
    }

    fun getBondCode(): String = when (source) {
        is OtcBondSource -> source.bond.code
        is ListedBondSource -> source.bond.code
        is IssuedBondSource -> source.bond.code
    }

    /**
     * The listed branch reads the price from the listing rather than the bond, while the OTC
     * branch reads it from the bond.
     */
    fun getOptionPrice() = when (source) {
        is ListedBondSource -> source.listing.optionPrice
        is OtcBondSource -> source.bond.optionPrice
        is IssuedBondSource -> null
    }

    /**
     * Passes the whole card, so the utility can read any accessor above together with the context.
     */
    override fun spread(context: YieldContext) = AdviserUiUtils.computeSpreadValue(this, context)

    fun getPriceToCall() = when (source) {
        is ListedBondSource -> source.bond.priceToCall
        is OtcBondSource -> source.bond.priceToCall
        is IssuedBondSource -> source.bond.priceToCall
    }

    fun getPriceToPut() = when (source) {
        is ListedBondSource -> source.bond.priceToPut
        is OtcBondSource -> source.bond.priceToPut
        is IssuedBondSource -> source.bond.priceToPut
    }

    /**
     * Both yields are recomputed by AdviserUiUtils from the card and context on every call, with
     * nothing cached on the card.
     */
    override fun grossYield(context: YieldContext): Money = AdviserUiUtils.computeGrossYield(this, context)
    override fun netYield(context: YieldContext): Money = AdviserUiUtils.computeNetYield(this, context)

    /**
     * Returns the quote object given to the constructor as it is, and amount below does the same
     * for the portfolio amount.
     */
    override fun quote(): QuoteCalculator = liveQuote

    override fun amount(): BondInListAmount = portfolioAmount

    /**
     * Two cards are equal exactly when the fields hashed below match, so equality covers only
     * those fields. Quote, amount, the agency ratings and the other fields are ignored.
     */
    override fun equals(other: Any?) = other is CardBondInfo &&
        id == other.id &&
        getIssueDate() == other.getIssueDate() &&
        nextYields == other.nextYields &&
        schedule == other.schedule &&
        getRatingHistory() == other.getRatingHistory() &&
        guarantorRatingHistory == other.guarantorRatingHistory &&
        issuerRatingHistory == other.issuerRatingHistory &&
        isAvailableInBroker == other.isAvailableInBroker &&
        isErrorInBroker == other.isErrorInBroker

    /**
     * A field that should make two cards differ must be added here and compared in equals, which
     * checks the same fields.
     */
    override fun hashCode(): Int {
        // Objects.hash hashes null entries as zero, so the null rating histories of issued bonds
        // hash without error; the argument order changes the value but not its agreement with
        // equals.
        return Objects.hash(
            id,
            getIssueDate(),
            nextYields,
            schedule,
            getRatingHistory(),
            guarantorRatingHistory,
            issuerRatingHistory,
            isAvailableInBroker,
            isErrorInBroker
        )
    }
}
