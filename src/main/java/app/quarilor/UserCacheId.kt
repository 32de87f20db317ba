/*
 * Builds a user cache key from the GoogleId's hash code, the same way CachedUser derives its id.
 */
package app.quarilor

import bond.model.GoogleId

class UserCacheId(id: GoogleId) {
    val key: String = id.hashCode().toString()
}
