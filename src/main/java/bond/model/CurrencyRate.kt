/*
 * A rate of one currency against a base, rubles by default.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyRate(
  val baseCcy: Currency = Currency.rub,
  val ccy: Currency,
  val value: Double
)
