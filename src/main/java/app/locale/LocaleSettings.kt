package app.locale

/**
 * The language settings the app has texts for: Russian, and English for every other locale. value
 * is the language code, used in the formatters' cache keys.
 */
enum class LocaleSettings(val value: String) {
    RUSSIAN("ru"),
    ENGLISH("en"),
}

fun LocaleProvider.localeToSettings(): LocaleSettings =
    if (current.value.language == LocaleSettings.RUSSIAN.value) LocaleSettings.RUSSIAN else LocaleSettings.ENGLISH
