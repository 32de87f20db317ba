package com.seltaren.garbevo.ui.search

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.seltaren.garbevo.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * A watchlist row's actions: share sends the row as a watermarked PNG to the share chooser,
 * remove takes the bond out of the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwipeRowActionsTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun shareSendsTheRowImageAndAListsBondCanBeRemoved() {
        driver.start(SearchActivity::class.java)
        driver.tap("Напомнить завтра")
        driver.type("ОФЗ 26301")
        await { "SU26301RMFS0" in it }

        // Share: the chooser gets a PNG of the row with the watermark's strip under it.
        click("Поделиться")
        val chooser = startedIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The app's FileProvider serves the cache's shared/ folder under the path shared/.
        assertEquals("com.seltaren.garbevo.share", uri.authority)
        val bytes = File(driver.app.cacheDir, uri.path!!).readBytes()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertTrue(image.height >= 24 * driver.app.resources.displayMetrics.density)

        // More, in lists: the bond put in Recent; in Recent's rows, remove takes it out again.
        driver.tap("Ещё")
        driver.tap("В списках")
        driver.tap("Recent")
        driver.tap("OK")
        driver.type("")
        driver.tap("Recent")
        await { "SU26301RMFS0" in it && "Удалить из списка Recent" in it }
        driver.tap("Удалить из списка Recent")
        assertTrue("Recent" in await { "SU26301RMFS0" !in it })
    }

    private fun click(label: String) {
        var node = driver.nodes().first { label in with(driver) { it.labels() } }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the app until it asks for an activity (the capture and the watermark run off the main thread). */
    private fun startedIntent(): Intent {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            shadowOf(driver.app).nextStartedActivity?.let { return it }
        }
        error("nothing started")
    }

    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
