package com.seltaren.garbevo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inspector.WindowInspector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.api.ListId
import app.api.NotificationSettingsStore
import app.api.SettingsStore
import app.di.AppComponent
import app.update.TimeUpdateAppDataStore
import app.onboarding.data.OnboardingData
import app.onboarding.data.OnboardingStore
import backend.BackendServer
import googlesignin.GoogleAccounts
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import kotlinx.coroutines.runBlocking
import java.time.Duration

/**
 * Drives the whole app under Robolectric, as a user on a device would: the stand-in backend and Google accounts
 * (reset to none), the app's own graph (made anew, signed out), activities started as the system would start them, the screen read and
 * tapped through Compose semantics. A test's rule: `@get:Rule val driver = AppDriver()`; [baseUrl] given, the app is
 * pointed at that backend and the stand-in is not started.
 */
class AppDriver(private val baseUrl: String? = null) : ExternalResource() {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val composeViews = mutableListOf<ViewRootForTest>()

    /** Every activity started, in order; [current] is the one resumed last that is not finishing. */
    val started = mutableListOf<Activity>()
    private val live = mutableListOf<ActivityController<out Activity>>()
    private val resumed = mutableListOf<Activity>()
    val current: Activity? get() = resumed.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** The intents for other apps (no component) that settle() took from the started activities. */
    val sent = mutableListOf<Intent>()

    override fun before() {
        System.setProperty("garbevo.baseUrl", baseUrl ?: BackendServer.start())
        BackendServer.failing.clear()
        GoogleAccounts.accounts.clear()
        GoogleAccounts.cancelNext = false
        GoogleAccounts.withoutTokenNext = false
        GoogleAccounts.playServicesCode = 0
        // The graph is made once per process, from the first Application; each test has its own Application.
        AppComponent::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The app's DataStores are one per process, not per test: each test starts signed out, before the tour.
        val graph = AppComponent.from(app)
        runBlocking {
            (graph.notificationSettingsStoreProvider.get() as NotificationSettingsStore).clearSettings()
            (graph.onboardingStoreProvider.get() as OnboardingStore).dataStore.updateData { OnboardingData() }
            (graph.timeUpdateAppDataStoreProvider.get() as TimeUpdateAppDataStore).saveNextCheckTime(0)
            // DataStore throws when a read finds no file that its first write then creates: the settings file is made now.
            (graph.settingsStoreProvider.get() as SettingsStore).run { setString(ListId.ActiveListId, ""); remove(ListId.ActiveListId) }
        }
        ViewRootForTest.onViewCreatedCallback = { composeViews += it }
        // Progress indicators animate for ever: frames run only as settle() moves the clock.
        ShadowChoreographer.setPaused(true)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed.remove(activity); resumed += activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Closes the test's activities while the main looper still runs: a screen left animating at the end of a test
     * leaves Compose's main dispatcher waiting for a message that the next test's looper no longer holds.
     */
    override fun after() {
        live.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().also { live += it }.get().also { started += it }

    fun start(activity: Class<out Activity>) = start(Intent(app, activity)).also { settle() }

    /** Lets the app run about a second, and starts each activity that it asked for. */
    fun settle() {
        repeat(20) {
            // The pause lets the app's calls to the stand-in backend answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            shadowOf(app).nextStartedActivity?.let { if (it.component != null) start(it) else sent += it }
        }
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The [current] activity's window and the shown windows over it (its dialogs, menus and sheets; not another
     * activity's), bottom first: what a device shows. An activity under it is covered.
     */
    fun shownWindows(): List<View> {
        val root = current?.window?.decorView ?: return emptyList()
        val others = started.filter { it != current }.map { it.window.decorView }
        return WindowInspector.getGlobalWindowViews().let { it.drop(it.indexOf(root).coerceAtLeast(0)) }.filter { it.isShown && it !in others }
    }

    /** The semantics of each compose view in [shownWindows], the topmost window's last. */
    private fun windows() = shownWindows().let { shown ->
        composeViews.filter { it.view.rootView in shown }.sortedBy { shown.indexOf(it.view.rootView) }
            .map { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    /** The semantics of what is shown (the current activity and the windows over it). */
    fun nodes(): List<SemanticsNode> = windows().flatten()

    /** Shown texts, field contents and content descriptions. */
    fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.labels() }

    /**
     * Taps the last node labelled [label] (or its nearest tappable parent; else the switch or checkbox in its row), then
     * settles. A disabled control is not pressed (false).
     */
    fun tap(label: String): Boolean {
        val windows = windows()
        val shown = windows.flatten().lastOrNull { label in it.labels() } ?: error("no '$label' shown in ${texts()}")
        var node: SemanticsNode? = shown
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val row = shown.boundsInRoot
        node = node ?: windows.first { shown in it }.firstOrNull {
            it.config.contains(SemanticsProperties.ToggleableState) && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top
        } ?: error("'$label' cannot be tapped")
        val pressed = !node.config.contains(SemanticsProperties.Disabled)
        if (pressed) node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        return pressed
    }

    /**
     * Types into the text field that shows [label]; without one, into the topmost window's field (its focused or first
     * one), else the focused or first field shown. Then settles.
     */
    fun type(text: String, label: String? = null) {
        fun List<SemanticsNode>.fields() = filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun List<SemanticsNode>.focusedOrFirst() = firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: firstOrNull()
        val windows = windows()
        val fields = windows.flatten().fields()
        val field = if (label != null) fields.lastOrNull { f -> f.all().any { label in it.labels() } } ?: error("no field '$label' shown")
            else windows.lastOrNull().orEmpty().fields().focusedOrFirst() ?: fields.focusedOrFirst() ?: error("no text field shown")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
