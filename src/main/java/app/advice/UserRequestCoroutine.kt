/*
 * Registers the profile through userApi.registerAppleId, sending the googleId's id as user along
 * with the email and both names.
 */
package app.advice

import app.quarilor.SharedDataRepository
import bond.model.UserProfile
import com.seltaren.garbevo.api.seltaren.client.UserApiService

suspend fun SharedDataRepository.registerUser(user: UserProfile) = userApi.registerAppleId(
    body = UserApiService.RequestBody(
        user = user.googleId.id,
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName
    )
)
