package app.locale

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The locale the app formats numbers and dates with (LocaleProviderFactory builds it); the
 * formatters read current.value each time they build a format.
 */
class LocaleProvider(val current: StateFlow<Locale>)

/** A provider fixed on the device's default locale, for callers that pass no provider. */
fun defaultLocale(): LocaleProvider = LocaleProvider(MutableStateFlow(Locale.getDefault()))

/** The twelve short month names of the current locale, January first. */
fun LocaleProvider.getMonthAbbreviations(): List<String> =
    Month.entries.map { it.getDisplayName(TextStyle.SHORT, current.value) }
