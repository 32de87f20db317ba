package app.text

import bond.model.BondList

/** This name, or with " 2", " 3" ... added when one of [lists] already has it. */
fun String.getUniqueName(lists: List<BondList>): String {
    val taken = lists.map { it.name }.toSet()
    if (this !in taken) return this
    return generateSequence(2) { it + 1 }.map { "$this $it" }.first { it !in taken }
}
