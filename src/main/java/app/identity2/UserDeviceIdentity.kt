/*
 * Pairs a nullable user id and device id, compared by value.
 */
package app.identity2

data class UserDeviceIdentity(
    val userId: String?,
    val deviceId: String?,
) {
    override fun toString(): String {
        return "Identity(userId=$userId, deviceId=$deviceId)"
    }
}
