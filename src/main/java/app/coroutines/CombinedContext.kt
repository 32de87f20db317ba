/*
 * Stores a coroutine context as a chain of nodes, each holding one element and a left part that is
 * either another node or a final element. Lookups, removal and equality walk left along this
 * chain, fold visits the leftmost element first, and plus rebuilds the chain by removing and then
 * prepending each added element.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(private val element: CoroutineContext.Element, private val left: CoroutineContext) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            // A left part that is not a node is the last link, so its own get ends the search.
            if (next is CombinedContext) cur = next else return next[key]
        }
    }
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // An element's minusKey on its own key yields the standard empty context, so both
            // empty objects are checked to avoid building a node with an empty left.
            newLeft === EmptyContext || newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }
    override fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyContext) return this
        // Each added element replaces any element with the same key.
        return context.fold<CoroutineContext>(this) { acc, added ->
            val rest = acc.minusKey(added.key)
            // For example, adding a' to C(b, a) gives rest b, so the result is C(a', b).
            if (rest === EmptyContext || rest === EmptyCoroutineContext) added else CombinedContext(added, rest)
        }
    }
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }
    private fun size(): Int {
        // Counts this node's element plus the final link, so C(c, C(b, a)) gives 3.
        var cnt = 2
        var cur = left
        while (cur is CombinedContext) { cnt++; cur = cur.left }
        return cnt
    }
    // Equal when both hold the same elements, regardless of order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur: CombinedContext = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) cur = next else return other[(next as CoroutineContext.Element).key] == next
        }
    }
    override fun hashCode(): Int {
        // This is a sum of element hashes, so order does not change it, which matches equals.
        return element.hashCode() + left.hashCode()
    }
    override fun toString(): String {
        return "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
    }
}
