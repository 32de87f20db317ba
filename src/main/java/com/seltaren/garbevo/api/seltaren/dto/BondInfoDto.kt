/*
 * Carries the descriptive data for one bond as an immutable value, with no behaviour of its own:
 * identifiers, currency, coupon schedule, issue sizes, classification flags and floating-coupon
 * terms.
 */
package com.seltaren.garbevo.api.seltaren.dto

/**
 * Only ccy, couponFrequency, isVaryingCouponSpec and the seven flags from isAmortizing to
 * isZeroCoupon must be present; every other field may be null. Dates stay unparsed strings.
 * Because this is a data class, equality and copy cover every field.
 */
data class BondInfoDto(
    val moexName: String?,
    val bloombergTicker: String?,
    val ccy: String,
    val couponFrequency: Int,
    val maturityDate: String?,
    val isAmortizing: Boolean,
    val isSubordinated: Boolean,
    val isFloater: Boolean,
    val isConvertible: Boolean,
    val isPerpetual: Boolean,
    val isStructured: Boolean,
    val isZeroCoupon: Boolean,
    val amountOutstandingLC: Double?,
    val amountIssuedLC: Double?,
    val amountAnnouncedLC: Double?,
    val issueDate: String?,
    val country: String?,
    val principal: Double?,
    val lotAmount: Double?,
    val sector: String?,
    val status: String?,
    val isCovered: Boolean?,
    val isForQualifiedInvestor: Boolean?,
    val isSecuritization: Boolean?,
    val floatingRateFormula: String?,
    val floaterCouponRateName: String?,
    val floaterCouponRateMargin: Double?,
    val floaterCouponRateDelay: Int?,
    val couponCap: Double?,
    val couponFloor: Double?,
    val couponFormulaType: String?,
    val isVaryingCouponSpec: Boolean,
    val name: String?,
    val nameRu: String?
)
