package app.bond.ui

/** The Telegram-advice banner's actions (SettingsActionHandler kind 0): hide the banner. */
object DismissAdvise : SheetContentMarker

/** The Telegram-advice banner's actions (SettingsActionHandler kind 0): open the Telegram channel. */
object OpenTelegram : SheetContentMarker
