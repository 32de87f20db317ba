package app.api

/** Keys of the app settings kept in the "settings" preferences DataStore (see SettingsRepository). */
enum class ListId(val key: String) {
    ActiveListId("active_list_id"),
    GoogleId("google_id"),
    NewIssuesListInitialized("new_issues_list_initialized"),
    OfzListInitialized("ofz_list_initialized"),
    ScheduleType("schedule_type"),
    ShowTelegramAdviseView("show_telegram_advise_view");

    /** The preference key, for the Java callers. */
    fun asString(): String = key
}
