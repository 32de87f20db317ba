package app.update

/** The user's answer to the update prompt: where to update from, or to be reminded tomorrow. */
enum class UpdateSource {
    UPDATE_IN_RU_STORE,
    UPDATE_IN_GOOGLE_PLAY,
    UPDATE_IN_BONDANA_APP,
    REMIND_TOMORROW
}
