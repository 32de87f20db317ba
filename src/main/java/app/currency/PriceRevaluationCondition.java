/*
 * PriceRevaluationCondition is a CouponSource value holding one absValue flag; instances are equal
 * exactly when their flags match, hashCode is Boolean.hashCode of the flag (1231 for true, 1237
 * for false), and toString shows the flag.
 */
package app.currency;

public final class PriceRevaluationCondition implements CouponSource {
    public final boolean absValue;

    public PriceRevaluationCondition(boolean z) {
        this.absValue = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceRevaluationCondition)) {
            return false;
        }
        PriceRevaluationCondition priceRevaluationCondition = (PriceRevaluationCondition) obj;
        return priceRevaluationCondition.absValue == this.absValue;
    }

    public int hashCode() {
        return Boolean.hashCode(this.absValue);
    }

    public String toString() {
        return "PriceRevaluation(absValue=" + this.absValue + ")";
    }
}
