/*
 * Wraps one bond row of a list with the chosen price mode and derives list membership, the offered
 * price modes, the largest holdable quantity and the currency from the bond info. withPrice and
 * withAmount return an updated copy of the existing portfolio amount, or build one from the bond
 * when there is none, always storing the price as percent of principal.
 */
package app.bond.ui

import bond.model.BondInListAmount
import bond.model.BondList
import bond.model.Currency
import bond.model.Money
import kotlin.math.roundToInt

data class Item(
    val list: BondList,
    val bondInfo: ListBondInfo,
    val priceType: PriceType,
    val isExpandable: Boolean,
    val isExpanded: Boolean,
    val portfolioAmount: BondInListAmount?,
) {

    val isInList = list.isins.contains(bondInfo.bondName)

    /**
     * Rouble bonds always offer both modes; other bonds offer currency only when the live quote
     * has a timeline.
     */
    val priceTypes = if (bondInfo.principal.currency == Currency.rub.name) {
        listOf(PriceType.Percent, PriceType.Currency)
    } else {
        if (bondInfo.liveQuote?.timeline == null) listOf(PriceType.Percent)
        else listOf(PriceType.Percent, PriceType.Currency)
    }

    val amount = portfolioAmount?.quantity

    // How many bonds the outstanding amount covers, converted to the principal's currency when needed
    val maxQuantity = bondInfo.amountOutstanding?.let { total ->
        val principalCurrency = Currency(bondInfo.principal.currency)
        val totalCurrency = Currency(total.currency)
        val totalInPrincipalCurrency = if (totalCurrency != principalCurrency) {
            // Without an exchange rate the whole maximum falls back to Int.MAX_VALUE through the
            // elvis below.
            val rate =
                bondInfo.liveQuoteValue?.findRate(totalCurrency, principalCurrency) ?: return@let null
            Money.currencyInfo(bondInfo.principal.currency)
                .let { ci ->
                    val amount = Money.roundScaled(total.toDecimal() * rate.value, ci.maxFraction)
                    Money(ci.maxFraction, ci.exponent, amount, bondInfo.principal.currency)
                }
        } else
            total
        // A zero principal would divide by zero, so it means no limit; for example, 1,000,000
        // outstanding over a principal of 1,000 gives 1000.
        if (bondInfo.principal.toDecimal() == 0.0) Int.MAX_VALUE
        else
            minOf(
                (totalInPrincipalCurrency.toDecimal() / bondInfo.principal.toDecimal()).roundToInt(),
                Int.MAX_VALUE
            )
    } ?: Int.MAX_VALUE


    val currency = Currency(bondInfo.principal.currency)

    /**
     * Currency prices become percent of principal, so 950 over a principal of 1,000 stores 95; a
     * null price or a zero principal stores null.
     */
    fun withPrice(price: Double?): BondInListAmount = portfolioAmount?.copy(
        percentPrice = when (priceType) {
            PriceType.Percent -> price
            PriceType.Currency -> bondInfo.principal.toDecimal().let {
                if (it == 0.0 || price == null) null else (price * 100 / it)
            }
        }
    ) ?: BondInListAmount.createFromBond(
        bondInfo.bond,
        list,
        percentPrice = when (priceType) {
            PriceType.Percent -> price
            PriceType.Currency -> bondInfo.principal.toDecimal().let {
                if (it == 0.0 || price == null) null else (price * 100 / it)
            }
        }
    )

    fun withAmount(quantity: Int?): BondInListAmount = portfolioAmount?.copy(
        quantity = quantity
    ) ?: BondInListAmount.createFromBond(bondInfo.bond, list, quantity)

    val price
        get() = when (priceType) {
            PriceType.Percent -> 300.0
            PriceType.Currency -> bondInfo.principal.times(3).toDecimal()
        }
}
