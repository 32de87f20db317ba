/*
 * Wraps an IxmeRexShareImage as a MarkerInterface, so two CardImage instances are equal, and hash
 * alike, exactly when their wrapped images are equal.
 */
package app.currency

import app.search.IxmeRexShareImage
import kotlin.Any

public class CardImage(public val image: IxmeRexShareImage) : MarkerInterface {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardImage) return false
    if (image != other.image) return false
    return true
  }

  public override fun hashCode(): Int = image.hashCode()

  public override fun toString(): String = "CardImage(image=" + image + ")"
}
