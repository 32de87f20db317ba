/*
 * Groups found bonds with untyped live quotes and a date string.
 */
package app.search

import app.bonds.BondInfo

data class SearchData(
    val bonds: List<BondInfo>,
    val liveQuotes: List<Any?>,
    val date: String
)
