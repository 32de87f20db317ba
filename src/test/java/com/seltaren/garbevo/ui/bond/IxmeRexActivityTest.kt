package com.seltaren.garbevo.ui.bond

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.seltaren.garbevo.ui.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J18: a tap on a found bond opens its card; the card loads each bond's own data from the
 * stand-in backend through the app's graph; a failed load shows the error and a retry.
 */
@RunWith(RobolectricTestRunner::class)
class IxmeRexActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val composeViews = mutableListOf<ViewRootForTest>()

    @Before
    fun start() {
        System.setProperty("garbevo.baseUrl", BackendServer.start())
        ShadowChoreographer.setPaused(true)
        ViewRootForTest.onViewCreatedCallback = { composeViews += it }
    }

    @After
    fun stop() {
        ViewRootForTest.onViewCreatedCallback = null
        BackendServer.stop()
    }

    /**
     * One start of the app (the graph is a process singleton, so the parts share one test): a tap
     * on a found bond opens its card; a second bond's card shows its own data; with the backend
     * down a card shows the error, and its retry loads the card once the backend is back.
     */
    @Test
    fun bondCardsShowTheirOwnDataAndTheErrorState() {
        // A tap on a found bond opens its card.
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        awaitTexts(search) { nodes(search).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(search).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ОФЗ 26301"))
        awaitTexts(search) { "SU26301RMFS0" in it }
        tap(search, "SU26301RMFS0")
        val started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == IxmeRexActivity::class.java.name }
            ?: error("no bond card was started")
        assertEquals(listOf("SU26301RMFS0"), started.getStringArrayListExtra(IxmeRexActivity.EXTRA_ISINS))
        val ofz = Robolectric.buildActivity(IxmeRexActivity::class.java, started).setup().get()

        // Two bonds' cards, each with its own data.
        val energy = open("RU000A10ABC2")
        val ofzTexts = awaitTexts(ofz) { "ОФЗ 26301" in it }
        val energyTexts = awaitTexts(energy) { "Северная энергия 001P-01" in it }
        assertTrue(ofzTexts.toString(), "SU26301RMFS0" in ofzTexts)
        assertFalse(ofzTexts.toString(), "Северная энергия 001P-01" in ofzTexts)
        assertTrue(energyTexts.toString(), "RU000A10ABC2" in energyTexts)
        assertFalse(energyTexts.toString(), "ОФЗ 26301" in energyTexts)
        val ofzPrice = valueOf(ofzTexts, "Цена, %")
        val energyPrice = valueOf(energyTexts, "Цена, %")
        assertNotEquals("—", ofzPrice)
        assertNotEquals("—", energyPrice)
        assertNotEquals(ofzPrice, energyPrice)
        // The chart's period switch is shown.
        assertTrue(ofzTexts.toString(), "3 мес." in ofzTexts && "1 год" in ofzTexts)

        // The backend down: the error state and a retry, which loads the card once it is back.
        BackendServer.stop()
        val failed = open("SU29030RMFS2")
        val texts = awaitTexts(failed) { "Не удалось загрузить данные" in it }
        assertTrue(texts.toString(), "Повторить" in texts)
        assertFalse(texts.toString(), "SU29030RMFS2" in texts)
        System.setProperty("garbevo.baseUrl", BackendServer.start())
        tap(failed, "Повторить")
        assertTrue("SU29030RMFS2" in awaitTexts(failed) { "ОФЗ 29030" in it })
    }

    private fun tap(activity: Activity, label: String) {
        var node: SemanticsNode? = nodes(activity).last { label in it.labels() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun open(isin: String): Activity =
        Robolectric.buildActivity(IxmeRexActivity::class.java, IxmeRexActivity.intent(app, listOf(isin))).setup().get()

    private fun valueOf(texts: List<String>, label: String) = texts[texts.indexOf(label) + 1]

    /** Lets the app run until [done] holds for [activity]'s texts (at most about 10 s); returns them. */
    private fun awaitTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val texts = texts(activity)
            if (done(texts)) return texts
            Thread.sleep(50)
        }
        error("not shown on ${activity.javaClass.simpleName}: ${texts(activity)}")
    }

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.labels() }

    private fun nodes(activity: Activity) = composeViews
        .filter { it.view.isAttachedToWindow && it.view.context.activity() === activity }
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun Context.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)
}
