/*
 * Single-argument function object; invoke's cast makes a null or non-Context argument throw, and
 * INSTANCE is a shared arity-1 instance.
 */
package app.context

import android.content.Context
import kotlin.jvm.internal.Lambda

/** Returns an empty list for any context. */
class ContextCallback(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    companion object {

        @JvmField
        val INSTANCE = ContextCallback(1)
    }

    override fun invoke(p: Any?): Any? {
        p as Context
        return emptyList<Any?>()
    }
}
