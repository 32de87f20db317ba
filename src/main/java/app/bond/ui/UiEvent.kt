package app.bond.ui

/**
 * The user menu's entries, in the order UserMenuIconLambda draws them (title and icon per ordinal
 * 0 to 5), then TOGGLE_NAMING, which the settings sheet sends (no menu entry). SettingsActionHandler
 * kind 1 runs them; OPEN_SETTINGS opens the settings sheet, which its caller shows.
 */
enum class UiEvent {
    NAVIGATE_FEEDBACK,
    NAVIGATE_ABOUT,
    LOGOUT,
    NAVIGATE_TELEGRAM,
    NAVIGATE_FAQ,
    OPEN_SETTINGS,
    TOGGLE_NAMING,
}
