/*
 * Event asking for the given bond to be added to a list.
 */
package app.bond.ui

data class AddBondToList(
    val bondInfo: ListBondInfo
) : ListAction
