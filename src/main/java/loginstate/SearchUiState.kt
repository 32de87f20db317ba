package loginstate

import core.LoginError

/** What the sign-in screen shows. */
sealed interface SearchUiState {
    companion object {
        /** Before the stored user is known: a full-screen loader. */
        val Initial: SearchUiState = LoadingState(false)
    }
}

data object SignInRequired : SearchUiState

/** With showSignIn the loader is drawn over the sign-in content. */
data class LoadingState(val showSignIn: Boolean) : SearchUiState

data class ErrorState(val error: LoginError, val message: String? = null) : SearchUiState
