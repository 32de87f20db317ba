/*
 * View model that holds the onboarding slides as a StateFlow. mutableState starts empty and is
 * filled once, during construction, with three slides mapped to TourSlideViewState, while state
 * exposes it read-only. Analytics and dataStore are read by OnboardingLambda.
 */
package app.onboarding

import app.analytics.Analytics
import app.onboarding.data.OnboardingStore
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(
    @JvmField
    val analytics: Analytics,

    @JvmField
    val pageProvider: ReportFormatter,

    @JvmField
    val dataStore: OnboardingStore
) : ViewModel() {

    @JvmField
    val mutableState =
        MutableStateFlow<List<TourSlideViewState>>(emptyList())

    @JvmField
    val state: StateFlow<List<TourSlideViewState>> = mutableState.asStateFlow()

    /**
     * init runs inside the constructor, so the empty initial list is replaced before any caller
     * can read state.
     */
    init {
        mutableState.update {
            pageProvider.javaClass
            listOf(OnboardingSlide1.INSTANCE, OnboardingSlide2.INSTANCE, OnboardingSlide3.INSTANCE)
                .map {
                    // The image, title and description resource ids of each slide are copied in
                    // slide order.
                    TourSlideViewState(
                        it.imageRes,
                        it.titleRes,
                        it.descriptionRes,
                    )
                }
        }
    }

}
