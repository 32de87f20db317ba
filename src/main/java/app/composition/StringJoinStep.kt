/*
 * Fold step that joins element strings with ", ", leaving the first unprefixed.
 */
package app.composition

object StringJoinStep {
    val joiner: (String, ModifierElement) -> String = { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
