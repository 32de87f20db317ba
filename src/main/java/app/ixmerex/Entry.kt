/*
 * Groups a list of option infos with nullable payment and amortization amounts.
 */
package app.ixmerex

internal data class Entry(
    val optionInfos: ArrayList<Any?>,
    val paymentAmount: Double?,
    val amortizationAmount: Double?,
)
