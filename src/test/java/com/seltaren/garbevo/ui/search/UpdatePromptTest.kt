package com.seltaren.garbevo.ui.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.seltaren.garbevo.ui.updateapp.UpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** J5: the search screen offers the stand-in's newer version once; a second start on the same day does not. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        System.setProperty("garbevo.baseUrl", BackendServer.start())
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun newerVersionIsOfferedOnceADay() {
        Robolectric.buildActivity(SearchActivity::class.java).setup()
        assertEquals(UpdateActivity::class.java.name, awaitStarted()?.component?.className)

        Robolectric.buildActivity(SearchActivity::class.java).setup()
        assertNull(awaitStarted())
    }

    private fun awaitStarted() = (1..40).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
        shadowOf(app).nextStartedActivity
    }
}
