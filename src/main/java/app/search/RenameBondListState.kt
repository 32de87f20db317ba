/*
 * Pairs an optional bond list with a flag for whether it is shown.
 */
package app.search

import bond.model.BondList

data class RenameBondListState(val list: BondList?, val isShow: Boolean)
