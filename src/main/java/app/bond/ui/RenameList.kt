package app.bond.ui

import bond.model.BondList

/** Событие переименования списка. */
public data class RenameList(public val list: BondList, public val newName: String) : ListAction
