package com.seltaren.garbevo.ui.bond

import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.LineChart
import com.seltaren.garbevo.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each bond's card shows its own issuer (INN), ratings and payment schedule from the stand-in
 * backend; the chart period and the schedule view switch what shows and are kept for the next card.
 */
@RunWith(RobolectricTestRunner::class)
class CardSectionsTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun sectionsShowEachBondsDataAndKeepTheirSettings() {
        val ofz = open("SU26301RMFS0", "ОФЗ 26301")
        val energy = open("RU000A10ABC2", "Северная энергия 001P-01")
        for (texts in listOf(ofz, energy)) assertTrue(texts.toString(), "График выплат" in texts && "Матрица" in texts && "Рейтинги" in texts)
        assertNotEquals(inn(ofz), inn(energy))
        assertNotEquals(valueOf(ofz, "Выпуск"), valueOf(energy, "Выпуск"))

        // The period and the table view switch what shows.
        val points = await { points() > 0 }.let { points() }
        driver.tap("2 года")
        await { points() != points }
        val longer = points()
        assertTrue("$points -> $longer", longer > points)
        assertFalse("Дата" in driver.texts())
        driver.tap("Таблица")
        val future = await { "Дата" in it }
        driver.tap("Прошедшие выплаты")
        assertTrue(await { it.size > future.size }.size > future.size)

        // A new card keeps both.
        driver.current!!.finish()
        val again = open("RU000A10ABC2", "Северная энергия 001P-01")
        await { points() == longer }
        assertTrue("Дата" in again)
    }

    private fun open(isin: String, name: String): List<String> {
        driver.current?.finish()
        driver.start(IxmeRexActivity.intent(driver.app, listOf(isin)))
        return await { name in it && it.any { t -> t.startsWith("ИНН") } && "Рейтинги" in it }
    }

    private fun inn(texts: List<String>) = texts.first { it.startsWith("ИНН") }
    /** The points the card's chart (MPAndroidChart's LineChart) draws. */
    private fun points(): Int {
        fun View.charts(): List<LineChart> = (this as? LineChart)?.let { listOf(it) }
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).charts() } }.orEmpty()
        return driver.current!!.window.decorView.charts().firstOrNull()?.data?.dataSet?.entryCount ?: 0
    }
    private fun valueOf(texts: List<String>, label: String) = texts[texts.indexOf(label) + 1]

    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
