/*
 * Opens a bond card, switches its chart from yield to price and hides it, then opens a new card to
 * check that both choices were kept. Chart state is read from the view tree. chart() searches the
 * decor view depth-first for the first LineChart, values() maps its data set to y values, and
 * await() settles the driver up to ten times until a text predicate holds.
 */
package com.seltaren.garbevo.ui.bond

import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.LineChart
import com.seltaren.garbevo.AppDriver
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card's chart settings: price instead of yield, and a hidden chart, both kept for the next card. */
@RunWith(RobolectricTestRunner::class)
class CardChartSettingsTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun priceAndHiddenChartAreKept() {
        open()
        val yields = await { chart()?.data != null }.let { values() }
        driver.tap("Доходность")
        await { values() != yields }
        // Yield and price are told apart only by their average: after the switch the mean must be
        // above 50, and the mean before it must have been below 50.
        assertTrue("${values()}", values().average() > 50 && yields.average() < 50)
        driver.tap("Скрыть график")
        await { "Показать график" in it }
        assertNull(chart())

        driver.current!!.finish()
        open()
        assertNull(chart())
        driver.tap("Показать график")
        await { chart()?.data != null }
        assertTrue("${values()}", values().average() > 50)
    }

    private fun open() {
        driver.start(IxmeRexActivity.intent(driver.app, listOf("SU26301RMFS0")))
        await { "ОФЗ 26301" in it && ("Скрыть график" in it || "Показать график" in it) }
    }

    private fun chart(): LineChart? {
        fun View.charts(): List<LineChart> = (this as? LineChart)?.let { listOf(it) }
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).charts() } }.orEmpty()
        return driver.current!!.window.decorView.charts().firstOrNull()
    }

    private fun values() = chart()?.data?.dataSet?.entries.orEmpty().map { it.y.toDouble() }

    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
