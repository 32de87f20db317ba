package bond.model

/**
 * The bond card style of a list (IxmeRex.style). IxmeRexDto.StyleDto maps onto these five; its
 * Ru variants share the plain ones.
 */
enum class ListItem {
    General, Trades, Lite, List, NewBondIssue
}
