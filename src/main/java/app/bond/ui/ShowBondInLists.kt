package app.bond.ui

import app.search.SearchBondInfo

/**
 * Card action carrying only the bond info, like ShowBigIxmeRex.
 */
data class ShowBondInLists(val bondInfo: SearchBondInfo) : CardAction
