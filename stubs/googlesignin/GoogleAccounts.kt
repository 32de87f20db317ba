// Stand-in for Google's sign-in service on the device (Google Play services and its Google accounts), which
// is not rebuilt here. Under Robolectric the device has no such service: the host's shadows of Android's
// CredentialManager and of GoogleApiAvailability (src/test/java/com/seltaren/garbevo/host) ask this object.
// It answers a Google ID request with the first account on the device, as an unsigned ID token; with no
// account it has no credential, a cancel set by the caller answers as a user closing the picker, and a
// caller may ask for the next credential to come without its token.
package googlesignin

import android.os.Bundle
import android.util.Base64
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

object GoogleAccounts {
    data class Account(val email: String, val givenName: String?, val familyName: String?)

    sealed interface Answer {
        data class Credential(val type: String, val data: Bundle) : Answer
        data object NoCredential : Answer
        data object Cancelled : Answer
    }

    /** The Google accounts on the device. */
    val accounts = mutableListOf<Account>()

    /** Google Play services' state on the device, as a ConnectionResult code; 0 is SUCCESS. */
    var playServicesCode = 0

    /** The next request is cancelled, as by a user closing the account picker. */
    var cancelNext = false

    /** The next credential comes without its ID token, as a faulty provider might answer. */
    var withoutTokenNext = false

    fun answer(serverClientId: String?, nonce: String?): Answer {
        if (cancelNext) {
            cancelNext = false
            return Answer.Cancelled
        }
        val account = accounts.firstOrNull() ?: return Answer.NoCredential
        val name = listOfNotNull(account.givenName, account.familyName).joinToString(" ").ifEmpty { null }
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", serverClientId)
            .put("sub", account.email.hashCode().toUInt().toString())
            .put("email", account.email)
            .put("name", name)
            .put("nonce", nonce)
            .put("iat", System.currentTimeMillis() / 1000)
        val token = listOf(JSONObject().put("alg", "none").put("typ", "JWT"), claims)
            .joinToString(".", postfix = ".") { encode(it.toString()) }
        val credential = GoogleIdTokenCredential.Builder()
            .setId(account.email)
            .setIdToken(token)
            .setDisplayName(name)
            .setGivenName(account.givenName)
            .setFamilyName(account.familyName)
            .build()
        val data = credential.data
        if (withoutTokenNext) {
            withoutTokenNext = false
            data.remove("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
        }
        return Answer.Credential(credential.type, data)
    }

    private fun encode(text: String) =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
