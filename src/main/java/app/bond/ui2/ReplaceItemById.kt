package app.bond.ui2

import bond.model.HasId

/**
 * Puts item in place of the first element with the same id, keeping its position; a list without
 * such an element is left unchanged.
 */
fun <T : HasId> MutableList<T>.replaceItemById(item: T) {
    val index = indexOfFirst { it.id == item.id }
    if (index != -1) this[index] = item
}
