/*
 * Chains two Modifier2 values so that fold and all visit every element of first before any of
 * second, and equality needs both parts to match.
 */
package app.composition

class ComposedStep(
    val first: Modifier2,
    val second: Modifier2
) : Modifier2 {

    override fun <R> fold(initial: R, operation: (R, ModifierElement) -> R): R =
        second.fold(first.fold(initial, operation), operation)

    override fun all(predicate: (ModifierElement) -> Boolean): Boolean =
        first.all(predicate) && second.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is ComposedStep &&
            first == other.first &&
            second == other.second

    override fun hashCode(): Int =
        first.hashCode() + 31 * second.hashCode()

    /**
     * Joins element strings inside brackets, e.g. "[a, b]".
     */
    override fun toString(): String =
        "[" + fold("", StringJoinStep.joiner) + "]"
}
