package com.seltaren.garbevo.ui.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.adviser.AdviserFiltersStore
import app.search.CurrencyType
import backend.BackendServer
import com.seltaren.garbevo.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The adviser matrix and new-issue listings from the search screen: the Adviser list shows the bonds the stand-in advises for the
 * chosen filters, a chosen filter and volume are kept across a restart, a matrix cell narrows the cards; the
 * New issues list shows the listings its coupon-type filter selects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AdviserListingsTest {
    @get:Rule
    val driver = AppDriver()

    private val isin = Regex("[A-Z]{2}[0-9A-Z]{9}[0-9]")
    private fun cards(texts: List<String>) = texts.filter(isin::matches).toSet()

    @Test
    fun adviserAndNewIssuesListsShowWhatTheirFiltersSelect() {
        var search = driver.start(SearchActivity::class.java)
        if ("Напомнить завтра" in driver.texts()) driver.tap("Напомнить завтра")
        if ("close telegram advise" in driver.texts()) driver.tap("close telegram advise")
        driver.tap("Adviser")
        // The Adviser list: the default filters (regular bonds, any currency).
        val all = cards(await { "Рейтинг" in it && cards(it).isNotEmpty() })
        assertTrue(all.toString(), all.size > 1)

        // Dollar bonds only: the stand-in answers for the new filter, which is stored.
        driver.tap("Любой")
        driver.tap("Доллары")
        assertEquals(setOf("RU000A10CKR7"), cards(await { cards(it) == setOf("RU000A10CKR7") }))
        // Another filters store of the same process reads the same file.
        assertEquals(CurrencyType.Usd, runBlocking { AdviserFiltersStore(driver.app).filterRepository.filters.first() }?.currencyType)
        // A volume typed and sent with the keyboard's Done is stored too.
        driver.tap("200000")
        driver.type("500000")
        driver.nodes().first { it.config.getOrNull(SemanticsProperties.Focused) == true }.config[SemanticsActions.OnImeAction].action!!.invoke()
        driver.settle()
        search.finish()
        search = driver.start(SearchActivity::class.java)
        assertTrue("Доллары" in await { cards(it) == setOf("RU000A10CKR7") && "500000" in it })

        // Any currency again; a cell narrows the cards to its bonds, a second tap shows all again.
        driver.tap("Доллары")
        driver.tap("Любой")
        assertEquals(all, cards(await { cards(it) == all }))
        val cell = driver.texts().first { it.startsWith("BBB ") }
        driver.tap(cell)
        val narrowed = cards(driver.texts())
        assertTrue(narrowed.toString(), narrowed.isNotEmpty() && narrowed.size < all.size && all.containsAll(narrowed))
        // EffectivePremium, chosen with a cell selected, turns back to EffectiveYield once no cell is.
        driver.tap("Эффективная доходность")
        driver.tap("Эффективная премия")
        driver.tap(driver.texts().first { it.startsWith("BBB ") })
        assertEquals(all, cards(driver.texts()))
        await { "Эффективная доходность" in it && "Эффективная премия" !in it }

        // New issues: every listing, then only those with quarterly coupons.
        driver.tap("Новые выпуски")
        val listings = await { "Кама Ритейл 001P-02" in it }
        assertTrue(listings.toString(), "Северная энергия 001P-03" in listings && "Волга Лизинг 001P-05" in listings)
        driver.tap("Квартал")
        val quarterly = await { "Северная энергия 001P-03" !in it }
        assertTrue(quarterly.toString(), "Кама Ритейл 001P-02" in quarterly && "Волга Лизинг 001P-05" !in quarterly)
        assertFalse(search.isFinishing)
    }

    @Test
    fun failedAdviserRequestShowsTheErrorAndRetries() {
        BackendServer.failing += "api/v4/newton/adviser/moex/bonds/filter"
        driver.start(SearchActivity::class.java)
        if ("Напомнить завтра" in driver.texts()) driver.tap("Напомнить завтра")
        driver.tap("Adviser")
        val error = await { texts -> texts.any { "500" in it } }.first { "500" in it }
        assertTrue(cards(driver.texts()).isEmpty())
        BackendServer.failing.clear()
        driver.tap(error)
        await { cards(it).isNotEmpty() }
    }

    /** Lets the app run until [done] holds for the shown texts (at most about 10 s); returns them. */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
