/*
 * Represents a context with no elements: lookups find nothing, fold returns its initial value, and
 * adding another context returns that context unchanged.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal object EmptyContext : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
