/*
 * Wraps a search query string; EMPTY holds the blank query.
 */
package app.search

data class Query(val value: String) {
    companion object {
        val EMPTY = Query("")
    }
}
