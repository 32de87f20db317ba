/*
 * Looks up entries by id, casting to BondAdviser in mode 0, else LiveQuoteMarket; the default
 * constructor picks mode 2.
 */
package app.search

import bond.model.BondAdviser
import bond.model.LiveQuoteMarket
import bond.model.QuoteCalculator

class IdIndex(val itemsById: LinkedHashMap<String, Any>, val mode: Int) {

    constructor() : this(LinkedHashMap(), 2)

    fun findById(id: String): QuoteCalculator? = when (mode) {
        0 -> itemsById[id] as BondAdviser?
        else -> itemsById[id] as LiveQuoteMarket?
    }

}
