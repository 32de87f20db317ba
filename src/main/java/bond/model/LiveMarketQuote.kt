/*
 * Carries one live quote for a bond keyed by isin: yields, prices, spreads, durations and premiums
 * for bid and ask, all nullable, plus optional money totals, currency and rates. quoteId copies
 * isin at construction and id exposes it for HasId.
 */
package bond.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class LiveMarketQuote(
  val isin:               String,
  val yieldDate:          LocalDate?,
  val yieldBid:           Double?,
  val yieldAsk:           Double?,
  val yieldSimpleAsk:     Double?,
  val yieldSimpleBid:     Double?,
  val bestPriceAsk:       Double?,
  val bestPriceBid:       Double?,
  val volumePriceBid:     Double?,
  val volumePriceAsk:     Double?,
  val spreadBid:          Double?,
  val spreadAsk:          Double?,
  val totalBidAmount:     Money?,
  val totalAskAmount:     Money?,
  val durationAsk:        Double?,
  val durationBid:        Double?,
  val bestYieldBid:       Double?,
  val bestYieldAsk:       Double?,
  val bestYieldSimpleBid: Double?,
  val bestYieldSimpleAsk: Double?,
  val bestSpreadBid:      Double?,
  val bestSpreadAsk:      Double?,
  val bestDurationAsk:    Double?,
  val bestDurationBid:    Double?,
  val effectivePremiumAsk: Double?,
  val effectivePremiumBid: Double?,
  val bestEffectivePremiumAsk: Double?,
  val bestEffectivePremiumBid: Double?,
  val principal:          Double?,
  val ccy:                Currency?,
  val rates:              CurrencyRates?
): HasId {

  /**
   * Set from isin in the constructor, so copy with a new isin also yields a new quoteId, since
   * copy runs the constructor.
   */
  val quoteId: String = isin

  override val id: String
    get() = quoteId

}
