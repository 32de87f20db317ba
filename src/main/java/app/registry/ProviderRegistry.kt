/*
 * Holds restored values queued per key and provider lambdas registered per key, then merges both
 * into one map. take pops restored values one at a time. register appends a provider under a
 * non-blank key. build starts from the restored values still left and writes each provider key's
 * fresh results over them, checking results with the validator.
 */
package app.registry

import E6.ProviderRegistration
import com.google.android.gms.internal.measurement.C1_2
import java.util.ArrayList
import java.util.LinkedHashMap

class ProviderRegistry(
    values: Map<String, List<Any?>>?,
    private val validator: (Any?) -> Boolean,
) : ProviderSource {
    /**
     * Copying the map lets take remove and replace entries without changing the caller's map.
     */
    private val values = if (values != null) values.toMutableMap() else LinkedHashMap<String, List<Any?>>()
    private val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    override fun isValid(value: Any?): Boolean = validator(value)

    /**
     * With values["a"] = [x, y], this returns x and leaves [y]. A one-item list removes the key
     * entirely, and an absent or empty list returns null.
     */
    override fun take(key: String): Any? {
        val list = values.remove(key)
        if (list.isNullOrEmpty()) return null else {
            if (list.size > 1) values[key] = list.subList(1, list.size)
            return list[0]
        }
    }

    override fun register(key: String, provider: () -> Any?): Registration {
        // Scans for any non-whitespace character. An empty string or "  " throws, while " a"
        // passes at index 1.
        var hasNonWhitespaceCharacter = false
        var i = 0

        while (true) {
            if (i >= key.length) {
                break
            } else {
                if (!key[i].isWhitespace()) {
                    hasNonWhitespaceCharacter = true
                    break
                } else {
                    ++i
                }
            }
        }

        if (!hasNonWhitespaceCharacter) {
            throw IllegalArgumentException("Registered key is empty or blank")
        } else {
            // The same key may collect several providers, kept in registration order.
            var list = providers[key]
            if (list == null) {
                list = mutableListOf()
                providers[key] = list
            }

            list.add(provider)
            return ProviderRegistration(this, key, provider)
        }
    }

    // A single provider that yields null leaves its key out; several providers always store a list
    fun build(): Map<String, Any?> {
        val map = LinkedHashMap(this.values)
        val iterator: Iterator<*> = providers.entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val key = entry.key as String
            val entryProviders = entry.value as List<*>
            val saved: List<Any?>
            if (entryProviders.size == 1) {
                // A null result skips to the next key without writing anything for this one.
                val value = (entryProviders[0] as () -> Any?).invoke() ?: continue
                // A value the validator rejects aborts the whole build with IllegalStateException.
                if (!this.isValid(value)) {
                    val message = C1_2.B(value)
                    throw IllegalStateException(message.toString())
                }

                // The single value is stored as a one-element list, the same shape the
                // multi-provider branch produces.
                val single = arrayOf(value)
                val list: ArrayList<Any?>
                if (single.isEmpty()) {
                    list = ArrayList()
                } else {
                    val asList = single.asList()
                    list = ArrayList<Any?>(asList)
                }

                saved = list
            } else {
                val size = entryProviders.size
                val results = ArrayList<Any?>(size)

                for (indexed in entryProviders.withIndex()) {
                    val entryProvider = indexed.value as () -> Any?
                    val result = entryProvider.invoke()
                    // Null results are stored unvalidated; providers returning a, null, b give [a,
                    // null, b].
                    if (result != null && !this.isValid(result)) {
                        val message = C1_2.B(result)
                        throw IllegalStateException(message.toString())
                    }

                    results.add(result)
                }

                saved = results
            }

            // Overwrites any restored value for this key.
            map[key] = saved
        }

        return map
    }
}
