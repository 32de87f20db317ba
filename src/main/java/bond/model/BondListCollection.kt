/*
 * Wraps a mutable list of bond lists and exposes read access to it by delegation. Adding works as
 * on a plain list, while clear and remove leave system lists in place.
 */
package bond.model

data class BondListCollection(val items: ArrayList<BondList>) : Collection<BondList> by items {

  fun add(element: BondList): Boolean = items.add(element)

  fun addAll(elements: Collection<BondList>): Boolean = items.addAll(elements)

  // System lists are kept
  fun clear() {
    val itemsToDestroy = items.filter { !it.isSystem() }
    items.removeAll(itemsToDestroy)
  }

  /**
   * Returns false and keeps a system list; also returns false when a user list is absent.
   */
  fun remove(element: BondList): Boolean =
    if (!element.isSystem())
      items.remove(element)
    else
      false

}
