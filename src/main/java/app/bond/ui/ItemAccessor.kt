package app.bond.ui

// Content type lookup for lazy items: reads the item and reports no specific type
class ItemAccessor(
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Every index reports null, so all items share one content type.
     */
    override operator fun invoke(itemIndex: Int): Any? {
        // Out-of-range indexes still throw here, though the value is discarded.
        items[itemIndex]
        return null
    }
}
