/*
 * Robolectric shadows send the platform's Credential Manager and Play services check to the
 * GoogleAccounts test object, so the sign-in code runs without a device account. getCredential
 * reads the server client id and an optional nonce from the first option's retrieval data and asks
 * GoogleAccounts.answer for an outcome. It then passes that outcome to the callback on the
 * caller's executor, as a response or a GetCredentialException. isGooglePlayServicesAvailable
 * returns whatever code GoogleAccounts holds.
 */
package com.seltaren.garbevo.host

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.gms.common.GoogleApiAvailability
import googlesignin.GoogleAccounts
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/** The device's Credential Manager service, answered by the Google sign-in stand-in (stubs/googlesignin). */
@Implements(value = CredentialManager::class, minSdk = 34, isInAndroidSdk = false)
class ShadowCredentialManager {
    @Implementation
    fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>
    ) {
        // Only the first option is read; further options are ignored, and an empty list makes
        // first() throw.
        val option = request.credentialOptions.first()
        val data = option.credentialRetrievalData
        // Keys are matched by suffix, so any key ending in NONCE is taken; with none, a null nonce
        // is passed on.
        val key = data.keySet().firstOrNull { it.endsWith("NONCE") }
        val answer = GoogleAccounts.answer(data.getString(data.keySet().firstOrNull { it.endsWith("SERVER_CLIENT_ID") }), key?.let(data::getString))
        executor.execute {
            when (answer) {
                is GoogleAccounts.Answer.Credential ->
                    callback.onResult(GetCredentialResponse(Credential(answer.type, answer.data)))
                GoogleAccounts.Answer.NoCredential ->
                    callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account"))
                GoogleAccounts.Answer.Cancelled ->
                    callback.onError(GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "Cancelled"))
            }
        }
    }
}

/** Google Play services on the device, as the stand-in says. */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = GoogleAccounts.playServicesCode
}
