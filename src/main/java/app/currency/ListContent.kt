/*
 * Pairs a uri with a BondList as a MarkerInterface; equality requires both the list and the uri to
 * match.
 */
package app.currency

import bond.model.BondList
import kotlin.Any

public class ListContent(public val uri: String, public val list: BondList) : MarkerInterface {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListContent) return false
    if (list != other.list) return false
    if (uri != other.uri) return false
    return true
  }

  /**
   * Combines the list hash first and then the uri hash with a factor of 31, which matches the
   * fields that equals compares.
   */
  public override fun hashCode(): Int {
    var result = list.hashCode()
    result = result * 31 + uri.hashCode()
    return result
  }

  public override fun toString(): String = "List(list=" + list + ", uri=" + uri + ")"
}
