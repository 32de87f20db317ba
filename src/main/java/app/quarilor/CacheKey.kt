/*
 * Joins the hash codes of id, list and isins, then today, into one key string.
 */
package app.quarilor

import bond.model.BondList
import bond.model.GoogleId

class CacheKey(
    id: GoogleId,
    list: BondList,
    isins: List<String>,
    today: String
) {
    val key: String = "" + id.hashCode() + list.hashCode() + isins.hashCode() + today
}
