package app.bond.ui

/**
 * Scrolls the list to the selected item unless that item is already fully visible.
 */
class AnimateScrollToItem(
    private val filterListHolder: FilterListHolder,
    private val listState: w.x_2
) {
    suspend operator fun invoke() {
        E7.D_2.g(300)

        // indexOf gives the first equal item, or -1 when selectedItem is null or absent. In those
        // cases nothing scrolls.
        val selectedIndex = filterListHolder.items.indexOf(filterListHolder.selectedItem)

        // Get current visible items to avoid unnecessary scrolling
        val layoutInfo = listState.j()
        val viewportStart = layoutInfo.h
        // viewportEnd is start plus size. With h = 0 and i = 800 it is 800, so an item at n = 750
        // with o = 100 ends at 850 and is dropped.
        val viewportEnd = layoutInfo.i + viewportStart
        val visibleItems = layoutInfo.g

        // Items cut off at either edge of the viewport don't count as visible
        val fullyVisibleItems = if (visibleItems.isEmpty()) {
            emptyList()
        } else {
            val trimmed = visibleItems.toMutableList()
            val lastItem = trimmed.lastOrNull()
            if (lastItem != null && lastItem.n + lastItem.o > viewportEnd) {
                trimmed.removeAt(trimmed.lastIndex)
            }
            val firstItem = trimmed.firstOrNull()
            // The last item is trimmed first. With a single item, both checks apply to that same
            // item.
            if (firstItem != null && firstItem.n < viewportStart) {
                trimmed.removeAt(0)
            }
            trimmed
        }

        val visibleIndices = fullyVisibleItems.map { it.a }

        // Only scroll if the item is not already visible
        if (selectedIndex == -1 || visibleIndices.contains(selectedIndex)) {
            return
        }
        val logger = S8.a_2.a
        logger.g("Debug")
        logger.a("animateScrollToItem called to index: $selectedIndex")
        // Scrolls so the selected item sits at offset 0.
        listState.b(r.d0_2.Default, w.u_2(listState, selectedIndex, 0, null))
    }
}
