/*
 * Pairs an optional Currency with the CouponSource role; two instances are equal when their
 * currencies are equal, and a null currency hashes to 0.
 */
package app.currency

import bond.model.Currency
import kotlin.Any

public class Amount(public val currency: Currency?) : CouponSource {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Amount) return false
    if (currency != other.currency) return false
    return true
  }

  public override fun hashCode(): Int = currency?.hashCode() ?: 0

  public override fun toString(): String = "Amount(currency=" + currency + ")"
}
