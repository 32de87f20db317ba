/*
 * Carries a Filters value together with a BondList as one IxmeRexAction.
 */
package app.bond.ui

import bond.model.BondList
import bond.model.Filters

internal data class FiltersChange(
  val filters: Filters,
  val list: BondList,
) : IxmeRexAction
