/*
 * Drives the search screen's user menu in Robolectric against the local BackendServer, with no
 * driver rule. setUp starts the server and records every Compose root as it is created. tap walks
 * the semantics trees of the attached roots to find a label, and settle advances the paused main
 * looper and collects any started activity. choose chains the two and returns the last intent a
 * menu entry started. The tests check each entry's intent, and what logout clears with and without
 * a profile.
 */
package com.seltaren.garbevo.ui.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import bond.model.GoogleId
import bond.model.UserProfile
import com.seltaren.garbevo.R
import com.seltaren.garbevo.ui.about.AboutActivity
import com.seltaren.garbevo.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

/** The search screen's user menu, through SearchActivity and the app's graph. */
@RunWith(RobolectricTestRunner::class)
class UserMenuTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Roots pile up for the whole test, finished screens included; tap keeps only the attached
     * ones.
     */
    private val composeViews = mutableListOf<ViewRootForTest>()

    @Before
    fun setUp() {
        // start gives the same base URL on every call after the first, so every test here talks to
        // one server.
        System.setProperty("garbevo.baseUrl", BackendServer.start())
        ViewRootForTest.onViewCreatedCallback = { composeViews += it }
        // Frames run only as the clock moves, so a running progress indicator cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // The callback is global, so it is cleared to keep later test classes from adding to this
        // instance's list.
        ViewRootForTest.onViewCreatedCallback = null
    }

    /** Lets the screen's coroutines and the stand-in backend answer; drops the activities started so far. */
    private fun settle(rounds: Int = 10): Intent? {
        var last: Intent? = null
        // Each round moves the looper clock 50 ms and sleeps 30 ms of real time, so the server's
        // pool threads can answer in between.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(30)
            // Drains the started-activity queue so only the newest intent is kept; the result is
            // null when nothing was started.
            while (true) last = shadowOf(app).nextStartedActivity ?: break
        }
        return last
    }

    /**
     * Parents come before their children, so a later match in this list is deeper or in a newer
     * root.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun tap(label: String) {
        // last picks the final match, which favours a menu popup over the screen under it; it
        // throws when no node matches.
        var node: SemanticsNode? = composeViews.filter { it.view.isAttachedToWindow }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .last { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                    label in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        // The label usually sits on a text node, so this climbs to the nearest ancestor that can
        // be clicked.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the user menu, taps the entry with the string [entry], and gives the Intent it started. */
    private fun choose(entry: Int): Intent? {
        tap("user menu icon")
        settle()
        tap(app.getString(entry))
        // A longer wait (60 rounds, about 3 s of looper time) gives the entry time to start its
        // activity.
        return settle(60)
    }

    private fun startSearch() = Robolectric.buildActivity(SearchActivity::class.java).setup().get().also { settle() }

    @Test(timeout = 120_000)
    fun menuEntriesSendTheirIntentsAndLogoutReturnsToSignIn() {
        val activity = startSearch()

        val mail = choose(R.string.menu_ask_question)!!
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        @Suppress("DEPRECATION") val send = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, send.action)
        assertEquals(Uri.parse("mailto:"), send.data)
        assertArrayEquals(arrayOf("support@product.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(app.getString(R.string.feedback_subject), send.getStringExtra(Intent.EXTRA_SUBJECT))

        val faq = choose(R.string.menu_faq)!!
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals(Uri.parse("https://product.example/faq"), faq.data)

        val telegram = choose(R.string.menu_telegram)!!
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals(Uri.parse("https://t.me/product_channel"), telegram.data)

        assertEquals(AboutActivity::class.java.name, choose(R.string.about)!!.component!!.className)

        // Signed in: an account is stored and its profile loaded.
        val viewModel = activity.viewModelState.value
        // Sets up an account id, a profile and a query, which the logout below is expected to
        // clear.
        val id = GoogleId("google-user-1")
        runBlocking { viewModel.userIdStore.updateSettings(id) }
        settle()
        viewModel.selectedListState.value = UserProfile(id, "ivan.petrov@example.com", "Иван", "Петров")
        viewModel.onQueryChange("ОФЗ")

        val signIn = choose(R.string.menu_logout)!!
        assertEquals(LoginActivity::class.java.name, signIn.component!!.className)
        // Other flags may be set too, so only the clear-task bit is compared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertNull(runBlocking { viewModel.userIdStore.loadSettings() })
        assertNull(viewModel.selectedListState.value)
        assertEquals("", viewModel.updateFlow.value.value)
    }

    @Test(timeout = 120_000)
    fun logoutWithoutAProfileDoesNothing() {
        val activity = startSearch()
        val viewModel = activity.viewModelState.value
        viewModel.selectedListState.value = null
        viewModel.onQueryChange("ОФЗ")

        // Nothing is started here, so settle gives null, and the query is expected to stay as it
        // was.
        assertNull(choose(R.string.menu_logout))
        assertEquals("ОФЗ", viewModel.updateFlow.value.value)
    }
}
