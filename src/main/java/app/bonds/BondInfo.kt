/*
 * Carries a bond's static descriptive data: names and tickers, currency, issued and outstanding
 * amounts, dates, Boolean feature flags and floating coupon terms. Dates are kept as strings and
 * are neither parsed nor checked here. The floater fields are nullable independently of isFloater,
 * and nothing in this class ties them together.
 */
package app.bonds

import app.graphql.type.BondStatus

data class BondInfo(
    @JvmField val moexName: String?,
    @JvmField val bloombergTicker: String?,
    @JvmField val ccy: String,
    @JvmField val maturityDate: String?,
    @JvmField val couponFrequency: Int,
    @JvmField val isAmortizing: Boolean,
    @JvmField val isSubordinated: Boolean,
    @JvmField val isFloater: Boolean,
    @JvmField val isConvertible: Boolean,
    @JvmField val isPerpetual: Boolean,
    @JvmField val isStructured: Boolean,
    @JvmField val isZeroCoupon: Boolean,
    @JvmField val amountOutstandingLc: Double?,
    @JvmField val amountIssuedLc: Double?,
    @JvmField val amountAnnouncedLc: Double?,
    @JvmField val issueDate: String?,
    @JvmField val country: String,
    @JvmField val principal: Double?,
    @JvmField val lotAmount: Double?,
    @JvmField val sector: String,
    @JvmField val status: BondStatus,
    @JvmField val isCovered: Boolean,
    @JvmField val isForQualifiedInvestor: Boolean,
    @JvmField val isSecuritization: Boolean,
    @JvmField val floatingRateFormula: String?,
    @JvmField val floaterCouponRateName: String?,
    @JvmField val floaterCouponRateMargin: Double?,
    @JvmField val floaterCouponRateDelay: Int?,
    @JvmField val couponCap: Double?,
    @JvmField val couponFloor: Double?,
    @JvmField val couponFormulaType: String?,
    @JvmField val isVaryingCouponSpec: Boolean,
    @JvmField val name: String,
    @JvmField val nameRu: String,
    @JvmField val issueNumber: String?,
) {
    /**
     * Printed under the label Info, with the three amount fields spelled with an upper-case LC
     * suffix; any field added to the constructor must also be added here to appear in logs.
     */
    override fun toString(): String {
        return "Info(moexName=$moexName, bloombergTicker=$bloombergTicker, ccy=$ccy, maturityDate=$maturityDate, couponFrequency=$couponFrequency, isAmortizing=$isAmortizing, isSubordinated=$isSubordinated, isFloater=$isFloater, isConvertible=$isConvertible, isPerpetual=$isPerpetual, isStructured=$isStructured, isZeroCoupon=$isZeroCoupon, amountOutstandingLC=$amountOutstandingLc, amountIssuedLC=$amountIssuedLc, amountAnnouncedLC=$amountAnnouncedLc, issueDate=$issueDate, country=$country, principal=$principal, lotAmount=$lotAmount, sector=$sector, status=$status, isCovered=$isCovered, isForQualifiedInvestor=$isForQualifiedInvestor, isSecuritization=$isSecuritization, floatingRateFormula=$floatingRateFormula, floaterCouponRateName=$floaterCouponRateName, floaterCouponRateMargin=$floaterCouponRateMargin, floaterCouponRateDelay=$floaterCouponRateDelay, couponCap=$couponCap, couponFloor=$couponFloor, couponFormulaType=$couponFormulaType, isVaryingCouponSpec=$isVaryingCouponSpec, name=$name, nameRu=$nameRu, issueNumber=$issueNumber)"
    }
}
