package com.seltaren.garbevo

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.FileProvider
import googlesignin.GoogleAccounts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Starts the app as Android would (the Application, then the manifest's launcher activity, or with -Dlink the activity
 * the manifest names for that link; see AppDriver), then takes the steps given in -Dsteps, separated by '|':
 * `tap:TEXT` (a shown text or content description, or the switch in its row), `type:TEXT` or `type:LABEL=TEXT`,
 * `pick:FILE` (answers the document picker), `back`. After each step it writes target/screens/NN.png (every window)
 * and prints the texts shown and what the app sent outside (intents, toast, clipboard).
 * Not a test (surefire's patterns skip it): run it as the README says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule
    val driver = AppDriver(System.getProperty("garbevo.baseUrl"))
    private var toasts = 0
    private var clip: String? = null

    @Test
    fun start() {
        // A Google account on the device for sign-in, unless -Daccount= (empty).
        if (System.getProperty("account") != "") GoogleAccounts.accounts += GoogleAccounts.Account("ivan.petrov@example.com", "Иван", "Петров")
        val link = System.getProperty("link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE) }
        val opens = link?.let { driver.app.packageManager.resolveActivity(it, 0)?.activityInfo ?: error("no activity opens $it") }
        driver.start(opens?.let { link.setClassName(it.packageName, it.name) } ?: driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!)
        val steps = System.getProperty("steps").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }
        driver.show(0, "start")
        steps.forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> if (!driver.tap(step.removePrefix("tap:"))) println("   (disabled: not pressed)")
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                    .let { if (it.size == 2) driver.type(it[1], it[0]) else driver.type(it[0]) }
                step.startsWith("pick:") -> pick(File(step.removePrefix("pick:")))
                step == "back" -> back()
                else -> error("unknown step: $step")
            }
            driver.show(i + 1, step)
        }
    }

    private fun AppDriver.show(n: Int, step: String) {
        settle()
        val activity = current ?: error("no activity is shown")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The activity's window, then the windows over it (dialogs, menus, sheets), placed by their gravity as the system does.
        val windows = shownWindows()
        val canvas = Canvas(bitmap)
        val at = Rect()
        windows.forEach { window ->
            val params = window.layoutParams as WindowManager.LayoutParams
            if (window != root && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/%02d.png".format(n)).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts() + windows.flatMap { textViews(it) }
        println("== $n [$step] ${activity.javaClass.simpleName} -> $file")
        texts.filter { it.isNotBlank() }.forEach { println("   $it") }
        // What the app sent outside since the last step.
        sent.forEach { println("   -> ${describe(it)}") }
        sent.clear()
        if (ShadowToast.shownToastCount() > toasts) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        val text = app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()
        if (text != clip) println("   clipboard: $text")
        clip = text
    }

    /** Presses Back in the topmost window (a dialog or sheet over the activity handles it first, as on a device). */
    private fun back() {
        val activity = driver.current!!
        val top = driver.shownWindows().lastOrNull() ?: activity.window.decorView
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    private fun describe(intent: Intent): String =
        if (intent.action == Intent.ACTION_CHOOSER) "chooser: " + describe(intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!)
        else listOfNotNull(intent.action, intent.data, intent.type, intent.getStringExtra(Intent.EXTRA_SUBJECT)?.let { "subject=$it" },
            intent.getStringArrayExtra(Intent.EXTRA_EMAIL)?.let { "email=${it.joinToString()}" },
            intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { "text=$it" },
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)?.let { "stream=$it" }).joinToString(" ")

    /**
     * Answers the app's pending document-picker request with [file]: a content Uri of the app's file provider (which gives
     * its name and size); its bytes come through the content resolver, as the provider's file descriptors cannot here.
     */
    private fun pick(file: File) {
        val activity = driver.current!!
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no document picker is open")
        val copy = File(activity.cacheDir, "shared/${file.name}").also { file.copyTo(it, overwrite = true) }
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.share", copy)
        shadowOf(driver.app.contentResolver).registerInputStream(uri, copy.inputStream())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
