/*
 * Presents one AdvisedBond through the QuoteCalculator methods. A few getters read bond fields:
 * price, spread, accrued, duration, modifiedDuration, yieldSimple, yieldDate and
 * effectivePremiumMonthly. Most of the other value getters return a constant null. Methods taking
 * a Variant route LOW and MEDIUM to one of those getters, and the delta methods pass that value
 * and the caller's value to difference, so they return null whenever either side is null. The
 * boolean checks are non-null tests over the same getters, and the class holds no state besides
 * bond.
 */
package bond.model

import app.calendar.CalendarDate
import kotlinx.serialization.Serializable

@Serializable
data class BondAdviser(
    val bond: AdvisedBond
) : QuoteCalculator {
    override fun getClose(): Double? = null
    fun getCouponRate(): Double? = null
    fun getCouponAmount(): Double? = null
    fun getCouponTotal(): Double? = null
    override fun getRecovery(): Double? = null
    override fun getCharge(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getYield()
        Variant.MEDIUM -> getFaceTotal()
    }

    override fun getSpread(): Double? = null
    override fun getMid(): Double? = null
    override fun getVolume(order: SortOrder, variant: Variant): Double? {
        return selectNullableDouble(order, variant)
    }

    override fun getTotal(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getLow()
        Variant.MEDIUM -> getSpread()
    }

    override fun reset() {
    }

    fun getLast(): Double? = null
    override fun getSummary(): Currency? = null
    /**
     * Computes value minus getOpen(variant); both getOpen branches (getLast, getCouponTotal) are
     * null here, so this returns null for any input.
     */
    override fun getAsk(value: Double?, variant: Variant): Double? {
        return difference(getOpen(variant), value)
    }

    override fun getWeight(): Double? {
        return bond.modifiedDuration
    }

    /**
     * Same pattern with getFee, whose LOW and MEDIUM branches (getReferenceRate, getCouponRate)
     * both return null, so the result is null.
     */
    override fun roundValue(value: Double?, variant: Variant): Double? {
        return difference(getFee(variant), value)
    }

    override fun getTaxRate(): Double? {
        return bond.yieldSimple
    }

    override fun getReferenceRate(): Double? = null
    /**
     * Subtracts addCharge(adjustment, variant), computed through percentOfPositive, from value; a
     * null from either side gives null.
     */
    override fun applyAdjustment(value: Double?, variant: Variant, adjustment: Double?): Double? {
        return difference(addCharge(adjustment, variant), value)
    }

    override fun applyTurnover(value: Double?, variant: Variant, adjustment: Double?): Double? {
        return difference(getTurnover(adjustment, variant), value)
    }

    override fun getDuration(): Double? {
        return bond.price
    }

    override fun getTurnover(value: Double?, variant: Variant): Double? {
        return percentOfTotal(variant, value)
    }

    override fun getBid(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getReferenceValue()
        Variant.MEDIUM -> getCouponLow()
    }

    override fun convertCurrency(basis: Basis, variant: Variant): Double? {
        return selectDoubleByKind(basis, variant)
    }

    /**
     * LOW is true only when bond.accrued is set, because getLast is always null; MEDIUM is always
     * false since both coupon getters return null.
     */
    override fun isAvailable(variant: Variant): Boolean = when (variant) {
        Variant.LOW -> isValid()
        Variant.MEDIUM -> getCouponAmount() != null || getCouponTotal() != null
    }

    override fun getOpen(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getLast()
        Variant.MEDIUM -> getCouponTotal()
    }

    override fun getNominal(): Double? = null
    override fun isCallable(): Boolean = getRecovery() != null || getMid() != null
    override fun isFloating(): Boolean = getReferenceValue() != null || getReferenceRate() != null
    /**
     * For LOW this is value minus bond.price, e.g. value 101.5 with price 99.0 gives 2.5; for
     * MEDIUM getNominal is null, so the result is null.
     */
    override fun scaleAmount(value: Double?, variant: Variant): Double? {
        return difference(getFeeRate(variant), value)
    }

    override fun getValueFor(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getTaxRate()
        Variant.MEDIUM -> getFaceValue()
    }

    override fun getMargin(): Double? = null
    override fun getPriceFor(order: SortOrder, variant: Variant): Double? {
        return selectPrimaryDouble(order, variant)
    }

    override fun getRatingScale(): Money? = null
    override fun applyPremium(value: Double?, variant: Variant): Double? {
        return difference(getTotal(variant), value)
    }

    override fun getHigh(): Double? {
        return bond.duration
    }

    override fun getRate(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getAccrued()
        Variant.MEDIUM -> getCouponAmount()
    }

    /**
     * For LOW this is value minus bond.accrued, e.g. 3.0 with accrued 1.25 gives 1.75; MEDIUM
     * reads getCouponAmount, which is null.
     */
    override fun getRateChange(value: Double?, variant: Variant): Double? {
        return difference(getRate(variant), value)
    }

    override fun getRemaining(): Double? = null
    override fun hasFee(variant: Variant): Boolean = when (variant) {
        Variant.LOW -> getTaxRate() != null || getYield() != null
        Variant.MEDIUM -> getFaceValue() != null || getFaceTotal() != null
    }

    fun getFaceTotal(): Double? = null
    /**
     * LOW subtracts bond.spread (via getBid and getReferenceValue) from value; MEDIUM uses
     * getCouponLow, which is null.
     */
    override fun subtractFee(value: Double?, variant: Variant): Double? {
        return difference(getBid(variant), value)
    }

    override fun getRating(): Money? = null
    override fun isValid(): Boolean = getAccrued() != null || getLast() != null
    override fun getTimeline(): CalendarDate? {
        return bond.yieldDate
    }

    override fun hasValue(variant: Variant): Boolean {
        return hasRequestedDetails(variant)
    }

    override fun getLow(): Double? = null
    override fun getFee(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getReferenceRate()
        Variant.MEDIUM -> getCouponRate()
    }

    /**
     * True only when bond.effectivePremiumMonthly is non-null, because getCoupon is always null.
     */
    override fun isReady(): Boolean = getMinPrice() != null || getCoupon() != null
    override fun getMinPrice(): Double? {
        return bond.effectivePremiumMonthly
    }

    /**
     * True when bond.modifiedDuration is present; otherwise calls reset, whose body is empty here,
     * and then returns false.
     */
    override fun isPerpetual(): Boolean {
        if (getWeight() != null) return true
        reset()
        return false
    }

    fun getFaceValue(): Double? = null
    override fun getMaxPrice(): Double? = null
    override fun getCoupon(): Double? = null
    override fun getYield(): Double? = null
    override fun getReferenceValue(): Double? {
        return bond.spread
    }

    fun getCouponLow(): Double? = null
    override fun addCharge(value: Double?, variant: Variant): Double? {
        return percentOfPositive(variant, value)
    }

    override fun getForward(basis: Basis, variant: Variant): Double? {
        return selectDoubleByVariant(basis, variant)
    }

    /**
     * LOW gives value minus bond.yieldSimple, e.g. 5.0 minus 4.2 is 0.8; MEDIUM uses getFaceValue,
     * which is null.
     */
    override fun shiftYield(value: Double?, variant: Variant): Double? {
        return difference(getValueFor(variant), value)
    }

    override fun isEligible(basis: Basis, variant: Variant): Boolean {
        return selectBooleanByVariant(basis, variant)
    }

    fun getAccrued(): Double? {
        return bond.accrued
    }

    override fun matchesSort(order: SortOrder, variant: Variant): Boolean {
        return selectBooleanFlag(order, variant)
    }

    override fun getSettings(): CurrencyRates? = null
    /**
     * LOW is true when bond.spread is non-null, through isFloating and getReferenceValue; MEDIUM
     * is always false because getCouponLow and getCouponRate are null.
     */
    override fun isHidden(variant: Variant): Boolean = when (variant) {
        Variant.LOW -> isFloating()
        Variant.MEDIUM -> getCouponLow() != null || getCouponRate() != null
    }

    override fun getFeeRate(variant: Variant): Double? = when (variant) {
        Variant.LOW -> getDuration()
        Variant.MEDIUM -> getNominal()
    }

    override fun isOpen(): Boolean = getMargin() != null || getRemaining() != null
    /**
     * LOW depends only on bond.price, since getLow is null; MEDIUM is always false.
     */
    override fun supportsStyle(variant: Variant): Boolean = when (variant) {
        Variant.LOW -> getDuration() != null
                || getLow() != null
        Variant.MEDIUM -> getNominal() != null
                || getSpread() != null
    }

    /**
     * Both getCharge branches (getYield, getFaceTotal) are null, so this returns null whatever
     * value is passed.
     */
    override fun getAdjusted(value: Double?, variant: Variant): Double? {
        return difference(getCharge(variant), value)
    }

    override fun isActive(): Boolean = getHigh() != null || getClose() != null

    /**
     * Replaces the data-class toString, so the output starts with Adviser and shows only bond.
     */
    override fun toString(): String = "Adviser(bond=$bond)"
}
