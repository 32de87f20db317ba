/*
 * Pairs a filter name with its value and precomputes two maps holding the name's key: one with the
 * value's items and one with its alternatives.
 */
package bond.model

class Filter(val name: FilterName, val value: BondGroups) {
    val fields: Map<String, Any>
    val altFields: Map<String, Any>

    /**
     * Wraps each string in a StringValue and groups them all in one Multiply.
     */
    constructor(name: FilterName, list: List<String>)
        : this(name, Multiply(list.map { StringValue(it) }))

    init {
        val key = name.key
        fields = mapOf("name" to key, "value" to value.getItems())
        altFields = mapOf("name" to key, "value" to value.getAlternatives())
    }

    /**
     * Only name and value are compared, because both maps are derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filter(name=$name, value=$value)"
    }
}
