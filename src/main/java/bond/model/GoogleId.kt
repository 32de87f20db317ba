/*
 * Wraps a Google account id string as a value type whose equality, hash and text all depend only
 * on id.
 */
package bond.model

class GoogleId(val id: String) {
    //
    // Equality
    //

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleId) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    //
    // Object
    //

    override fun toString(): String {
        return "GoogleId(id=$id)"
    }
}
