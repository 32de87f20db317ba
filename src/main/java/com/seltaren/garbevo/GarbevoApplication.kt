/*
 * Application entry point that hands the crash-report SDK its feature list through
 * CrashReporterHost. At startup it turns on Crashlytics collection, tries to send reports queued
 * from earlier runs, then plants a Timber tree. Hilt generates the base class.
 */
package com.seltaren.garbevo

import android.app.Application
import app.di.TaggedLogger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import crashreporter.CoreFeature
import crashreporter.CrashReportFeature
import crashreporter.CrashReportSettings
import crashreporter.CrashReporterFeature
import crashreporter.CrashReporterHost
import crashreporter.NonFatalFeature
import crashreporter.NonFatalSettings
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp(Application::class)
class GarbevoApplication : Hilt_GarbevoApplication(), CrashReporterHost {

    // Configuration entries handed to the crash-report SDK through CrashReporterHost.
    override fun a(): List<CrashReporterFeature> = listOf(
        CoreFeature { },
        CrashReportFeature(
            CrashReportSettings().apply {
                r_3 = true
                q = false
            }
        ),
        NonFatalFeature(
            NonFatalSettings().apply { a_3 = true }
        )
    )

    override fun onCreate() {
        // super.onCreate() must run first, since the generated Hilt base class performs injection
        // there.
        super.onCreate()
        // Collection is enabled before the flush below, so pending reports are sent with
        // collection already on.
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        // A failure while flushing pending reports is ignored.
        runCatching {
            Firebase.crashlytics.sendUnsentReports()
        }
        Timber.plant(TaggedLogger(0))
    }
}
