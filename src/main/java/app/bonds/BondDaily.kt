/*
 * Holds one dated snapshot of a bond's market and calculated figures. Every value except date is
 * nullable, so a missing figure stays null instead of taking a default such as zero.
 */
package app.bonds

import app.graphql.type.UsedOfferType

data class BondDaily(
    @JvmField val date: String,
    @JvmField val price: Double?,
    @JvmField val duration: Double?,
    @JvmField val yieldRate: Double?,
    @JvmField val coupon: Double?,
    @JvmField val usedOfferDate: String?,
    @JvmField val usedOfferType: UsedOfferType?,
    @JvmField val accruedCoupon: Double?,
    @JvmField val spreadToBmk: Double?,
    @JvmField val bmkCurveName: String?,
    @JvmField val principal: Double?,
    @JvmField val accruedCouponAmountEod: Double?,
    @JvmField val modifiedDuration: Double?,
    @JvmField val effectiveDuration: Double?,
    @JvmField val yieldCalcDate: String?,
    @JvmField val turnoverLcy: Double?,
    @JvmField val premiumEffectiveMonthly: Double?,
    @JvmField val yieldSimple: Double?,
) {
    /**
     * Prints under the label Daily and renames two fields: yieldRate appears as yield and
     * spreadToBmk as spreadToBMK. Log text therefore does not match property names, and a newly
     * added constructor field is absent from this string until it is added here by hand.
     */
    override fun toString(): String {
        return "Daily(date=$date, price=$price, duration=$duration, yield=$yieldRate, coupon=$coupon, usedOfferDate=$usedOfferDate, usedOfferType=$usedOfferType, accruedCoupon=$accruedCoupon, spreadToBMK=$spreadToBmk, bmkCurveName=$bmkCurveName, principal=$principal, accruedCouponAmountEod=$accruedCouponAmountEod, modifiedDuration=$modifiedDuration, effectiveDuration=$effectiveDuration, yieldCalcDate=$yieldCalcDate, turnoverLcy=$turnoverLcy, premiumEffectiveMonthly=$premiumEffectiveMonthly, yieldSimple=$yieldSimple)"
    }
}
