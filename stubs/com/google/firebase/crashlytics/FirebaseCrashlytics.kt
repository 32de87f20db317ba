// Stand-in for Firebase Crashlytics, which the registry does not serve: only the members the app calls.
// Nothing leaves the device; breadcrumbs and recorded exceptions are kept in memory and written to Logcat.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

class FirebaseCrashlytics internal constructor() {
    var collectionEnabled = false
        private set
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun sendUnsentReports() {
        if (collectionEnabled) exceptions.clear()
    }

    fun log(message: String) {
        logs += message
        Log.i("Crashlytics", message)
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
        Log.w("Crashlytics", throwable)
    }

    companion object {
        internal val instance = FirebaseCrashlytics()
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance
