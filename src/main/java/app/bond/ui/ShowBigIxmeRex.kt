package app.bond.ui

import app.search.SearchBondInfo

/**
 * Card action carrying only the bond info, with nothing else attached.
 */
data class ShowBigIxmeRex(val bondInfo: SearchBondInfo) : CardAction
