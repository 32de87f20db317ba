/*
 * A card action that carries only the bond info.
 */
package app.bond.ui

import app.bonds.Bond

data class ShowBigIxmeRex(val bondInfo: Bond) : CardAction
