/*
 * Content marker bundling an email, a bond list and portfolio amounts.
 */
package app.bond.ui

import bond.model.BondInListAmountCollection
import bond.model.BondList

data class RequestReport(val email: String, val list: BondList, val portfolioAmounts: BondInListAmountCollection): ContentMarker
