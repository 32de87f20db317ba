/*
 * Holds a set of filters and exposes their two map forms as lists built once, at construction.
 */
package bond.model

class Filters2(
    val filters: Set<Filter>
) {
    /**
     * The lists follow the set's iteration order; values holds the alternatives form.
     */
    val nameValues: ArrayList<Map<String, Any>> = ArrayList(filters.map { it.fields })
    val values: ArrayList<Map<String, Any>> = ArrayList(filters.map { it.altFields })

    constructor(name: FilterName, value: BondGroups)
        : this(setOf(Filter(name, value)))

    /**
     * Returns a new instance that drops any filter with the same name, then adds the new one
     * unless it is a Multiply with no components, so an empty Multiply removes that filter. The
     * added filter ends up last, because toSet keeps insertion order.
     */
    fun withFilter(name: FilterName, value: BondGroups): Filters2 {
        val builder = ArrayList(filters)
        val filter = Filter(name, value)

        val builder2 = ArrayList<Filter>()
        for (existing in builder) {
            if (existing.name != name) builder2.add(existing)
        }
        val filters2 = ArrayList(builder2)

        if (value !is Multiply || value.components.isNotEmpty()) {
            filters2.add(filter)
        }

        return Filters2(filters2.toSet())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filters2) return false

        if (filters != other.filters) return false

        return true
    }

    override fun hashCode(): Int {
        return filters.hashCode()
    }

    override fun toString(): String {
        return "Filters(filters=$filters)"
    }
}
