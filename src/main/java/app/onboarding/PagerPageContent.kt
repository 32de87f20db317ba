/*
 * Draws one onboarding slide from a list of TourSlideViewState, given a page index. The slide is a
 * centered column holding a 320 dp image scaled to fit, then the title in the titleLarge style,
 * then the description. Both texts are centered and are not limited by line count.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uikit.DescriptionText

/**
 * Renders one pager page: page is the page index, while the pager scope is not read.
 */
class PagerPageContent(
    @JvmField val pages: List<TourSlideViewState>
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // page must lie in 0 until pages.size. Any index outside that range throws
        // IndexOutOfBoundsException, and with an empty list every call throws.
        val item = pages[page]

        // 16 dp serves both as the horizontal inset of the column and as the vertical padding
        // around the title.
        val spacing = 16.dp
        val modifier = Modifier.fillMaxWidth().padding(horizontal = spacing)

        // Column holding the image, the title and the description
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painterResource(item.imageRes),
                null,
                Modifier.fillMaxWidth().height(320.dp),
                contentScale = ContentScale.Fit
            )
            val textModifier = Modifier.padding(vertical = spacing)
            // maxLines of Int.MAX_VALUE lets the title wrap onto as many lines as it needs.
            Text(
                stringResource(item.title), textModifier, textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE, style = MaterialTheme.typography.titleLarge
            )
            // The description gets no padding of its own. The title's vertical padding is what
            // separates it from the title above.
            DescriptionText(
                stringResource(item.description), textAlign = TextAlign.Center, maxLines = Int.MAX_VALUE
            )
        }
    }
}
