package app.onboarding

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click of the onboarding's Next/Finish button (ActionLambda's type 0, moved here so that the
 * tour builds without ActionLambda's other type): advances the pager, or closes it on the last page.
 */
class PagerClickAction(
    @JvmField val first: PagerState,
    @JvmField val second: List<*>,
    @JvmField val third: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val fourth: String,
    @JvmField val fifth: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        val pagerState = first
        // The index is read again inside the coroutine, so the step is taken from the page
        // that is current when it runs.
        val currentPage = pagerState.currentPage
        // The close callback receives the page index, the page count and the version
        // string, in the order OnboardingLambda type 0 casts them.
        val pages = second
        // On the last page the close callback runs, otherwise the pager moves on
        if (currentPage == pages.lastIndex) {
            third.invoke(
                pagerState.currentPage,
                pages.size,
                fourth
            )
        } else {
            fifth.launch {
                val nextPage = pagerState.currentPage + 1
                pagerState.animateScrollToPage(nextPage, animationSpec = spring())
            }
        }
    }
}
