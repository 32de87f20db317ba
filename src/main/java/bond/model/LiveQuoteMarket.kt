/*
 * Adapts a LiveMarketQuote to QuoteCalculator: each value property reads the matching field of the
 * wrapped quote on every access, with no caching, and weight is the one property fixed at null.
 * QuoteStyle chooses between two families of figures. CLASSIC takes the plain yield, simple yield,
 * spread and effective premium values, and COMPACT takes their best counterparts. The availability
 * checks, per-style getters and delta methods all go through that choice. Such a quote is never
 * indicative, prepare has no work, and equality and hash follow the wrapped quote alone.
 */
package bond.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.garbevo.model.LiveQuote.Market")
class LiveQuoteMarket(val quote: LiveMarketQuote) : QuoteCalculator {

    override val yieldBid: Double?
        get() = quote.yieldBid
    override val yieldAsk: Double?
        get() = quote.yieldAsk
    override val yieldSimpleBid: Double?
        get() = quote.yieldSimpleBid
    override val yieldSimpleAsk: Double?
        get() = quote.yieldSimpleAsk

    override val spreadBid: Double?
        get() = quote.spreadBid
    override val spreadAsk: Double?
        get() = quote.spreadAsk
    override val bestSpreadBid: Double?
        get() = quote.bestSpreadBid
    override val bestSpreadAsk: Double?
        get() = quote.bestSpreadAsk

    override val bestPriceBid: Double?
        get() = quote.bestPriceBid
    override val bestPriceAsk: Double?
        get() = quote.bestPriceAsk
    override val volumePriceBid: Double?
        get() = quote.volumePriceBid
    override val volumePriceAsk: Double?
        get() = quote.volumePriceAsk

    override val durationBid: Double?
        get() = quote.durationBid
    override val durationAsk: Double?
        get() = quote.durationAsk
    override val bestDurationBid: Double?
        get() = quote.bestDurationBid
    override val bestDurationAsk: Double?
        get() = quote.bestDurationAsk

    override val principal: Double?
        get() = quote.principal

    /**
     * The wrapped quote is not asked for a weight; this property returns null for every market
     * quote.
     */
    override val weight: Double?
        get() = null

    override val totalBidAmount: Money?
        get() = quote.totalBidAmount
    override val totalAskAmount: Money?
        get() = quote.totalAskAmount

    override val ccy: Currency?
        get() = quote.ccy
    override val rates: CurrencyRates?
        get() = quote.rates
    override val yieldDate: CalendarDate?
        get() = quote.yieldDate

    //
    // Not part of QuoteCalculator
    //

    val effectivePremiumBid: Double?
        get() = quote.effectivePremiumBid
    val effectivePremiumAsk: Double?
        get() = quote.effectivePremiumAsk

    /**
     * These best variants are not QuoteCalculator members, yet they are what COMPACT style reads
     * for yields, simple yields and effective premiums.
     */
    val bestYieldBid: Double?
        get() = quote.bestYieldBid
    val bestYieldAsk: Double?
        get() = quote.bestYieldAsk

    val bestYieldSimpleBid: Double?
        get() = quote.bestYieldSimpleBid
    val bestYieldSimpleAsk: Double?
        get() = quote.bestYieldSimpleAsk

    val bestEffectivePremiumBid: Double?
        get() = quote.bestEffectivePremiumBid
    val bestEffectivePremiumAsk: Double?
        get() = quote.bestEffectivePremiumAsk

    //
    // Availability
    //

    override fun isIndicative(): Boolean {
        return false
    }

    override fun hasYield(): Boolean {
        // One side is enough: a quote with only a bid yield still reports true, and the result is
        // false only when both sides are null.
        return yieldAsk != null || yieldBid != null
    }

    override fun hasEffectivePremium(): Boolean {
        return effectivePremiumAsk != null || effectivePremiumBid != null
    }

    override fun hasVolumePrice(): Boolean {
        return volumePriceBid != null || volumePriceAsk != null
    }

    override fun hasBestPrice(): Boolean {
        return bestPriceBid != null || bestPriceAsk != null
    }

    override fun hasDuration(): Boolean {
        return durationBid != null || durationAsk != null
    }

    override fun hasBestDuration(): Boolean {
        return bestDurationBid != null || bestDurationAsk != null
    }

    override fun hasYield(style: QuoteStyle): Boolean {
        return when (style) {
            QuoteStyle.CLASSIC -> hasYield()
            // COMPACT checks the best yields instead, so hasYield(COMPACT) can be false while
            // hasYield() is true, for example when only yieldAsk is set.
            QuoteStyle.COMPACT -> bestYieldAsk != null || bestYieldBid != null
        }
    }

    override fun hasYieldSimple(style: QuoteStyle): Boolean {
        return when (style) {
            QuoteStyle.CLASSIC -> yieldSimpleBid != null || yieldSimpleAsk != null
            // Simple yields have no style-free check here, so each style tests its own bid and ask
            // pair directly.
            QuoteStyle.COMPACT -> bestYieldSimpleBid != null || bestYieldSimpleAsk != null
        }
    }

