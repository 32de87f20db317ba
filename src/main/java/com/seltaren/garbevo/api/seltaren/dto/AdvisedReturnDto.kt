/*
 * Groups seven nullable Double values: amountPurshased, plus received amount, total return and
 * annualized total return, each before and after tax.
 */
package com.seltaren.garbevo.api.seltaren.dto

data class AdvisedReturnDto(
    val amountPurshased: Double?,
    val amountReceivedAfterTax: Double?,
    val amountReceivedBeforeTax: Double?,
    val annualizedTotalReturnAfterTax: Double?,
    val annualizedTotalReturnBeforeTax: Double?,
    val totalReturnAfterTax: Double?,
    val totalReturnBeforeTax: Double?,
)
