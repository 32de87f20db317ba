package app.ui.adviser

import android.content.Context
import app.locale.LocaleProvider
import kotlinx.coroutines.flow.MutableStateFlow

/** Screen helpers of the adviser and amount views; only the members built callers use. */
object AdviserUiUtils {
    /** The locale of [context]'s configuration, as the number formatter takes it. */
    @JvmStatic
    fun currentLocale(context: Context): LocaleProvider = LocaleProvider(MutableStateFlow(context.resources.configuration.locales[0]))
}
