package core

/** Why sign-in stopped; ErrorState carries one. */
sealed interface LoginError

/** The account is unknown to the backend or to the credential provider. */
data object AccountNotFound : LoginError

/** The user could not be loaded; the screen offers a retry. */
data object LoadError : LoginError

/** The user closed the account picker. */
data object SignInCancelled : LoginError

/** Any other failure; ErrorState's message tells it. */
data object SignInFailed : LoginError
