package app.onboarding

/** Supplies the onboarding tour's pages; OnboardingViewModel takes it as its pageProvider. */
class ReportFormatter
