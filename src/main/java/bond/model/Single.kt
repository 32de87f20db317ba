package bond.model

/**
 * A group of exactly one component; equality follows that component.
 */
data class Single(val component: Component) : BondGroups
