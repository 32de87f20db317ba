/*
 * Wraps a user profile for caching, with its id taken from the string form of googleId's hash
 * code.
 */
package app.quarilor

import bond.model.HasId
import bond.model.UserProfile

data class CachedUser(
    val user: UserProfile
) : HasId {
    override val id: String = user.googleId.hashCode().toString()
}
