/*
 * Checks that getting the application context, which has Robolectric create GarbevoApplication,
 * leaves Crashlytics collection enabled and a TaggedLogger planted in Timber's forest.
 */
package com.seltaren.garbevo

import androidx.test.core.app.ApplicationProvider
import app.di.TaggedLogger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsCrashReportingAndLogging() {
        ApplicationProvider.getApplicationContext<GarbevoApplication>()
        assertTrue(Firebase.crashlytics.collectionEnabled)
        assertTrue(Timber.forest().any { it is TaggedLogger })
    }
}
