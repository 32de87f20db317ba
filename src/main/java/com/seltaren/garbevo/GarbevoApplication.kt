package com.seltaren.garbevo

import A2.e_2
import K8.f
import K8.h
import android.app.Application
import app.di.TaggedLogger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber
import y8.d_2
import y8.k_2

@HiltAndroidApp(Application::class)
class GarbevoApplication : Hilt_GarbevoApplication(), d_2 {

    // Configuration entries handed to the library through d_2.
    override fun a(): List<k_2> = listOf(
        y8.b_2 { },
        f(
            e_2().apply {
                r_3 = true
                q = false
            }
        ),
        K8.b_2(
            h().apply { a_3 = true }
        )
    )

    override fun onCreate() {
        super.onCreate()
        // Collection is switched on before unsent reports are flushed below.
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        // A failure while flushing pending reports is ignored.
        runCatching {
            Firebase.crashlytics.sendUnsentReports()
        }
        // Timber calls made before this line reach no tree and are dropped.
        Timber.plant(TaggedLogger())
    }
}
