/*
 * Wraps one bond search result around a source that is one of three variants (ListedBondSource,
 * OtcBondSource, IssuedBondSource), along with precomputed schedule, option and rating fields.
 * Most accessors pick the field from whichever variant is present and fall back to null, an empty
 * list or false where the issued variant lacks that field. Each `when` has no else branch, so
 * adding a source variant makes every accessor fail to compile until it handles the new case. The
 * optional liveQuote drives two things: classifying the settlement date and converting quotes to
 * roubles. `withLiveQuote` produces a copy carrying a new quote, and the locale-aware extensions
 * choose names and markets when they are called.
 */
package app.search

import androidx.compose.ui.text.intl.Locale
import bond.model.BondDefault
import bond.model.BondInListAmount
import bond.model.CouponFrequency
import bond.model.Currency
import bond.model.Exchange
import bond.model.FloaterCouponRateName
import bond.model.HasId
import bond.model.Money
import bond.model.Option
import bond.model.OptionType
import bond.model.PaymentFrequency
import bond.model.QuoteCalculator
import bond.model.QuoteOption
import bond.model.ScheduleEntry
import bond.model.YieldCalcType
import bond.model.YieldOption
import app.ui.adviser.AdviserUiUtils
import country.Country
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import rating.CompositeRating
import settings.getSettings