    override fun hasSpread(style: QuoteStyle): Boolean {
        return when (style) {
            QuoteStyle.CLASSIC -> spreadAsk != null || spreadBid != null
            QuoteStyle.COMPACT -> bestSpreadAsk != null || bestSpreadBid != null
        }
    }

    override fun hasEffectivePremium(style: QuoteStyle): Boolean {
        return when (style) {
            // CLASSIC reuses the style-free check, so both give the same answer for plain
            // effective premiums.
            QuoteStyle.CLASSIC -> hasEffectivePremium()
            QuoteStyle.COMPACT -> bestEffectivePremiumAsk != null || bestEffectivePremiumBid != null
        }
    }

    //
    // Values by style
    //

    override fun yieldBid(style: QuoteStyle): Double? {
        // Each per-style getter maps CLASSIC to the plain property and COMPACT to its best
        // counterpart. For example, yieldBid(COMPACT) returns quote.bestYieldBid and ignores
        // quote.yieldBid, so it gives null when only the latter is set.
        return when (style) {
            QuoteStyle.CLASSIC -> yieldBid
            QuoteStyle.COMPACT -> bestYieldBid
        }
    }

    override fun yieldAsk(style: QuoteStyle): Double? {
        return when (style) {
            QuoteStyle.CLASSIC -> yieldAsk
            QuoteStyle.COMPACT -> bestYieldAsk
        }
    }

    override fun yieldSimpleBid(style: QuoteStyle): Double? {
        return when (style) {
            QuoteStyle.CLASSIC -> yieldSimpleBid
            QuoteStyle.COMPACT -> bestYieldSimpleBid
        }
    }

    override fun yieldSimpleAsk(style: QuoteStyle): Double? {
        return when (style) {
            QuoteStyle.CLASSIC -> yieldSimpleAsk
            QuoteStyle.COMPACT -> bestYieldSimpleAsk
        }
    }

    override fun spreadBid(style: QuoteStyle): Double? {
        return when (style) {
            QuoteStyle.CLASSIC -> spreadBid
            QuoteStyle.COMPACT -> bestSpreadBid
        }
    }

    override fun spreadAsk(style: QuoteStyle): Double? {
        return when (style) {
            QuoteStyle.CLASSIC -> spreadAsk
            QuoteStyle.COMPACT -> bestSpreadAsk
        }
    }

    override fun effectivePremiumBid(style: QuoteStyle): Double? {
        return when (style) {
            QuoteStyle.CLASSIC -> effectivePremiumBid
            QuoteStyle.COMPACT -> bestEffectivePremiumBid
        }
    }

    override fun effectivePremiumAsk(style: QuoteStyle): Double? {
        return when (style) {
            QuoteStyle.CLASSIC -> effectivePremiumAsk
            QuoteStyle.COMPACT -> bestEffectivePremiumAsk
        }
    }

    //
    // Deltas against a base value
    //

    override fun yieldBidDelta(base: Double?, style: QuoteStyle): Double? {
        // Each delta first picks the value for the style, then passes it with base to quoteDelta;
        // a null value or null base is passed on unchanged for quoteDelta to handle.
        return quoteDelta(yieldBid(style), base)
    }

    override fun yieldAskDelta(base: Double?, style: QuoteStyle): Double? {
        return quoteDelta(yieldAsk(style), base)
    }

    override fun yieldSimpleBidDelta(base: Double?, style: QuoteStyle): Double? {
        return quoteDelta(yieldSimpleBid(style), base)
    }

    override fun yieldSimpleAskDelta(base: Double?, style: QuoteStyle): Double? {
        return quoteDelta(yieldSimpleAsk(style), base)
    }

    override fun spreadBidDelta(base: Double?, style: QuoteStyle): Double? {
        return quoteDelta(spreadBid(style), base)
    }

    override fun spreadAskDelta(base: Double?, style: QuoteStyle): Double? {
        return quoteDelta(spreadAsk(style), base)
    }

    override fun effectivePremiumBidDelta(base: Double?, style: QuoteStyle): Double? {
        return quoteDelta(effectivePremiumBid(style), base)
    }

    override fun effectivePremiumAskDelta(base: Double?, style: QuoteStyle): Double? {
        return quoteDelta(effectivePremiumAsk(style), base)
    }

    override fun projectedValueDelta(base: Double?, style: QuoteStyle, value: Double?): Double? {
        // Here the value to compare is first run through projectedValue with the caller's value
        // and style, and only that result is compared with base.
        return quoteDelta(projectedValue(value, style), base)
    }

    override fun adjustedValueDelta(base: Double?, style: QuoteStyle, value: Double?): Double? {
        // Same pattern as projectedValueDelta, using adjustedValue instead.
        return quoteDelta(adjustedValue(value, style), base)
    }

    // Nothing to do for market quotes
    override fun prepare() {}

    //
    // Equality
    //

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveQuoteMarket) return false

        // Relies on LiveMarketQuote's own equals; hashCode below uses its hashCode to stay
        // consistent with this.
        if (quote != other.quote) return false

        return true
    }

    override fun hashCode(): Int {
        return quote.hashCode()
    }

    //
    // Object
    //

    override fun toString(): String {
        // Labels the output Market rather than using the class name.
        return "Market(quote=$quote)"
    }
}
