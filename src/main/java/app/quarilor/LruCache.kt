package app.quarilor

/**
 * A size-bounded cache: each entry weighs cost(value) (roughly its bytes); when the total passes
 * maxMemory, the least recently used entries are dropped. Safe to share between coroutines.
 */
class LruCache<K : Any, V : Any>(
    private val maxMemory: Long,
    private val cost: (V) -> Long,
) {
    private val entries = LinkedHashMap<K, V>(16, 0.75f, true)
    private var size = 0L

    @Synchronized
    fun get(key: K): V? = entries[key]

    @Synchronized
    fun put(key: K, value: V) {
        entries.put(key, value)?.let { size -= cost(it) }
        size += cost(value)
        val iterator = entries.entries.iterator()
        // The entry just written is the most recent, so it goes last (and only when it alone is
        // larger than maxMemory).
        while (size > maxMemory && iterator.hasNext()) {
            val eldest = iterator.next()
            size -= cost(eldest.value)
            iterator.remove()
        }
    }

    @Synchronized
    fun clear() {
        entries.clear()
        size = 0L
    }
}
