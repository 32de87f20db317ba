package bond.model

/**
 * A group of several components; data class equality compares the whole list in order.
 */
data class Multiply(val components: List<Component>) : BondGroups
