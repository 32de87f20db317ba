/*
 * Zero-arity function that always returns null, with NULL_PROVIDER as its shared instance.
 */
package app.stream

import kotlin.jvm.internal.Lambda

/**
 * Function that always returns null.
 */
class NullScopeProvider(arity: Int) : Lambda<Nothing?>(arity), () -> Nothing? {
    override fun invoke(): Nothing? = null

    companion object {
        @JvmField
        val NULL_PROVIDER = NullScopeProvider(0)
    }
}
