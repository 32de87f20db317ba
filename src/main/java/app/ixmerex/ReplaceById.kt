package app.ixmerex

import bond.model.HasId

/** Puts [item] in place of the element with the same id; without one, the list is left as it is. */
fun <T : HasId> MutableList<T>.replaceById(item: T) {
    val index = indexOfFirst { it.id == item.id }
    if (index != -1) {
        set(index, item)
    }
}
