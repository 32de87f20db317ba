package app.bond.ui

/**
 * The screen a bond-in-lists sheet or a list state belongs to: the search (watchlists) screen or
 * the bond card (IxmeRex).
 */
enum class ViewMode {
    Search,
    IxmeRex,
}
