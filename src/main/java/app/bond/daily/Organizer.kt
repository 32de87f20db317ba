package app.bond.daily

/**
 * An organizer of a listing (app.bond.OrganizerAdapter): the issuer's name, its Russian name and
 * its id.
 */
data class Organizer(
    val issuer: String?,
    val issuerRu: String?,
    val seltarenId: Int?,
)
