/*
 * UI event pairing a bond list with a chosen BondSorting.
 */
package app.bond.ui

import bond.model.BondList
import bond.model.BondSorting

data class SortBy(val list: BondList, val sorting: BondSorting): UiEventMarker
