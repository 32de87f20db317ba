/*
 * Wraps a currency code, derives a display symbol from it, and defines a sort order: the four
 * companion constants first in their listed order, then other codes alphabetically.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class Currency(val value: String) : Comparable<Currency> {

  /**
   * Codes without a mapped symbol, such as JPY, display as the code itself.
   */
  val symbol: String = when (value) {
    "USD" -> "$"
    "CNY" -> "¥"
    "EUR" -> "€"
    "RUB" -> "₽"
    "GBP" -> "£"
    "CHF" -> "₣"
    else -> value
  }

  // Known currencies come first in their fixed order, the rest follow alphabetically
  override fun compareTo(other: Currency): Int {
    // indexOf uses data-class equality, so Currency("USD") matches usd at index 1.
    val idx1 = knownCurrencies.indexOf(this)
    val idx2 = knownCurrencies.indexOf(other)
    return when {
      idx1 == -1 && idx2 == -1 -> value.compareTo(other.value)
      // For example, GBP against USD returns 1, so GBP sorts after.
      idx1 == -1 -> 1
      idx2 == -1 -> -1
      else -> idx1.compareTo(idx2)
    }
  }

  companion object {
    val rub = Currency("RUB")
    val usd = Currency("USD")
    val eur = Currency("EUR")
    val cny = Currency("CNY")

    val knownCurrencies = listOf(rub, usd, eur, cny)
  }

}
