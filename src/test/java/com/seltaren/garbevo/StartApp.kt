package com.seltaren.garbevo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import googlesignin.GoogleAccounts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would (the Application, then the manifest's launcher activity; see AppDriver), then takes the steps
 * given in -Dsteps, separated by '|': `tap:TEXT` (a shown text or content description), `type:TEXT` (into the
 * focused or first text field), `back`. After each step it writes target/screens/NN.png and prints the texts shown.
 * Not a test (surefire's patterns skip it): run it as the README says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun start() {
        // A Google account on the device for sign-in.
        GoogleAccounts.accounts += GoogleAccounts.Account("ivan.petrov@example.com", "Иван", "Петров")
        driver.start(driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!)
        val steps = System.getProperty("steps").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }
        driver.show(0, "start")
        steps.forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> driver.tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> driver.type(step.removePrefix("type:"))
                step == "back" -> (driver.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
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
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d.png".format(n)).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts() + textViews(root)
        println("== $n [$step] ${activity.javaClass.simpleName} -> $file")
        texts.filter { it.isNotBlank() }.forEach { println("   $it") }
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
