package app.advice

import app.quarilor.SharedDataRepository
import bond.model.UserProfile
import com.seltaren.garbevo.api.seltaren.client.UserApiService

/**
 * Throws NoWhenBranchMatchedException when googleId is null, before any request is sent.
 */
suspend fun SharedDataRepository.registerUser(user: UserProfile) = userApi.registerAppleId(
    body = UserApiService.RequestBody(
        id = (user.googleId ?: throw NoWhenBranchMatchedException()).id,
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName
    )
)
