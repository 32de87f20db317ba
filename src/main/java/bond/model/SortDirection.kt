package bond.model

/**
 * Direction of a bond list's sorting (BondSorting.order). Stored by constant name.
 */
enum class SortDirection {
    Ascending, Descending
}
