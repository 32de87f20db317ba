package com.seltaren.garbevo.ui.bond

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.adviser.AdviserFiltersStore
import bond.model.BrokerType
import com.seltaren.garbevo.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The bond card shows whether the chosen broker offers the bond (asked of the stand-in's broker
 * hosts) and opens the bond's page there; the bond's codes and the issuer's INN go to the
 * clipboard with a toast.
 */
@RunWith(RobolectricTestRunner::class)
class BrokersClipboardTest {
    @get:Rule
    val driver = AppDriver()

    @Before
    fun tBankChosen() = runBlocking { AdviserFiltersStore(driver.app).savePreferredBroker(BrokerType.TCS) }

    @Test
    fun theBrokerPageOpensWithThatBondsIdAtTheChosenBroker() {
        driver.start(IxmeRexActivity.intent(driver.app, listOf("SU26301RMFS0")))
        await { "Открыть у брокера" in it && "Т-Банк" in it }
        val tbank = open("Открыть у брокера")!!
        assertEquals(Intent.ACTION_VIEW, tbank.action)
        assertTrue(tbank.dataString, tbank.dataString!!.startsWith("https://www.tbank.ru/invest/bonds/SU26301RMFS0?"))

        // Sovcombank chosen: its page is opened by the asset id its host gave for the bond.
        driver.tap("Т-Банк")
        driver.tap("Совкомбанк")
        await { "Совкомбанк" in it && "Открыть у брокера" in it }
        assertTrue(open("Открыть у брокера")!!.dataString!!.contains("asset_id=SCB-SU26301RMFS0&"))
    }

    @Test
    fun aBondTheBrokerDoesNotOfferOpensNothingAndSaysSo() {
        driver.start(IxmeRexActivity.intent(driver.app, listOf("RU000A10BDM5")))
        await { "Нет у брокера" in it }
        assertNull(open("Нет у брокера"))
        assertTrue(await { texts -> texts.any { it.startsWith("Эта облигация недоступна") } }.toString(), true)
    }

    @Test
    fun codesAndTheInnAreCopiedWithAToast() {
        driver.start(IxmeRexActivity.intent(driver.app, listOf("SU26301RMFS0")))
        await { "Скопировать код" in it }
        driver.tap("Скопировать код")
        driver.tap("MOEX ОФЗ 26301")
        assertEquals("ОФЗ 26301", clipboard())
        assertEquals("Скопировано: ОФЗ 26301", ShadowToast.getTextOfLatestToast())
        driver.tap("ИНН 7710168360")
        assertEquals("7710168360", clipboard())
        assertEquals("Скопировано: 7710168360", ShadowToast.getTextOfLatestToast())
    }

    private fun clipboard() = driver.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    /** Taps [label] and returns the activity the tap asked for (before the driver's settling takes it). */
    private fun open(label: String): Intent? {
        var node = driver.nodes().last { label in with(driver) { it.labels() } }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return shadowOf(driver.app).nextStartedActivity
    }

    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
