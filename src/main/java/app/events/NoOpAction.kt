/*
 * A zero-argument function object that does nothing and returns Unit for every kind, with equality
 * and hashing that ignore kind.
 */
package app.events

import app.actions.EmptyActions
import kotlin.jvm.internal.FunctionBase
import java.io.Serializable

class NoOpAction(
    val kind: Int
) : () -> Any?, FunctionBase<Any?>, Serializable {
    val topLevel: Boolean = false
    val flags: Int = 0

    /**
     * topLevel and flags are fixed at false and 0, and the EmptyActions checks compare a value
     * with itself, so any two NoOpAction instances are equal whatever their kind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is NoOpAction) {
            val otherTopLevel = other.topLevel
            if (this.topLevel == otherTopLevel && flags == other.flags) {
                val target = EmptyActions
                if (target == target && EmptyActions::class.java == EmptyActions::class.java) {
                    return true
                }
            }
        }
        return false
    }

    override val arity: Int
        get() = 0

    /**
     * Depends only on EmptyActions and constants: topLevel false picks the 1237 term and flags
     * adds 0, so every instance hashes alike, which matches equals.
     */
    override fun hashCode(): Int {
        val receiverHash = EmptyActions.hashCode() * 31
        return ((((EmptyActions::class.java.hashCode() + receiverHash) * 31 - 1183693704) * 31 - 211669351) * 31 +
            (if (topLevel) 1231 else 1237)) * 961 + flags
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
        return Unit
    }

    override fun toString(): String {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(this)
    }
}
