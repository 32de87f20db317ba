package app.search

import bond.model.Bond
import bond.model.PriceLookup

class BondPriceCache(val entries: LinkedHashMap<String, Bond>) : PriceLookup {

    // Kinds 2 and 3 use insertion order, any other kind an access-ordered map
    constructor(kind: Int) : this(
        when (kind) {
            // Access order means each read moves that ISIN to the end of iteration order.
            2, 3 -> LinkedHashMap()
            else -> LinkedHashMap(0, 0.75f, true)
        }
    )

    /**
     * Yields the stored bond's coupon, or null when the ISIN has no entry.
     */
    override fun getValue(isin: String): Double? = entries[isin]?.coupon

}
