package app.onboarding

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.Analytics
import app.analytics.EventMapper
import app.onboarding.data.OnboardingStore
import app.report.ui.ReportListScreen
import app.theme.Container
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3: the three-slide tour; Next, Next, then Finish saves the version, logs the close and leaves. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTourTest {
    private val views = mutableListOf<ViewRootForTest>()

    @Test
    fun finishingTheTourSavesTheVersionAndLogsTheLastPage() {
        ViewRootForTest.onViewCreatedCallback = { views += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = OnboardingStore(activity)
        val analytics = Analytics(activity, EventMapper())
        val viewModel = OnboardingViewModel(analytics, ReportFormatter(), store)
        var finished = 0
        activity.setContent { Container(false) { ReportListScreen(viewModel) { finished++ } } }

        tap("Далее")
        tap("Далее")
        assertTrue(texts().contains("Начать"))
        tap("Начать")
        // The save runs in the view model's scope and DataStore writes off the main thread.
        repeat(50) { idle(); Thread.sleep(20) }

        assertEquals(1, finished)
        assertEquals("1.13.0", runBlocking { store.dataStore.data.first().version })
        assertTrue(analytics.amplitude.events.any { it.toString().contains("onboarding_is_close") })
    }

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
}
