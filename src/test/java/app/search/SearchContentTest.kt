package app.search

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bonds.Bond
import app.bonds.BondInfo
import app.graphql.type.BondStatus
import app.theme.Container
import bond.model.BondList
import bond.model.BondSorting
import bond.model.IxmeRex
import bond.model.IxmeRexOptions
import bond.model.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7/J8: the search screen's content; typing reaches the handler, bonds show as named rows, tabs pick the list. */
@RunWith(RobolectricTestRunner::class)
class SearchContentTest {
    private val views = mutableListOf<ViewRootForTest>()

    @Test
    fun typingReachesTheHandlerAndBondsShowByName() {
        ViewRootForTest.onViewCreatedCallback = { views += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ofz = list("ofz", "OFZ", listOf("RU000A0JX0J2"))
        val mine = list("mine", "My list", listOf("RU000A105NL3"))
        val bondsOf = mapOf(
            "ofz" to listOf(bond("RU000A0JX0J2", "OFZ 26219")),
            "mine" to listOf(bond("RU000A105NL3", "Sample Bank 001P-05")),
        )
        var query by mutableStateOf(Query.EMPTY)
        var active by mutableStateOf(ofz)
        val typed = mutableListOf<String>()
        activity.setContent {
            Container(false) {
                SearchSurface {
                    SearchContent(
                        query = query,
                        showResults = query.value.trim().length >= 3,
                        onQueryChange = { typed += it; query = Query(it) },
                        isSearching = false,
                        foundBonds = if (query.value.length >= 3) mapOf("Sample Bank" to bondsOf.getValue("mine")) else emptyMap(),
                        searchError = null,
                        onRetry = {},
                        lists = listOf(ofz, mine),
                        activeList = active,
                        activeListBonds = bondsOf.getValue(active.id),
                        onSelectList = { active = it },
                        modifier = androidx.compose.ui.Modifier,
                    )
                }
            }
        }
        idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("OFZ", "My list", "OFZ 26219")))

        tap("My list")
        assertTrue(texts().toString(), texts().contains("Sample Bank 001P-05"))

        type("Sam")
        assertEquals(listOf("Sam"), typed)
        assertTrue(texts().toString(), texts().containsAll(listOf("Sample Bank", "Sample Bank 001P-05")))
    }

    private fun list(id: String, name: String, isins: List<String>) =
        BondList(id, name, isins, BondSorting.ISSUER_ASC, IxmeRex(ListItem.values().first(), IxmeRexOptions.DEFAULT), BondList.Type.User)

    private fun bond(isin: String, name: String) = Bond(
        isin,
        BondInfo(
            null, null, "RUB", null, 2, false, false, false, false, false, false, false, null, null, null, null,
            "RU", 1000.0, 1.0, "Finance", BondStatus.values().first(), false, false, false, null, null, null, null,
            null, null, null, false, "Latin $name", name, null,
        ),
        null, null, null, null, null, null, null, null, null,
    )

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun nodes(): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return views.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(label: String) {
        idle()
        var node: SemanticsNode? = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(text: String) {
        idle()
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }
}
