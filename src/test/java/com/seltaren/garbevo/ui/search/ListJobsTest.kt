package com.seltaren.garbevo.ui.search

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.search.SearchViewModel
import com.seltaren.garbevo.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * List management on the search screen: a new list from the list menu, two bonds put in it from the
 * bond-in-lists sheet, kept over a restart, renamed, reordered and deleted in the manage dialog;
 * a 21-character name refused; the recent list capped at 50.
 */
@RunWith(RobolectricTestRunner::class)
class ListJobsTest {
    @get:Rule
    val driver = AppDriver()

    private val name = "Мои облигации"

    @Test
    fun makeFillRenameReorderAndDeleteAList() {
        var search = start()
        driver.tap("lists menu")
        driver.tap("Новый список")
        driver.type(name)
        driver.tap("OK")
        await { name in it }

        for ((query, isin) in listOf("ОФЗ 26301" to "SU26301RMFS0", "ОФЗ 29030" to "SU29030RMFS2")) {
            driver.type(query)
            await { "in lists $isin" in it }
            driver.tap("in lists $isin")
            driver.tap(name)
            driver.tap("OK")
        }
        driver.type("")

        // A restart (a new graph, a new screen) shows the list with its two bonds.
        search.finish()
        AppComponent::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        search = driver.start(SearchActivity::class.java)
        await { name in it }
        driver.tap(name)
        val texts = await { "SU26301RMFS0" in it && "SU29030RMFS2" in it }
        assertTrue(texts.toString(), texts.indexOf(name) >= 0)

        // Rename, then drag the list one row up, then delete it.
        driver.tap("lists menu")
        driver.tap("Управление списками")
        // The manage list scrolled to its end, where the new list is.
        val column = driver.nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        column.config[SemanticsActions.ScrollToIndex].action!!.invoke(lists(search).size - 1)
        driver.settle()
        driver.tap("rename $name")
        driver.type("Облигации 2")
        driver.tap("OK")
        val before = await { "move Облигации 2" in it }.filter { it.startsWith("move ") }
        drag("move Облигации 2", up = 1)
        val after = await { it.filter { t -> t.startsWith("move ") } != before }.filter { it.startsWith("move ") }
        val i = before.indexOf("move Облигации 2")
        assertEquals(before.toMutableList().apply { add(i - 1, removeAt(i)) }, after)
        val names = lists(search).map { it.name }
        assertTrue(names.toString(), java.util.Collections.indexOfSubList(names, after.map { it.removePrefix("move ") }) >= 0)
        driver.tap("delete Облигации 2")
        assertFalse(await { "move Облигации 2" !in it }.contains("Облигации 2"))
        assertTrue(lists(search).none { it.name == "Облигации 2" })
    }

    @Test
    fun aNameOfTwentyOneCharactersIsRefusedAndThePresetIsAdded() {
        val search = start()
        val count = lists(search).size
        driver.tap("lists menu")
        driver.tap("Новый список")
        driver.type("a".repeat(21))
        assertTrue(okButton().config.contains(SemanticsProperties.Disabled))
        driver.type("a".repeat(20))
        assertFalse(okButton().config.contains(SemanticsProperties.Disabled))
        driver.tap("OK")
        await { "a".repeat(20) in it }
        assertEquals(count + 1, lists(search).size)

        // The OFZ preset: a new list of the known OFZ ISINs, made active.
        driver.tap("lists menu")
        driver.tap("Список ОФЗ")
        repeat(10) { if (lists(search).size == count + 2) return@repeat; driver.settle() }
        val preset = lists(search).last()
        assertEquals(app.api.KnownIsins.isins, preset.isins)
        assertEquals(preset.id, (search as SearchActivity).viewModelState.value.activeListFlow.value?.id)
        // Its bonds shown with their quotes.
        assertTrue(await { "ОФЗ 26244" in it }.let { "RU000A108EH4" in it && it.any { t -> "%  " in t } })
    }

    @Test
    fun theRecentListKeepsTheFiftyNewest() {
        val search = start()
        val viewModel = (search as SearchActivity).viewModelState.value
        // The recent list full (50 bonds), then one more opened: the oldest goes.
        val full = (0 until 50).map { "RU000TEST%03d".format(50 - it) }
        viewModel.saveList(lists(search).first { it.id == "recent" }.copy(isins = full))
        awaitRecent(search, "RU000TEST050")
        viewModel.addBondToList(lists(search).first { it.id == "recent" }, "RU000TEST051")
        awaitRecent(search, "RU000TEST051")
        val recent = lists(search).first { it.id == "recent" }.isins
        assertEquals(SearchViewModel.RECENT_LIST_MAX, recent.size)
        assertEquals(listOf("RU000TEST051") + full.dropLast(1), recent)
    }

    /** The search screen with its lists, the update prompt put off. */
    private fun start(): android.app.Activity {
        val search = driver.start(SearchActivity::class.java)
        await { "Напомнить завтра" in it }
        driver.tap("Напомнить завтра")
        await { "Recent" in it }
        return search
    }

    private fun awaitRecent(search: android.app.Activity, first: String) {
        repeat(100) { if (lists(search).first { it.id == "recent" }.isins.firstOrNull() == first) return; driver.settle() }
        error("recent list: ${lists(search).first { it.id == "recent" }.isins}")
    }

    private fun lists(search: android.app.Activity) = (search as SearchActivity).viewModelState.value.listsFlow.value.toList()

    private fun okButton(): SemanticsNode {
        var node: SemanticsNode? = driver.nodes().last { with(driver) { "OK" in it.labels() } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node ?: error("no OK button")
    }

    /** Drags the handle labelled [label] by [up] rows upwards with touch events on its window. */
    private fun drag(label: String, up: Int) {
        val node = driver.nodes().last { with(driver) { label in it.labels() } }
        val handles = driver.nodes().filter { with(driver) { it.labels().any { l -> l.startsWith("move ") } } }
        val row = handles.map { it.boundsInWindow.center.y }.sorted().zipWithNext { a, b -> b - a }.first()
        val view = driver.shownWindows().last()
        val x = node.boundsInWindow.center.x
        var y = node.boundsInWindow.center.y
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, t: Long) = view.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        repeat(10) { step ->
            y -= row * up * 1.2f / 10
            send(MotionEvent.ACTION_MOVE, 20L * (step + 1))
            driver.settle()
        }
        send(MotionEvent.ACTION_UP, 300)
        driver.settle()
    }

    /** Lets the app run until [done] holds for the shown texts (at most about 10 s); returns them. */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }
}
