package app.currency

import kotlin.Any

/**
 * Equal to another Fit only when their ranges are equal.
 */
public class Fit(public val range: IntRange) : Constraint {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Fit) return false
    if (range != other.range) return false
    return true
  }

  public override fun hashCode(): Int = range.hashCode()

  public override fun toString(): String = "Fit(range=" + range + ")"
}
