/*
 * A list action carrying the changed amount of a bond in a list.
 */
package app.bond.ui

import bond.model.BondInListAmount

data class PortfolioAmountChanged(val amount: BondInListAmount) : ListAction
