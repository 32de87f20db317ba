/*
 * Holds a list of ISIN codes as one cache value.
 */
package app.quarilor

data class CachedMoexIsins(
    val isins: List<String>,
)
