package app.currency

import kotlin.Any

/**
 * Defaults to Fit(IntRange(2, 4)). Instances are equal when their precision constraints are
 * equal.
 */
public class CouponUnits(public val precision: Constraint = Fit(IntRange(2, 4))) : CouponSource {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CouponUnits) return false
    if (precision != other.precision) return false
    return true
  }

  public override fun hashCode(): Int = precision.hashCode()

  public override fun toString(): String = "CouponUnits(precision=" + precision + ")"
}
