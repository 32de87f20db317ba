package com.seltaren.garbevo.ui.search

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.api.BondListStore
import app.api.ListId
import app.api.SettingsStore
import app.di.AppComponent
import app.user.UserStore
import backend.BackendServer
import bond.model.BondListFactory
import bond.model.BondSorting
import com.seltaren.garbevo.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Sorting and display settings on the search screen, through SearchActivity and the app's graph: the sort menu reorders
 * the active list and keeps the sorting with it; a display setting renames the rows and is kept
 * for the next start; the Telegram-advice banner shows once; only-MOEX issuers narrows the search.
 */
@RunWith(RobolectricTestRunner::class)
class SortSettingsTest {
    @get:Rule
    val driver = AppDriver()

    private val isins = listOf("SU26301RMFS0", "SU29030RMFS2", "SU46025RMFS1")

    /**
     * The stores are one per process: the default lists plus a list of the user's with bonds the
     * stand-in knows, display settings unset, banner not yet seen.
     */
    @Before
    fun freshStores() = runBlocking {
        val graph = AppComponent.from(driver.app)
        (graph.bondListStoreProvider.get() as BondListStore).run {
            resetListsState()
            saveBondList(BondListFactory.create(id = "mine", name = "Мои облигации", isins = isins))
        }
        (graph.userStoreProvider.get() as UserStore).dataStore.edit { it.clear() }
        (graph.settingsStoreProvider.get() as SettingsStore).remove(ListId.ShowTelegramAdviseView)
    }

    private fun startOnMyList(): SearchActivity {
        val search = driver.start(SearchActivity::class.java) as SearchActivity
        driver.tap("Напомнить завтра")
        driver.tap("Мои облигации")
        await { texts -> isins.all { it in texts } }
        return search
    }

    /** The list's ISINs in the order the rows show them. */
    private fun shownOrder() = driver.texts().filter { it in isins }

    @Test
    fun sortMenuReordersTheListAndKeepsTheSorting() {
        val search = startOnMyList()
        driver.tap("sort menu")
        driver.tap("Дата выпуска")
        // Issue dates: 46025 in 2020, 26301 in 2021, 29030 in 2023.
        assertEquals(listOf("SU46025RMFS1", "SU26301RMFS0", "SU29030RMFS2"), shownOrder())

        driver.tap("sort menu")
        driver.tap("Доходность")
        val viewModel = search.viewModelState.value
        val byYield = viewModel.activeListBondsFlow.value.sortedByDescending { it.daily?.yieldRate }.map { it.isin }
        assertEquals(byYield, shownOrder())
        assertEquals(BondSorting.YIELD_DESC, viewModel.listsFlow.value.first { it.id == "mine" }.sorting)
    }

    @Test
    fun issuerAndIssueNamingRenamesTheRowsAndIsKept() {
        val search = startOnMyList()
        assertFalse("Минфин России 26301RMFS" in driver.texts())
        driver.tap("user menu icon")
        driver.tap("Настройки")
        driver.tap("Название: эмитент и выпуск")
        await { "Минфин России 26301RMFS" in it }
        search.finish()

        driver.start(SearchActivity::class.java)
        assertTrue("ОФЗ 26301" !in await { "Минфин России 26301RMFS" in it })
    }

    @Test
    fun telegramAdviceShowsOnce() {
        val message = driver.app.getString(com.seltaren.garbevo.R.string.telegram_advice_message)
        val search = driver.start(SearchActivity::class.java)
        driver.tap("Напомнить завтра")
        await { message in it }
        driver.tap("close telegram advise")
        assertFalse(message in driver.texts())
        search.finish()

        driver.start(SearchActivity::class.java)
        driver.settle()
        assertFalse(message in driver.texts())
    }

    @Test
    fun onlyMoexIssuersNarrowsTheSearch() {
        driver.start(SearchActivity::class.java)
        driver.tap("Напомнить завтра")
        driver.type("Волга")
        await { "RU000A10BDL7" in it && "RU000A10BDM5" in it }
        driver.tap("user menu icon")
        driver.tap("Настройки")
        driver.tap("Только эмитенты с Мосбиржи")
        driver.type("Волга Лизинг")
        // 001P-04 is not traded on MOEX.
        assertFalse("RU000A10BDM5" in await { "RU000A10BDL7" in it && "RU000A10BDM5" !in it })
    }

    @Test
    fun pullToRefreshAndEachMinuteLoadTheLiveQuotes() {
        // Quotes down at the start: the rows show the day's price and yield (ОФЗ 29030: 99.15, 17.20 live).
        BackendServer.failing += "api/v3/market-data/volume_data"
        val search = startOnMyList()
        assertFalse("99.15%  17.20" in driver.texts())
        BackendServer.failing.clear()
        search.viewModelState.value.refresh()
        assertTrue("99.15%  17.20" in await { "99.15%  17.20" in it })
        assertFalse(search.viewModelState.value.refreshingState.value)
        // A minute later the quotes are asked for again; now they fail, and the rows fall back.
        BackendServer.failing += "api/v3/market-data/volume_data"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        await { "99.15%  17.20" !in it }
    }

    /** Lets the app run until [done] holds for the shown texts (at most about 10 s); returns them. */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
