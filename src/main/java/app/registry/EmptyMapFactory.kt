/*
 * Kind 0 makes an Amount over a fresh, empty LinkedHashMap on each call; any other kind returns
 * null.
 */
package app.registry

import java.util.LinkedHashMap

class EmptyMapFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> Amount(LinkedHashMap())
        1 -> null
        else -> null
    }

    companion object {
        @JvmField
        val EMPTY = EmptyMapFactory(0)

        @JvmField
        val NULL_FACTORY = EmptyMapFactory(1)
    }
}
