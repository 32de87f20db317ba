/*
 * Drives Google sign-in and the start-up account check for the login screens, publishing each
 * outcome through read-only StateFlows backed by private MutableStateFlows. onStart decides
 * whether onboarding is due and then calls getUser, which restores a stored Google id and checks
 * it with the backend. signIn verifies Play services, asks Credential Manager for a Google ID
 * token and hands the credential to handleLoginResult, which parses it, identifies the user to
 * analytics and registers the profile; onRegistered then persists the id. All asynchronous work
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.login

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.api.NotificationSettingsStore
import app.common.PendingState
import app.context.BondResult
import app.context.FailureResult
import app.context.SuccessResult
import app.di.TaggedLogger
import app.quarilor.SharedDataRepository
import app.flow.executeRequest
import app.login.state.LoginContentState
import app.login.state.LoginErrorState
import app.login.state.LoginState
import app.onboarding.data.OnboardingStore
import bond.model.GoogleId
import bond.model.UserProfile
import com.amplitude.core.events.Identify
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.seltaren.garbevo.R
import core.AccountNotFound
import core.LoadError
import core.SignInCancelled
import core.SignInFailed
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.PlayServicesAvailable
import login.PlayServicesNotSupported
import login.PlayServicesOk
import login.PlayServicesState
import login.SearchState
import loginstate.ErrorState
import loginstate.LoadingState
import loginstate.SearchUiState
import loginstate.SignInRequired
import onboarding.OnboardingState
import retrofit2.HttpException
import java.security.MessageDigest
import java.util.UUID

class LoginViewModel(
    private val userStore: NotificationSettingsStore,
    private val userRepository: SharedDataRepository,
    private val analytics: Analytics,
    private val onboardingStore: OnboardingStore
) : ViewModel() {
    /**
     * Holds LoginContentState or LoginErrorState; the init collector, handleLoginResult and
     * saveToken all write it, so whichever write comes last wins.
     */
    private val _loginState = MutableStateFlow<LoginState>(LoginContentState(false))
    val loginState: StateFlow<LoginState> = _loginState.asStateFlow()

    private val _formState = MutableStateFlow(FormState(null, false))
    val formState: StateFlow<FormState> = _formState.asStateFlow()

    private val _pendingState = MutableStateFlow<PendingState>(PendingState.Idle)
    val pendingState: StateFlow<PendingState> = _pendingState.asStateFlow()

    private val _resultState = MutableStateFlow<SearchUiState>(SearchUiState.Initial)
    val resultState: StateFlow<SearchUiState> = _resultState.asStateFlow()

    /**
     * Step state of the sign-in flow as set by getUser and signIn: SignInRequired, a LoadingState
     * or an ErrorState.
     */
    private val _loginStateFlow = MutableStateFlow<SearchUiState>(SearchUiState.Initial)
    val loginStateFlow: StateFlow<SearchUiState> = _loginStateFlow.asStateFlow()

    /**
     * Turns to SearchState(true) once a stored account is confirmed or a new one is registered.
     */
    private val _searchStateFlow = MutableStateFlow(SearchState(false))
    val searchStateFlow: StateFlow<SearchState> = _searchStateFlow.asStateFlow()

    /**
     * A non-OK value asks the UI for a Play services dialog; onPlayServicesDialogShown puts it
     * back to PlayServicesOk.
     */
    private val _playServicesStateFlow = MutableStateFlow<PlayServicesState>(PlayServicesOk)
    val playServicesStateFlow: StateFlow<PlayServicesState> = _playServicesStateFlow.asStateFlow()

    private val _onboardingStateFlow = MutableStateFlow<OnboardingState>(OnboardingState.Unknown)
    val onboardingStateFlow: StateFlow<OnboardingState> = _onboardingStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Collects for the ViewModel's whole lifetime: a non-null user marks the content as
            // logged in, null as logged out.
            userStore.userFlow.collect { user ->
                _loginState.value = LoginContentState(user != null)
            }
        }
    }

    fun handleLoginResult(result: LoginResult) {
        when (result) {
            is LoginFailure -> {
                // Failures from signIn arrive here too, so every credential error is logged and
                // shown through loginState as well as through loginStateFlow.
                val logger = TaggedLogger(1)
                logger.tag("LoginViewModel")
                logger.e(result.error)
                _loginState.update { LoginErrorState(result.error) }
            }
            is CredentialSuccess -> {
                val credential = result.result.credential
                // Only a Google ID token delivered as a CustomCredential is accepted; any other
                // credential is logged without a message and leaves all state unchanged.
                if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    val data = credential.data
                    val id: String
                    val idToken: String
                    val familyName: String?
                    val givenName: String?
                    try {
                        // Bundle.getString returns null for a missing key, so only id and idToken
                        // are forced non-null below; the names, phone number and picture may stay
                        // null.
                        val parsedId = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                        val parsedIdToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                        val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                        familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                        givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                        // API 33 added the typed getParcelable overload; older releases need the
                        // deprecated untyped one.
                        val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
                            data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                        }
                        val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                        // A null here throws NullPointerException and an empty value fails require
                        // below; the catch wraps either as GoogleIdTokenParsingException, which
                        // signIn catches and reports as SignInFailed.
                        id = parsedId!!
                        idToken = parsedIdToken!!
                        // Copy of the parsed credential; it is built but not read afterwards
                        val credentialBundle = Bundle()
                        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", id)
                        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", idToken)
                        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", displayName)
                        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME", familyName)
                        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME", givenName)
                        credentialBundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER", phoneNumber)
                        credentialBundle.putParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", profilePictureUri)
                        require(id.isNotEmpty()) { "id should not be empty" }
                        require(idToken.isNotEmpty()) { "idToken should not be empty" }
                    } catch (e: Exception) {
                        throw GoogleIdTokenParsingException(e)
                    }
                    // The ID token is stored as googleId and the parsed id as email; both name
                    // fields may be null.
                    val user = UserProfile(
                        googleId = GoogleId(idToken),
                        email = id,
                        firstName = givenName,
                        lastName = familyName
                    )
                    val userIdentifier = id.ifEmpty { idToken }
                    // The user is identified to analytics before the backend registration runs, so
                    // this happens even when registration later fails.
                    analytics.amplitude.setUserId(userIdentifier)
                    val identify = Identify()
                    identify.set("email", id)
                    // A null fullName is sent as an empty string.
                    identify.set("name", user.fullName ?: "")
                    analytics.amplitude.identify(identify)
                    viewModelScope.launch {
                        // Only the first value of the updateUser flow is used; the profile is
                        // persisted only if that result is a success.
                        onRegistered(user, userRepository.updateUser(user).first())
                    }
                } else {
                    val logger = TaggedLogger(1)
                    logger.tag("LoginViewModel")
                    logger.e()
                }
            }
        }
    }

    /** The tour is due until this version's was closed; then the stored account is checked. */
    fun onStart(versionName: String) {
        viewModelScope.launch {
            // Takes one snapshot of the stored onboarding data; for example a stored version "2.1"
            // against versionName "2.2" gives Required, while equal strings give Done.
            val seen = onboardingStore.dataStore.data.first().version
            _onboardingStateFlow.value = if (seen == versionName) OnboardingState.Done else OnboardingState.Required
            // getUser starts only after the onboarding state is set, because it is called in the
            // same coroutine after first() returns.
            getUser()
        }
    }

    /** Loads the stored account from the backend; with none stored, sign-in is required. */
    fun getUser() {
        viewModelScope.launch {
            val googleId = userStore.loadSettings()
            if (googleId == null) {
                _loginStateFlow.value = SignInRequired
                return@launch
            }
            // On success loginStateFlow keeps LoadingState(false) and only searchStateFlow
            // changes.
            _loginStateFlow.value = LoadingState(false)
            when (val result = userRepository.fetchUser(googleId)) {
                is SuccessResult -> _searchStateFlow.value = SearchState(true)
                is FailureResult -> _loginStateFlow.value = if ((result.error as? HttpException)?.code() == 404) {
                    // The backend no longer knows the account: it is forgotten and sign-in starts again.
                    userStore.clearSettings()
                    // Only HTTP 404 clears the stored id; any other HttpException code such as
                    // 500, or a non-HTTP error for which the as? cast yields null, becomes
                    // LoadError and keeps the stored id.
                    ErrorState(AccountNotFound)
                } else {
                    ErrorState(LoadError)
                }
            }
        }
    }

    /** Google sign-in through Credential Manager, once Play services are usable. */
    fun signIn(ctx: Context) {
        val availability = GoogleApiAvailability.getInstance()
        // Without usable Play services no request is made and loginStateFlow is left unchanged; a
        // user-resolvable code is passed on so the UI can show the resolution dialog for it,
        // anything else reports the device as unsupported.
        val code = availability.isGooglePlayServicesAvailable(ctx)
        if (code != ConnectionResult.SUCCESS) {
            _playServicesStateFlow.value =
                if (availability.isUserResolvableError(code)) PlayServicesAvailable(code) else PlayServicesNotSupported
            return
        }
        _loginStateFlow.value = LoadingState(true)
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
        // ones that already authorized the app, and the fresh nonce is bound into the returned ID
        // token.
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(ctx.getString(R.string.google_server_client_id))
            .setFilterByAuthorizedAccounts(false)
            .setNonce(generateNonce())
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        viewModelScope.launch {
            try {
                // getCredential suspends until the user picks an account or the request fails; a
                // successful response goes straight to handleLoginResult.
                handleLoginResult(CredentialSuccess(CredentialManager.create(ctx).getCredential(ctx, request)))
            } catch (e: GetCredentialException) {
                handleLoginResult(LoginFailure(e))
                // Each failure is mapped after handleLoginResult has logged it: a user
                // cancellation becomes SignInCancelled, no matching account becomes
                // AccountNotFound, and everything else becomes SignInFailed with the exception
                // message.
                _loginStateFlow.value = when (e) {
                    is GetCredentialCancellationException -> ErrorState(SignInCancelled)
                    is NoCredentialException -> ErrorState(AccountNotFound)
                    else -> ErrorState(SignInFailed, e.message)
                }
            } catch (e: GoogleIdTokenParsingException) {
                handleLoginResult(LoginFailure(e))
                _loginStateFlow.value = ErrorState(SignInFailed, e.message)
            }
        }
    }

    /** After registration the account is kept, and the app goes on to the tour or the search. */
    private suspend fun onRegistered(user: UserProfile, result: BondResult<*>) {
        when (result) {
            is SuccessResult -> {
                // The Google id is saved only after the backend accepted the profile, so a failed
                // registration stores nothing new.
                userStore.updateSettings(user.googleId)
                _searchStateFlow.value = SearchState(true)
            }
            is FailureResult -> _loginStateFlow.value = ErrorState(SignInFailed, result.error.message)
        }
    }

    fun hideAccountNotFoundDialog() {
        // Dismissing the dialog returns the flow to SignInRequired so the ErrorState is not shown
        // again.
        _loginStateFlow.value = SignInRequired
    }

    fun onPlayServicesDialogShown() {
        // Resetting to PlayServicesOk consumes the dialog request, so it is shown only once.
        _playServicesStateFlow.value = PlayServicesOk
    }

    /**
     * A random UUID string is hashed with SHA-256 and each of the 32 digest bytes becomes two
     * lowercase hex digits, giving 64 characters; for example a byte of -1 formats as ff and 10 as
     * 0a.
     */
    fun generateNonce(): String {
        val uuid = UUID.randomUUID().toString()
        val bytes = uuid.toByteArray()
        val digest = MessageDigest.getInstance("SHA-256")
        val digestBytes = digest.digest(bytes)
        return digestBytes.fold("") { str, digestByte -> str + "%02x".format(digestByte) }
    }

    /**
     * launchIn starts the write in viewModelScope and returns at once, so saveToken finishes
     * before the token is stored.
     */
    suspend fun saveToken(token: String) {
        val tokenFlow = flow { emit(onboardingStore.dataStore.updateData { currentState -> currentState.copy(token = token) }) }
            .executeRequest(Dispatchers.IO)
        // The stored value resets loginState to logged out once. A failed write becomes
        // LoginErrorState.
        tokenFlow
            .onEach { _loginState.value = LoginContentState(false) }
            .catch { error -> _loginState.value = LoginErrorState(error) }
            .launchIn(viewModelScope)
    }
}