/** Информация об облигации в результатах поиска. */
class SearchBondInfo(
    override val id: String,
    override val source: BondOption,
    val compositeNationalRating: CompositeRating?,
    val yearsToMaturity: Double?,
    val nextPayments: List<ScheduleEntry>,
    val nextOptions: List<Option>,
    val yieldCalcType: YieldCalcType?,
    val yearsToNextCall: Double?,
    val yearsToNextPut: Double?,
    override val liveQuote: QuoteCalculator?,
    override val portfolioAmount: BondInListAmount?,
) : HasId, BondInfo {

    /**
     * Net yield, spread and quote are computed by AdviserUiUtils, which receives this whole
     * object, so its results can depend on liveQuote and on the source fields.
     */
    override fun getNetYield(option: QuoteOption): Money? = AdviserUiUtils.computeNetYield(this, option)

    override fun getSpreadValue(option: QuoteOption): Double? = AdviserUiUtils.computeSpreadValue(this, option)

    override fun getQuote(option: QuoteOption): Money? = AdviserUiUtils.getQuoteForOption(this, option)

    /**
     * Each yield option reads its stored yield from whichever variant is present; nothing is
     * computed here.
     */
    fun getYieldToOption(option: YieldOption): Double? = when (option) {
        YieldOption.First -> when (val bond = source) {
            is ListedBondSource -> bond.data.firstYield
            is OtcBondSource -> bond.data.firstYield
            is IssuedBondSource -> bond.data.firstYield
        }

        YieldOption.Second -> when (val bond = source) {
            is ListedBondSource -> bond.data.secondYield
            is OtcBondSource -> bond.data.secondYield
            is IssuedBondSource -> bond.data.secondYield
        }
    }

    /**
     * Issued bonds expose no yield at call, so this returns null for them even though
     * `getPriceAtCall` does return a call price.
     */
    fun getYieldAtCall(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.yieldAtCall
        is OtcBondSource -> bond.data.yieldAtCall
        is IssuedBondSource -> null
    }

    fun getPriceAtCall(): Money? = when (val bond = source) {
        is ListedBondSource -> bond.data.callPrice
        is OtcBondSource -> bond.data.callPrice
        is IssuedBondSource -> bond.data.callPrice
    }

    fun getPriceAtPut(): Money? = when (val bond = source) {
        is ListedBondSource -> bond.data.putPrice
        is OtcBondSource -> bond.data.putPrice
        is IssuedBondSource -> null
    }

    fun getMaturityDate(): LocalDate? = when (val bond = source) {
        is ListedBondSource -> bond.data.maturityDate
        is OtcBondSource -> bond.data.maturityDate
        is IssuedBondSource -> bond.data.maturityDate
    }

    fun getIssueDate(): Currency? = when (val bond = source) {
        is ListedBondSource -> bond.data.currency
        is OtcBondSource -> bond.data.currency
        is IssuedBondSource -> bond.data.currency
    }

    /**
     * Only issued bonds carry a placement date; listed and OTC results always give null.
     */
    fun getPlacementDate(): LocalDate? = when (val bond = source) {
        is ListedBondSource -> null
        is OtcBondSource -> null
        is IssuedBondSource -> bond.data.placementDate
    }

    /**
     * Keeps the order of nextOptions, and `getNextCallDate` takes the first element, so "next" is
     * only the nearest call if nextOptions is already in date order.
     */
    fun getCallOptions(): List<LocalDate> = nextOptions
        .filter { it.type == OptionType.Call }
        .map { it.date }

    fun getPutOptions(): List<LocalDate> = nextOptions
        .filter { it.type == OptionType.Put }
        .map { it.date }

    fun getNextCallDate(): LocalDate? = getCallOptions().firstOrNull()

    fun getNextPutDate(): LocalDate? = getPutOptions().firstOrNull()

    /**
     * Returns null when there is no liveQuote or it has no settlement date. Maturity is checked
     * before calls and puts, so a date that is both maturity and a call date yields ToMaturity. A
     * date found in no list yields ToDate.
     */
    fun getNextOptionType(): YieldCalcType? = liveQuote?.settlementDate?.let {
        when (it) {
            getMaturityDate() -> YieldCalcType.ToMaturity
            in getCallOptions() -> YieldCalcType.ToCall
            in getPutOptions() -> YieldCalcType.ToPut
            else -> YieldCalcType.ToDate
        }
    }

    fun getCouponRate(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.couponRate
        is OtcBondSource -> bond.data.couponRate
        is IssuedBondSource -> bond.data.couponRate
    }

    fun getFaceValue(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.faceValue
        is OtcBondSource -> bond.data.faceValue
        is IssuedBondSource -> bond.data.faceValue
    }

    /**
     * Issued bonds have a single price field, which serves as both the clean and the dirty price,
     * while their accrued interest is null.
     */
    fun getCleanPrice(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.cleanPrice
        is OtcBondSource -> bond.data.cleanPrice
        is IssuedBondSource -> bond.data.price
    }

    fun getDirtyPrice(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.dirtyPrice()
        is OtcBondSource -> bond.data.dirtyPrice()
        is IssuedBondSource -> bond.data.price
    }

    fun getAccruedInterest(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.accruedInterest
        is OtcBondSource -> bond.data.accruedInterest
        is IssuedBondSource -> null
    }

    fun getPaymentFrequency(): PaymentFrequency? = when (val bond = source) {
        is ListedBondSource -> bond.data.paymentFrequency
        is OtcBondSource -> bond.data.paymentFrequency
        is IssuedBondSource -> bond.data.paymentFrequency
    }

    fun getDayCount(): CouponFrequency? = when (val bond = source) {
        is ListedBondSource -> bond.data.dayCount
        is OtcBondSource -> bond.data.dayCount
        is IssuedBondSource -> bond.data.dayCount
    }

    fun getSettlementDate(): LocalDate? = when (val bond = source) {
        is ListedBondSource -> bond.data.settlementDate
        is OtcBondSource -> bond.data.settlementDate
        is IssuedBondSource -> bond.data.settlementDate
    }

    fun getYearsToCoupon(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.yearsToCoupon
        is OtcBondSource -> bond.data.yearsToCoupon
        is IssuedBondSource -> bond.data.yearsToCoupon
    }

    /** Даты ближайших платежей, сдвинутые на лаг платежа, если он задан. */
    fun getNextPaymentDates(): List<LocalDate> {
        // This flag decides the outcome before nextPayments is inspected: when the flag is false
        // the result is empty even if nextPayments holds entries.
        if (!hasNextPayments()) return emptyList()

        // The payment lag counts whole days, and a null lag leaves each date unchanged. For
        // example, a lag of 2 moves a payment on the 30th of a 30-day month to the 2nd of the
        // following month.
        val offset = when (val bond = source) {
            is ListedBondSource -> bond.data.paymentLag
            is OtcBondSource -> bond.data.paymentLag
            is IssuedBondSource -> bond.data.paymentLag
        }

        return nextPayments.map { entry ->
            offset?.let { entry.date.plus(it, DateTimeUnit.DAY) } ?: entry.date
        }
    }

    fun getDefaults(): List<BondDefault> = when (val bond = source) {
        is ListedBondSource -> bond.data.defaults
        is OtcBondSource -> bond.data.defaults
        is IssuedBondSource -> emptyList()
    }

    /**
     * For OTC bonds the accrued yield is read from `details` rather than `data`, unlike every
     * other accessor here.
     */
    fun getAccruedYield(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.accruedYield
        is OtcBondSource -> bond.details.accruedYield
        is IssuedBondSource -> null
    }

    fun getSpread(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.spread
        is OtcBondSource -> bond.data.spread
        is IssuedBondSource -> bond.data.spread
    }

    fun getMarginRate(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.marginRate
        is OtcBondSource -> bond.data.marginRate
        is IssuedBondSource -> bond.data.marginRate
    }

    fun getOfferPrice(): Double? = when (val bond = source) {
        is ListedBondSource -> bond.data.offerPrice
        is OtcBondSource -> bond.data.offerPrice
        is IssuedBondSource -> bond.data.offerPrice
    }

    fun getRatingScale(): FloaterCouponRateName? = when (val bond = source) {
        is ListedBondSource -> bond.data.ratingScale
        is OtcBondSource -> bond.data.ratingScale
        is IssuedBondSource -> bond.data.ratingScale
    }

    fun getIssuerName(): String? = when (val bond = source) {
        is ListedBondSource -> bond.data.issuerName
        is OtcBondSource -> bond.data.issuerName
        is IssuedBondSource -> bond.data.issuerName
    }

    fun getRedemptionDate(): LocalDate? = when (val bond = source) {
        is ListedBondSource -> null
        is OtcBondSource -> null
        is IssuedBondSource -> bond.data.redemptionDate
    }

    /**
     * The exchange is resolved by name from the source's exchange code; issued bonds have no
     * exchange and give null.
     */
    fun getExchange(): Exchange? = when (val bond = source) {
        is ListedBondSource -> Exchange.fromName(bond.data.exchangeCode)
        is OtcBondSource -> Exchange.fromName(bond.data.exchangeCode)
        is IssuedBondSource -> null
    }

    /**
     * Only issued bonds carry an option list; the other variants return an untyped empty list.
     */
    fun getOptionList(): List<*> = when (val bond = source) {
        is ListedBondSource -> emptyList<Any>()
        is OtcBondSource -> emptyList<Any>()
        is IssuedBondSource -> bond.data.optionList
    }

    fun getOptionDate(): LocalDate? = when (val bond = source) {
        is ListedBondSource -> bond.data.optionDate
        is OtcBondSource -> bond.data.optionDate
        is IssuedBondSource -> bond.data.optionDate
    }

    fun isCallable(): Boolean = when (val bond = source) {
        is ListedBondSource -> bond.data.isCallable
        is OtcBondSource -> bond.data.isCallable
        is IssuedBondSource -> bond.data.isCallable
    }

    fun isPutable(): Boolean = when (val bond = source) {
        is ListedBondSource -> bond.data.isPutable
        is OtcBondSource -> bond.data.isPutable
        is IssuedBondSource -> bond.data.isPutable
    }

    fun hasNextPayments(): Boolean = when (val bond = source) {
        is ListedBondSource -> bond.data.hasNextPayments
        is OtcBondSource -> bond.data.hasNextPayments
        is IssuedBondSource -> bond.data.hasNextPayments
    }

    /**
     * True if any default entry is either unresolved or marked defaulted. Issued bonds have no
     * defaults, so for them this is always false.
     */
    fun hasPendingOption(): Boolean = getDefaults().any { defaultItem ->
        !defaultItem.isResolved || defaultItem.isDefaulted
    }

    fun isRestricted(): Boolean = when (val bond = source) {
        is ListedBondSource -> bond.data.isRestricted
        is OtcBondSource -> bond.data.isRestricted
        is IssuedBondSource -> bond.data.isRestricted
    }

    /**
     * Issued bonds are never reported as zero-coupon, whatever their coupon rate.
     */
    fun isZeroCoupon(): Boolean = when (val bond = source) {
        is ListedBondSource -> bond.data.isZeroCoupon
        is OtcBondSource -> bond.data.isZeroCoupon
        is IssuedBondSource -> false
    }

    fun isAmortizing(): Boolean = when (val bond = source) {
        is ListedBondSource -> bond.data.isAmortizing
        is OtcBondSource -> bond.data.isAmortizing
        is IssuedBondSource -> bond.data.isAmortizing
    }

    /**
     * The title is the localized name followed by a space and the ticker. Issued bonds have no
     * ticker, so their title is the name alone.
     */
    fun getDisplayTitle(): String {
        val displayName = getLocalizedName()
        val ticker = when (val bond = source) {
            is ListedBondSource -> bond.data.ticker
            is OtcBondSource -> bond.data.ticker
            is IssuedBondSource -> null
        }
        return if (ticker == null) displayName else "$displayName $ticker"
    }

    /** Котировка для опции, пересчитанная в рубли по курсу из живой котировки. */
    fun getConvertedQuote(option: QuoteOption): Money? {
        // Returns null when AdviserUiUtils finds no quote for the option.
        val quote = AdviserUiUtils.getQuoteForOption(this, option) ?: return null
        val quoteCurrency = Currency(quote.currencyCode)
        // A quote already in roubles is returned as is, without rounding.
        if (quoteCurrency == Currency.RUB) return quote

        // The rate is looked up through liveQuote's ratingScale. If the liveQuote or the rate is
        // missing, the result is null rather than the unconverted quote.
        val fxRate = liveQuote?.ratingScale?.findRate(
            from = quoteCurrency,
            to = Currency.RUB,
        ) ?: return null

        val targetSymbol = Currency.RUB.symbol
        val currencyInfo = Money.currencyInfo(targetSymbol)
        // The value is multiplied first and then rounded to the rouble scale. For example, a quote
        // of 10.0 at a rate of 90.5 gives 905.0, rounded to that scale.
        val convertedValue = Money.roundScaled(quote.toDouble() * fxRate.value, currencyInfo.scale)
        return Money(currencyInfo.scale, currencyInfo.precision, convertedValue, targetSymbol)
    }

    /**
     * Compares all eleven constructor properties, including liveQuote, so two results that differ
     * only in their live quote are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBondInfo) return false
        return id == other.id &&
            source == other.source &&
            compositeNationalRating == other.compositeNationalRating &&
            yearsToMaturity == other.yearsToMaturity &&
            nextPayments == other.nextPayments &&
            nextOptions == other.nextOptions &&
            yieldCalcType == other.yieldCalcType &&
            yearsToNextCall == other.yearsToNextCall &&
            yearsToNextPut == other.yearsToNextPut &&
            liveQuote == other.liveQuote &&
            portfolioAmount == other.portfolioAmount
    }

    /**
     * Hashes the same eleven properties with a multiplier of 31 and uses 0 for nulls. The two
     * constant slots are part of the sequence, so removing them would change every hash value
     * without affecting equality.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + (compositeNationalRating?.hashCode() ?: 0)
        result = result * 31 + (yearsToMaturity?.hashCode() ?: 0)
        result = result * 31 + nextPayments.hashCode()
        result = result * 31 + nextOptions.hashCode()
        result = result * 31 + (yieldCalcType?.hashCode() ?: 0)
        result = result * 31 + (yearsToNextCall?.hashCode() ?: 0)
        result = result * 31 + (yearsToNextPut?.hashCode() ?: 0)
        // Признаки доступности и ошибки у брокера всегда false.
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + (liveQuote?.hashCode() ?: 0)
        result = result * 31 + (portfolioAmount?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the two broker flags as literal false, matching the constants used in hashCode.
     */
    override fun toString(): String =
        "SearchBondInfo(id=$id, source=$source, compositeNationalRating=$compositeNationalRating, " +
            "yearsToMaturity=$yearsToMaturity, nextPayments=$nextPayments, nextOptions=$nextOptions, " +
            "yieldCalcType=$yieldCalcType, yearsToNextCall=$yearsToNextCall, yearsToNextPut=$yearsToNextPut, " +
            "isAvailableInBroker=false, isErrorInBroker=false, liveQuote=$liveQuote, " +
            "portfolioAmount=$portfolioAmount)"
}

