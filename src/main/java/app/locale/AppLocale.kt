package app.locale

/**
 * The app-wide locale provider for code that has no Context at hand (country names, rate-name
 * labels). Starts from the JVM default locale; the application may replace it with one built by
 * LocaleProviderFactory so it follows configuration changes.
 */
object AppLocale {
    @Volatile
    var provider: LocaleProvider = defaultLocale()
}
