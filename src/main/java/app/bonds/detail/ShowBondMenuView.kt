/*
 * BondChange value that carries only a bond's CardBondInfo.
 */
package app.bonds.detail

import app.ixmerex.CardBondInfo

data class ShowBondMenuView(
    val bondInfo: CardBondInfo
) : BondChange
