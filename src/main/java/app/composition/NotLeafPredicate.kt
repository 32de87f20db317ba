/*
 * Supplies a predicate true for every element that is not a Leaf.
 */
package app.composition

object NotLeafPredicate {
    val filter: (ModifierElement) -> Boolean =
        { element -> element !is Leaf }
}
