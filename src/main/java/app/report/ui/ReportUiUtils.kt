@file:JvmName("ReportUiUtils")

package app.report.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.onboarding.OnboardingLambda
import app.onboarding.OnboardingViewModel
import app.onboarding.SkipButton
import app.onboarding.SlideListProvider
import app.onboarding.TourPagerContent

/**
 * The onboarding tour: a pager of the view model's slides with Next/Finish under it and Skip in
 * the top bar. Closing it (Finish on the last slide, or Skip) saves the app version, logs
 * "onboarding_is_close" with the page and calls [onFinish] (OnboardingLambda type 0). A null
 * [viewModel] takes the one the enclosing ViewModelStoreOwner's default factory gives.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportListScreen(viewModel: OnboardingViewModel?, onFinish: () -> Any?) {
    val vm = viewModel ?: viewModel<OnboardingViewModel>()
    val pages by vm.state.collectAsState()
    // SlideListProvider kind 0 gives the page count, read again on each recomposition.
    @Suppress("UNCHECKED_CAST")
    val pagerState = rememberPagerState(pageCount = SlideListProvider(0, pages) as () -> Int)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The version saved on close: the installed app's version name.
    val version = remember(context) {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
    // Called with the page index, the page count and the version.
    val onClose = remember(vm, onFinish) { OnboardingLambda(0, vm, onFinish) }
    Scaffold(
        topBar = {
            TopAppBar(title = {}, actions = { SkipButton(pagerState, onClose, pages, version) })
        }
    ) { paddingValues ->
        TourPagerContent(paddingValues, pagerState, pages, onClose, version, scope)
    }
}
