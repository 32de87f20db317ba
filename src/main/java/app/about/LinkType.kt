package app.about

/** The links of the About screen (app/events/ClickCallback indices 25 to 29 pass them on a tap). */
enum class LinkType {
    SHOW_LICENCE_AGREEMENT,
    SHOW_USER_AGREEMENT,
    SHOW_PRIVACY_POLICY,
    EMAIL_US,
    APP_WEB_PAGE
}
