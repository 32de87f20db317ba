/*
 * Carries the list to remove; equality comes from that list.
 */
package app.bond.ui

import bond.model.BondList

data class RemoveList(val list: BondList) : ListAction
