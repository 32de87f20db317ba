package app.onboarding

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import kotlinx.coroutines.launch

/**
 * Type 0 closes the onboarding tour: first is the OnboardingViewModel, second the finish action,
 * and the arguments are the page index, the page count and the version; other casts throw.
 */
class OnboardingLambda(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (type) {

            0 -> {
                val intValue = o as Int
                val pageNumber = o1 as Int
                val version = o2 as String
                val viewModel = first as OnboardingViewModel
                // The save is launched in the view model scope, so it may still be pending when
                // the event is logged and the close callback runs.
                viewModel.viewModelScope.launch {
                    viewModel.dataStore.saveVersion(version)
                }
                // o is a zero-based page index and the event reports it one-based: closing on
                // index 2 of 3 pages logs page 3 with max 3.
                val pageNumber2 = intValue + 1
                val analyticsEvent = AnalyticsEvent(
                    "onboarding_is_close",
                    mapOf(
                        AnalyticsParam.CURRENT_PAGE_ONBOARDING to Integer.valueOf(pageNumber2),
                        AnalyticsParam.MAX_PAGE_ONBOARDING to Integer.valueOf(pageNumber)
                    )
                )
                viewModel.analytics.logEvent(analyticsEvent)
                (second as () -> Unit).invoke()
                return Unit
            }

            // Types 1 to 3 are library lambdas that R8 merged into this class; they stand in
            // OnboardingLambdaLibraryParts.kt, outside the build.
            else -> throw IllegalArgumentException("OnboardingLambda type $type")
        }
    }
}