/**
 * Reads Locale.current on every call, so the result follows the locale at the moment of the call.
 * The Russian name is used only for listed and OTC bonds when the locale maps to Country.Russia;
 * issued bonds always use `name`.
 */
fun SearchBondInfo.getLocalizedName(): String {
    val locale = Locale.current
    val settings = locale.getSettings()
    val isRussian = settings == Country.Russia
    return when (val bond = source) {
        is ListedBondSource -> if (isRussian) bond.data.russianName else bond.data.name
        is OtcBondSource -> if (isRussian) bond.data.russianName else bond.data.name
        is IssuedBondSource -> bond.data.name
    }
}

/**
 * Here the locale switch applies only to issued bonds, which use `russianMarket` under the Russian
 * setting; listed and OTC bonds always use `market`.
 */
fun SearchBondInfo.getMarket(): Exchange? {
    val locale = Locale.current
    val settings = locale.getSettings()
    val isRussian = settings == Country.Russia
    return when (val bond = source) {
        is ListedBondSource -> bond.data.market
        is OtcBondSource -> bond.data.market
        is IssuedBondSource -> if (isRussian) bond.data.russianMarket else bond.data.market
    }
}

/**
 * Copies every property and replaces only liveQuote. Passing null clears the quote, after which
 * `getNextOptionType` returns null and non-rouble `getConvertedQuote` calls return null as well.
 */
fun SearchBondInfo.withLiveQuote(quote: QuoteCalculator?): SearchBondInfo = SearchBondInfo(
    id = id,
    source = source,
    compositeNationalRating = compositeNationalRating,
    yearsToMaturity = yearsToMaturity,
    nextPayments = nextPayments,
    nextOptions = nextOptions,
    yieldCalcType = yieldCalcType,
    yearsToNextCall = yearsToNextCall,
    yearsToNextPut = yearsToNextPut,
    liveQuote = quote,
    portfolioAmount = portfolioAmount,
)
