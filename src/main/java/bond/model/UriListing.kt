/*
 * Pairs a URI string with a BondList, printed as List(uri=..., list=...).
 */
package bond.model

data class UriListing(val uri: String, val list: BondList) {
    override fun toString(): String = "List(uri=$uri, list=$list)"
}
