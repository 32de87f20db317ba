/*
 * Screen action carrying the bond info of one list entry.
 */
package app.bond.ui

data class ShowView(
    val bondInfo: ListBondInfo,
) : ScreenAction
