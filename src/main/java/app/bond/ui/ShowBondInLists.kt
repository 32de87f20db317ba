package app.bond.ui

import app.bonds.Bond

/**
 * Card action carrying only the bond info, like ShowBigIxmeRex.
 */
data class ShowBondInLists(val bondInfo: Bond) : CardAction
