package app.login.state

/** The account as the login view model last saw it. */
sealed interface LoginState

data class LoginContentState(val loggedIn: Boolean) : LoginState

data class LoginErrorState(val error: Throwable) : LoginState
