/*
 * Describes a user by GoogleId with an optional email and optional name parts, and derives
 * fullName once at construction. Equality and hash cover all four fields.
 */
package bond.model

class UserProfile(
    val googleId: GoogleId,
    val email: String?,
    val firstName: String?,
    val lastName: String?
) {
    /**
     * Joins the parts with one space when both exist and otherwise takes whichever is set: first X
     * and last Y give "X Y", only Y gives "Y", and neither gives null.
     */
    val fullName = if (firstName != null) {
        lastName?.let { "$firstName $it" } ?: firstName
    } else {
        lastName
    }

    //
    // Equality
    //

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (googleId != other.googleId) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = googleId.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        return result
    }

    //
    // Object
    //

    override fun toString(): String {
        return "User(id=$googleId, email=$email, firstName=$firstName, lastName=$lastName)"
    }
}
