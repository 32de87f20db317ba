/*
 * Carries the list to rename; equality comes from that list.
 */
package app.bond.ui

import bond.model.BondList

data class RenameList2(val list: BondList) : ListAction {
    /**
     * The printed name differs from the class name, while equals and hashCode stay data-class
     * generated.
     */
    override fun toString(): String = "RenameList(list=$list)"
}
