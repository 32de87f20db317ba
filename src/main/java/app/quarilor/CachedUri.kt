/*
 * Pairs a cached share URI with the cache key string it is stored under.
 */
package app.quarilor

import bond.model.HasId

data class CachedUri(
    val uri: String,
    override val id: String
) : HasId
