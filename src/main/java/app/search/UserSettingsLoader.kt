package app.search

import app.currency.FormatFailureException
import app.context.FailureResult
import bond.model.GoogleId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserSettingsLoader(private val viewModel: SearchViewModel) {
    /**
     * Without a user id, no repository call is made; one FailureResult carrying
     * FormatFailureException is emitted instead.
     */
    suspend operator fun invoke(userId: GoogleId?): Flow<*> {
        return if (userId != null) {
            viewModel.userRepository.loadUser(userId)
        } else {
            flowOf(
                FailureResult(
                    FormatFailureException("No userId found"),
                ),
            )
        }
    }
}
