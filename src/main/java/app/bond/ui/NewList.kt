/*
 * A list action holding one ListBondInfo, compared by value as a data class.
 */
package app.bond.ui

data class NewList(val bondInfo: ListBondInfo): ListAction
