package bond.model

/**
 * A group of several components; data class equality compares the whole list in order.
 */
data class Multiply(val components: List<Value>) : BondGroups {
    /** Each component's raw value, in order. */
    override fun getItems(): List<Any> = components.map { it.value }

    /** Each component's string form, in order. */
    override fun getAlternatives(): List<String> = components.map { it.asString() }
}
