/*
 * Drives SearchActivity under Robolectric and reads the screen through Compose semantics instead
 * of a Compose test rule. setUp points the app at BackendServer through the garbevo.baseUrl
 * property and records every Compose root view as it is created. nodes() walks the attached ones,
 * and texts, tap, type and selectedTab all work on that tree. waitUntil polls by settling the
 * looper and real time, and after 300 rounds it fails with the shown texts and the view model's
 * state.
 */
package app.search

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import com.seltaren.garbevo.ui.search.SearchActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Bond search and watchlists on SearchActivity, with its view model from the app's graph,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    /**
     * Filled by onViewCreatedCallback. Roots of destroyed activities stay here unless cleared, and
     * nodes() skips any root that is no longer attached.
     */
    private val views = mutableListOf<ViewRootForTest>()
    /**
     * The titles of the four default list tabs, in the order the screen shows them.
     */
    private val defaultLists = listOf("Adviser", "Recent", "Новые выпуски", "ОФЗ")

    @Before
    fun setUp() {
        // Set before any activity is built, so the app reads this backend URL.
        System.setProperty("garbevo.baseUrl", BackendServer.start())
        ViewRootForTest.onViewCreatedCallback = { views += it }
    }

    private var vm: SearchViewModel? = null
    /**
     * setup() creates, starts and resumes the activity, and vm keeps its view model for the
     * failure message in waitUntil.
     */
    private fun launch() = Robolectric.buildActivity(SearchActivity::class.java).setup().also { vm = it.get().viewModelState.value }

    @Test
    fun typingANameOrAnIsinShowsTheFoundBonds() {
        launch()
        type("ОФЗ 26")
        waitUntil { "ОФЗ 26301" in texts() && "Ministry of Finance" in texts() }
        type("RU000A10CKR7")
        // The second query replaces the first, so the first query's result must disappear.
        waitUntil { "Кама Ритейл USD 2028" in texts() && "ОФЗ 26301" !in texts() }
    }

    @Test
    fun twoLettersSearchNothing() {
        launch()
        waitUntil { texts().containsAll(defaultLists) }
        type("ОФ")
        // Two letters must not start a search, so there is no change to wait for. The test lets 40
        // rounds pass instead, each 50 ms of looper time plus 50 ms of real sleep, about 2 seconds
        // of each.
        settle(40)
        // No bond title and no issuer name may be shown, and the default lists must stay.
        assertTrue(texts().toString(), texts().none { it.startsWith("ОФЗ ") } && "Ministry of Finance" !in texts())
        assertTrue(texts().toString(), texts().containsAll(defaultLists))
    }

    @Test
    fun foundBondsAreGroupedByIssuer() {
        launch()
        type("001P")
        val energy = listOf("Northern Energy", "Северная энергия 001P-01", "Северная энергия 001P-02")
        val leasing = listOf("Volga Leasing", "Волга Лизинг 001P-03", "Волга Лизинг 001P-04")
        waitUntil { texts().containsAll(energy + leasing) }
        val shown = texts().filter { it in energy + leasing }
        // Each issuer heading must be directly followed by its two bonds. Chunking by three and
        // sorting by heading lets the groups appear in either order: if Volga Leasing's group
        // comes first, the result is still energy then leasing.
        assertEquals(shown.toString(), listOf(energy, leasing), shown.chunked(3).sortedBy { it.first() })
    }

    @Test
    fun theDefaultListsShowOnceAndTheChosenListIsKeptForTheNextStart() {
        val first = launch()
        waitUntil { texts().containsAll(defaultLists) }
        tap("Recent")
        waitUntil { selectedTab() == "Recent" }
        // After the first activity is destroyed and the recorded roots are cleared, nodes() sees
        // only the second launch's screen.
        first.pause().stop().destroy()
        views.clear()

        launch()
        // On the second launch the tab chosen before, Recent, must be selected again.
        waitUntil { texts().containsAll(defaultLists) && selectedTab() == "Recent" }
        // Each default list title must appear exactly once, in its order.
        assertEquals(defaultLists, texts().filter { it in defaultLists })
    }

    private fun settle(times: Int = 1) = repeat(times) {
        // As Compose's test rule does: state written outside composition reaches the screen even if Compose's own
        // sender of snapshot changes did not outlive an earlier test.
        Snapshot.sendApplyNotifications()
        // Runs the paused main looper through 50 ms of scheduled work, and the real sleep gives
        // background calls to the backend time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Up to 300 rounds of at least 100 ms real time each, so roughly 30 seconds before the
        // test fails.
        repeat(300) {
            settle()
            if (condition()) return
        }
        // The failure message lists the shown texts and the view model's update, searching,
        // found-bond keys and error state.
        assertTrue("not shown as expected: ${texts()} ${vm?.updateFlow?.value} ${vm?.isSearchingState?.value} ${vm?.foundBondsState?.value?.keys} ${vm?.searchErrorState?.value}", false)
    }

    private fun nodes(): List<SemanticsNode> {
        // Depth-first with each parent before its children, so texts come in tree order.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The unmerged tree keeps each Text node separate, which tap and selectedTab rely on.
        return views.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    /**
     * A node may hold several text parts, and a node without Text gives an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts() = nodes().flatMap { it.texts() }

    /** The text of the tab marked selected (its Text is a child of the selectable node). */
    private fun selectedTab(): String? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }
        ?.let { tab -> (listOf(tab) + tab.children).flatMap { it.texts() }.firstOrNull() }

    private fun tap(label: String) {
        // Takes the last node showing the label, and throws if there is none. It then climbs to
        // the nearest ancestor with an OnClick action, since the label's own node may lack one.
        var node: SemanticsNode? = nodes().last { label in it.texts() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Throws if no ancestor has a click action.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(text: String) {
        // Waits for a field that accepts SetText and types into the first one. SetText replaces
        // the field's whole content.
        waitUntil { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
