package app.locale.factory

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import app.locale.LocaleProvider
import kotlinx.coroutines.flow.MutableStateFlow

/** Builds the app's LocaleProvider (DependencyProvider's binding 19). */
object LocaleProviderFactory {
    /** current starts at the context's first locale and follows configuration changes. */
    fun create(context: Context): LocaleProvider {
        val current = MutableStateFlow(context.resources.configuration.locales[0])
        context.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                current.value = newConfig.locales[0]
            }

            override fun onLowMemory() {}
        })
        return LocaleProvider(current)
    }
}
