package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.PagerButtonLabel
import kotlinx.coroutines.CoroutineScope

// The onboarding tour's pager and skip button. TourPagerContent is ComposeContentLambda's case 0,
// moved here so that the tour builds without that file's other cases (list sheet and list-name
// dialogs). SkipButton is ContentLambda2's kind 0 with SkipButtonContent's icon, written as source:
// those are compiled Compose calls that neither Kotlin nor Java can make to Icon and IconButton.

/**
 * The pager of [pages] with the Next/Finish button and the page dots under it. [onAction] is the
 * close callback (page index, page count, [text]); [text] is the app version.
 */
@Composable
fun TourPagerContent(
    paddingValues: PaddingValues,
    pagerState: PagerState,
    pages: List<TourSlideViewState>,
    onAction: Function3<Any?, Any?, Any?, Any?>,
    text: String,
    scope: CoroutineScope,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onSecondary)
            .padding(PaddingValues(top = paddingValues.calculateTopPadding() + 16.dp, bottom = 32.dp)),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the pager the height left after the button and indicator,
            // keeping them at the bottom.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                PagerPageContent(pages)(this, page)
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Keyed on every captured value so the click action is rebuilt when any of
                // them changes.
                val onClick = remember(pagerState, pages, onAction, text, scope) {
                    PagerClickAction(pagerState, pages, onAction, text, scope)
                }
                Button(onClick, Modifier.fillMaxWidth().height(52.dp)) {
                    PagerButtonLabel(1, pagerState, pages)(this)
                }
                // Page indicator: one dot per page, the current page highlighted
                Row(
                    modifier = Modifier.padding(16.dp).height(32.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An empty page list draws no dots.
                    for (index in 0 until pages.size) {
                        val color = if (pagerState.currentPage == index) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.secondary
                        }
                        // A 16dp cell around an 8dp dot leaves 8dp between dots; three pages
                        // take 48dp.
                        Box(modifier = Modifier.size(16.dp)) {
                            Box(
                                modifier = Modifier
                                    .background(color, CircleShape)
                                    .size(8.dp)
                                    .align(Alignment.Center),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Skip: shown until the last page is reached; a click closes the tour on the current page, calling
 * [onPageAction] with the page index, the page count and [label] (the app version), the order
 * OnboardingLambda type 0 reads them in.
 */
@Composable
fun SkipButton(
    pagerState: PagerState,
    onPageAction: Function3<Any?, Any?, Any?, Any?>,
    pages: List<*>,
    label: String,
) {
    val currentPage = pagerState.currentPage
    // With an empty pages list, lastIndex is -1, so the button shows on every page. For a
    // non-empty list it is hidden only on the last page; with 3 pages that is currentPage 2.
    if (currentPage != pages.lastIndex) {
        // A new click action is built only when one of the four inputs changed.
        val onClick = remember(onPageAction, pagerState, pages, label) {
            { onPageAction(pagerState.currentPage, pages.size, label); Unit }
        }
        IconButton(onClick) {
            Icon(Icons.Filled.Close, "Пропустить")
        }
    }
}
