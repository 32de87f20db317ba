package app.login

import androidx.credentials.GetCredentialResponse

/** What Credential Manager answered to the sign-in request. */
sealed interface LoginResult

data class CredentialSuccess(val result: GetCredentialResponse) : LoginResult

data class LoginFailure(val error: Throwable) : LoginResult

/** The sign-in form: the message shown under it, and whether it may be sent. */
data class FormState(val message: String?, val canSubmit: Boolean)
