/*
 * Kind 0 turns an Amount into a plain map. It copies the base entries, then builds each enabled
 * descriptor's registry under its key, and an empty build removes that key. A final empty map
 * becomes null. Any other kind returns result unchanged.
 */
package app.registry

class SnapshotBuilder(val kind: Int) : (ConfigState, Any) -> Any? {
    override fun invoke(receiver: ConfigState, result: Any): Any? = when (kind) {
        0 -> {
            val amount = result as Amount
            val map = amount.base.toMutableMap()

            for (f in amount.descriptors.values) {
                if (f.enabled) {
                    val m = f.registry.build()
                    if (m.isEmpty()) {
                        map.remove(f.key)
                    } else {
                        map[f.key] = m
                    }
                }
            }

            map.takeIf { it.isNotEmpty() }
        }

        else -> result
    }

    companion object {
        @JvmField
        val MAP_BUILDER = SnapshotBuilder(0)

        @JvmField
        val SECOND_ARG = SnapshotBuilder(1)
    }
}
