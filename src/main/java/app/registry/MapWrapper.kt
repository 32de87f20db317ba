/*
 * Kind 0 casts the snapshot to a map and wraps it in Amount; any other kind returns it unchanged.
 */
package app.registry

class MapWrapper(val kind: Int) : (Any) -> Any {
    override fun invoke(mapSnapshot: Any): Any = when (kind) {
        0 -> Amount(mapSnapshot as Map<Any?, Any?>)
        else -> mapSnapshot
    }

    companion object {
        @JvmField
        val WRAP = MapWrapper(0)

        @JvmField
        val IDENTITY = MapWrapper(1)
    }
}
