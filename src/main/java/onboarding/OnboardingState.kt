package onboarding

/** Whether the tour is still to be shown: it is, until the current version was saved on closing it. */
sealed interface OnboardingState {
    data object Unknown : OnboardingState
    data object Required : OnboardingState
    data object Done : OnboardingState
}
