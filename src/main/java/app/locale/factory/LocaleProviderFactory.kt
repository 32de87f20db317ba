package app.locale.factory

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import app.locale.LocaleProvider
import java.util.Locale

/** Builds the [LocaleProvider] from the context's configuration and keeps it current on changes. */
object LocaleProviderFactory {
    fun create(context: Context): LocaleProvider {
        val appContext = context.applicationContext ?: context
        val provider = LocaleProvider(localeOf(appContext.resources.configuration))
        appContext.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                provider.update(localeOf(newConfig))
            }

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = Unit
        })
        return provider
    }

    private fun localeOf(configuration: Configuration): Locale =
        configuration.locales.takeIf { !it.isEmpty }?.get(0) ?: Locale.getDefault()
}
