/*
 * Checks that clicking the privacy-policy text on the About screen starts a VIEW intent for the
 * policy URL resource. Compose roots are captured through ViewRootForTest.onViewCreatedCallback
 * while the activity is built. Their semantics trees are flattened to find the node showing the
 * label, and the click action of the nearest clickable ancestor is invoked. The callback is reset
 * in finally so later tests don't keep collecting roots.
 */
package com.seltaren.garbevo.ui.about

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.seltaren.garbevo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun privacyPolicyLinkOpensItsPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val composeViews = mutableListOf<ViewRootForTest>()
        ViewRootForTest.onViewCreatedCallback = { composeViews += it }
        try {
            Robolectric.buildActivity(AboutActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()

            val label = app.getString(R.string.about_privacy_policy)
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            var node: SemanticsNode? = composeViews.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            // The text node may carry no click action itself, so the walk climbs to parents; if no
            // clickable ancestor is found, node is null and the !! below fails the test.
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()

            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(Uri.parse(app.getString(R.string.about_privacy_policy_url)), started.data)
        } finally {
            ViewRootForTest.onViewCreatedCallback = null
        }
    }
}
