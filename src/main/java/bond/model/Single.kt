package bond.model

/**
 * A group of exactly one component; equality follows that component.
 */
data class Single(val component: Value) : BondGroups {
    /** The component's raw value as a one-item list. */
    override fun getItems(): List<Any> = listOf(component.value)

    /** The component's string form as a one-item list. */
    override fun getAlternatives(): List<String> = listOf(component.asString())
}
