package app.locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

/** The app's current locale, as a state that follows the device's language settings. */
class LocaleProvider(initial: Locale) {
    private val state = MutableStateFlow(initial)

    val current: StateFlow<Locale> = state.asStateFlow()

    /** Called when the configuration changes; equal locales are not re-emitted. */
    fun update(locale: Locale) {
        state.value = locale
    }
}
