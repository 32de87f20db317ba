package com.seltaren.garbevo

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import common.findActivity
import backend.BackendServer
import googlesignin.GoogleAccounts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would (the Application, then the manifest's launcher activity), then takes the steps
 * given in -Dsteps, separated by '|': `tap:TEXT` (a shown text or content description), `type:TEXT` (into the
 * focused or first text field), `back`. After each step it writes target/screens/NN.png and prints the texts shown.
 * Not a test (surefire's patterns skip it): run it as the README says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val composeViews = mutableListOf<ViewRootForTest>()
    private val resumed = mutableListOf<Activity>()

    /** The activity on top: the last one resumed that is not finishing (the one below shows again when it ends). */
    private val current get() = resumed.lastOrNull { !it.isFinishing && !it.isDestroyed }

    @Test
    fun start() {
        // The stand-in backend on this machine, and a Google account on the device for sign-in.
        System.setProperty("garbevo.baseUrl", BackendServer.start())
        GoogleAccounts.accounts += GoogleAccounts.Account("ivan.petrov@example.com", "Иван", "Петров")
        ViewRootForTest.onViewCreatedCallback = { composeViews += it }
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
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
            .setup()
        val steps = System.getProperty("steps").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }
        show(0, "start")
        steps.forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> type(step.removePrefix("type:"))
                step == "back" -> (current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                else -> error("unknown step: $step")
            }
            show(i + 1, step)
        }
    }

    /** Lets the app run, and starts each activity that it asked for, as the system would. */
    private fun settle() {
        repeat(20) {
            // Frames run as the clock moves, so a running progress indicator cannot keep the looper busy for ever;
            // the pause lets the app's network calls to the stand-in answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            val target = next.component?.className ?: return@repeat
            Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), next).setup()
        }
    }

    private fun roots() = composeViews.filter { it.view.isAttachedToWindow && it.view.context.findActivity()?.isFinishing != true }.map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun tap(label: String) {
        settle()
        var node: SemanticsNode? = roots().flatMap { it.all() }.lastOrNull { label in it.labels() }
            ?: error("no '$label' shown")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$label' cannot be tapped")
    }

    private fun type(text: String) {
        settle()
        val fields = roots().flatMap { it.all() }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: fields.firstOrNull() ?: error("no text field shown")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun show(n: Int, step: String) {
        settle()
        val activity = current ?: error("no activity is shown")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d.png".format(n)).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = roots().flatMap { it.all() }.flatMap { it.labels() } + textViews(root)
        println("== $n [$step] ${activity.javaClass.simpleName} -> $file")
        texts.filter { it.isNotBlank() }.forEach { println("   $it") }
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
