package com.seltaren.garbevo.ui.bond

import backend.BackendServer
import com.seltaren.garbevo.AppDriver
import com.seltaren.garbevo.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A tap on a found bond opens its card; the card loads each bond's own data from the
 * stand-in backend through the app's graph, its yield in the search row's unit; a failed load shows the error and a retry.
 */
@RunWith(RobolectricTestRunner::class)
class IxmeRexActivityTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun bondCardsShowTheirOwnDataAndTheErrorState() {
        val search = driver.start(SearchActivity::class.java)
        driver.tap("Напомнить завтра")
        driver.type("ОФЗ 26301")
        // The row's yield (the day's, a fraction from the server) and the card's (the live quote's) both in percent.
        val rowYield = await { "SU26301RMFS0" in it }.first { "%  " in it }.substringAfter("%  ").toDouble()
        driver.tap("SU26301RMFS0")
        search.finish()
        val ofz = driver.current as IxmeRexActivity
        assertEquals(listOf("SU26301RMFS0"), ofz.intent.getStringArrayListExtra(IxmeRexActivity.EXTRA_ISINS))
        val ofzTexts = await { "ОФЗ 26301" in it }
        assertTrue(ofzTexts.toString(), "3 мес." in ofzTexts && "1 год" in ofzTexts)
        assertEquals(rowYield, valueOf(ofzTexts, "Доходность").toDouble(), 0.5)
        ofz.finish()

        // A second bond's card shows its own data.
        driver.start(IxmeRexActivity.intent(driver.app, listOf("RU000A10ABC2")))
        val energyTexts = await { "Северная энергия 001P-01" in it }
        assertFalse(energyTexts.toString(), "ОФЗ 26301" in energyTexts)
        assertNotEquals(valueOf(ofzTexts, "Цена, %"), valueOf(energyTexts, "Цена, %"))
        driver.current!!.finish()

        // The backend down: the error state and a retry, which loads the card once it is back.
        BackendServer.stop()
        driver.start(IxmeRexActivity.intent(driver.app, listOf("SU29030RMFS2")))
        assertTrue("Повторить" in await { "Не удалось загрузить данные" in it })
        System.setProperty("garbevo.baseUrl", BackendServer.start())
        driver.tap("Повторить")
        assertTrue("SU29030RMFS2" in await { "ОФЗ 29030" in it })
    }

    private fun valueOf(texts: List<String>, label: String) = texts[texts.indexOf(label) + 1].also { assertNotEquals("—", it) }

    /** Lets the app run until [done] holds for the shown texts (at most about 10 s); returns them. */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
