/*
 * Creates every provider as a property when the component is constructed, while the objects they
 * provide are built only on get(). Property initializers run in declaration order, so
 * contextModule and appModule are set before any provider exists. Screens get view models through
 * viewModelFactory, which maps the requested class to its provider, and callers share one
 * component per process through from(), which keeps it in a volatile companion field.
 */
package app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.Provider
import app.ixmerex.IxmeRexViewModel
import app.login.LoginViewModel
import app.main.MainViewModel
import app.onboarding.OnboardingViewModel
import app.search.SearchViewModel
import app.updatecheck.UpdateChecker

/**
 * The app's object graph, built from the Application context. Each app-wide binding of
 * [DependencyProvider] (providerId 0) is held once: its provider builds the instance on the first
 * get() and hands out the same one afterwards. View models (providerId 1) are built fresh on each
 * get(); [viewModelFactory] hands them to ViewModelProvider.
 */
class AppComponent(context: Context) {
    /**
     * When applicationContext is null the given context is kept; otherwise the module never holds
     * a short-lived context such as an Activity passed in by the caller.
     */
    val contextModule = ContextModule(context.applicationContext ?: context)
    val appModule = AppModule

    /**
     * Each call makes its own SingletonProvider, so calling singleton twice with the same index
     * would give two separate instances of that binding.
     */
    private fun singleton(index: Int): Provider = SingletonProvider(DependencyProvider(this, index, 0))

    // App-wide bindings, by their index in DependencyProvider.
    val securitiesRepositoryProvider = singleton(0)
    /**
     * The numbers are positions in DependencyProvider's app-wide group and run from 0 to 55
     * without gaps; for example, 1 yields the date formatter, so moving one number changes what
     * that property hands out.
     */
    val dateFormatterProvider = singleton(1)
    val numberFormatterProvider = singleton(2)
    val textResolverProvider = singleton(3)
    val apolloClientProvider = singleton(4)
    val httpClientBuilderProvider = singleton(5)
    val marketRepositoryProvider = singleton(6)
    val marketApiServiceProvider = singleton(7)
    val retrofitBuilderProvider = singleton(8)
    val settingsSourceProvider = singleton(9)
    val settingsStoreProvider = singleton(10)
    val bondListStoreProvider = singleton(11)
    val recentIsinsStoreProvider = singleton(12)
    val ofzIsinsStoreProvider = singleton(13)
    val adviserRepositoryProvider = singleton(14)
    val newtonApiServiceProvider = singleton(15)
    val dataApiServiceProvider = singleton(16)
    val alertRepositoryProvider = singleton(17)
    val analyticsProvider = singleton(18)
    val localeProviderProvider = singleton(19)
    val bondCheckerProvider = singleton(20)
    val tcsApiServiceProvider = singleton(21)
    val tbankRetrofitBuilderProvider = singleton(22)
    val tbankHttpClientBuilderProvider = singleton(23)
    val scbApiServiceProvider = singleton(24)
    val sovcomRetrofitBuilderProvider = singleton(25)
    val sovcomHttpClientBuilderProvider = singleton(26)
    val alfaApiServiceProvider = singleton(27)
    val alfaRetrofitBuilderProvider = singleton(28)
    val alfaHttpClientBuilderProvider = singleton(29)
    val priceValueTypeStoreProvider = singleton(30)
    val bondChartSettingsStoreProvider = singleton(31)
    val adviserFiltersStoreProvider = singleton(32)
    val notificationSettingsStoreProvider = singleton(33)
    val sharedDataRepositoryProvider = singleton(34)
    val userApiServiceProvider = singleton(35)
    val shareApiServiceProvider = singleton(36)
    val previewApiServiceProvider = singleton(37)
    val previewRetrofitBuilderProvider = singleton(38)
    val previewHttpClientBuilderProvider = singleton(39)
    val onboardingStoreProvider = singleton(40)
    val searchRepositoryProvider = singleton(41)
    val searchApiServiceProvider = singleton(42)
    val watchlistStoreProvider = singleton(43)
    val listingDataSourceProvider = singleton(44)
    val listingApiServiceProvider = singleton(45)
    val listingApolloClientProvider = singleton(46)
    val reportRepositoryProvider = singleton(47)
    val reportsApiServiceProvider = singleton(48)
    val filterRepositoryProvider = singleton(49)
    val portfolioStoreProvider = singleton(50)
    val userStoreProvider = singleton(51)
    val savedFiltersStoreProvider = singleton(52)
    val updateCheckRepositoryProvider = singleton(53)
    val timeUpdateAppDataStoreProvider = singleton(54)
    val updateAppApiServiceProvider = singleton(55)

    // View models, by their index in DependencyProvider's providerId 1 group.
    val mainViewModelProvider: Provider = DependencyProvider(this, 0, 1)
    /**
     * These are not wrapped in SingletonProvider, so each get() builds a new view model; reuse per
     * screen comes from the ViewModelStore that ViewModelProvider keeps.
     */
    val ixmeRexViewModelProvider: Provider = DependencyProvider(this, 1, 1)
    val loginViewModelProvider: Provider = DependencyProvider(this, 2, 1)
    val onboardingViewModelProvider: Provider = DependencyProvider(this, 3, 1)
    val searchViewModelProvider: Provider = DependencyProvider(this, 4, 1)
    val updateCheckerProvider: Provider = DependencyProvider(this, 5, 1)

    /**
     * Keys are exact classes, so a subclass or any class not listed here is not found and create
     * throws.
     */
    private val viewModelProviders: Map<Class<out ViewModel>, Provider> = mapOf(
        MainViewModel::class.java to mainViewModelProvider,
        IxmeRexViewModel::class.java to ixmeRexViewModelProvider,
        LoginViewModel::class.java to loginViewModelProvider,
        OnboardingViewModel::class.java to onboardingViewModelProvider,
        SearchViewModel::class.java to searchViewModelProvider,
        UpdateChecker::class.java to updateCheckerProvider
    )

    /** Builds the graph's view models for ViewModelProvider; other classes are refused. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val provider = viewModelProviders[modelClass]
                ?: throw IllegalArgumentException("No view model binding for " + modelClass.name)
            // cast throws ClassCastException if the provider returns an object of a different
            // class than modelClass.
            return modelClass.cast(provider.get())!!
        }
    }

    companion object {
        /**
         * Volatile lets a thread that reads a non-null instance outside the lock see a fully built
         * component.
         */
        @Volatile
        private var instance: AppComponent? = null

        /** The process's one component, created on first use from the Application context. */
        fun from(context: Context): AppComponent =
            instance ?: synchronized(this) {
                // The second check under the lock makes two threads that both saw null build only
                // one component; later calls reuse it and ignore their context.
                instance ?: AppComponent(context.applicationContext ?: context).also { instance = it }
            }
    }
}
