/*
 * Carries a ThemeSlot scale as an AmountSource; equality, hashing and toString depend only on that
 * scale, and it is never equal to an AmountAnnounced with the same scale.
 */
package app.currency

import kotlin.Any

public class AmountOutstanding(public val scale: ThemeSlot) : AmountSource {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AmountOutstanding) return false
    if (scale != other.scale) return false
    return true
  }

  public override fun hashCode(): Int = scale.hashCode()

  public override fun toString(): String = "AmountOutstanding(scale=" + scale + ")"
}
