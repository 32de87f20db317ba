/*
 * A predicate that matches a list-amount entry to one bond in one list: it is true only when both
 * the ISIN and the list id are equal, and the result does not depend on variant.
 */
package app.search

import bond.model.Bond
import bond.model.BondInListAmount
import bond.model.BondList

internal class PairMatcher(
  private val listOf: Bond,
  private val list: BondList,
  private val variant: Int,
) : (BondInListAmount) -> Boolean {
  override fun invoke(bond: BondInListAmount): Boolean {
    return when (variant) {
      0 -> bond.isin == listOf.isin && bond.listId == list.id
      else -> bond.isin == listOf.isin && bond.listId == list.id
    }
  }
}
