/*
 * Serializable list of currency rates with a lookup by currency pair.
 */
package bond.model

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyRates(
    val entries: List<CurrencyRate>
) {
    fun findRate(ccy: Currency?, baseCcy: Currency): CurrencyRate? {
        // The first matching entry wins; null when none matches.
        return entries.find { it.ccy == ccy && it.baseCcy == baseCcy }
    }
}
