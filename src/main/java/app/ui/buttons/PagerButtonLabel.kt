package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.seltaren.garbevo.R

/**
 * Label of the onboarding pager's button: "Next" while pages remain, "Finish" on the last page
 * (where the click closes the tour instead of advancing). [kind] is the label's case number at
 * its call site; 1, the pager button, is the only one.
 */
class PagerButtonLabel(
    val kind: Int,
    val pagerState: PagerState,
    val pages: List<*>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        require(kind == 1) { "PagerButtonLabel kind $kind" }
        val last = pagerState.currentPage == pages.lastIndex
        Text(stringResource(if (last) R.string.onboarding_finish else R.string.onboarding_next))
    }
}
