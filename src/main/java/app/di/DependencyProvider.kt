/*
 * Builds objects on demand for a dependency graph. Each instance is bound to one providerId and
 * one index, and get() runs the single construction branch those two numbers select. Branches
 * fetch their own inputs through providers held by component and cast each result to the type they
 * need. As a result, types built here feed one another, for example TextResolver into
 * NumberFormatter into DateFormatter. Network branches follow a pattern: a bare OkHttp builder
 * with interceptors, a Retrofit or Apollo builder wrapping a client built from it, and a service
 * proxy created from that.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.advice.AdviserRepository
import app.advice.BondChecker
import app.advice.ListingDataSource
import app.advice.ReportRepository
import app.advice.SearchRepository
import app.adviser.AdviserFiltersStore
import app.analytics.Analytics
import app.analytics.EventMapper
import app.api.AlertRepository
import app.api.BondListStore
import app.api.BondListsRepository
import app.api.KnownIsins
import app.api.LocalDatabase
import app.api.NotificationSettingsStore
import app.api.OfzIsinsStore
import app.api.RecentIsinsStorage
import app.api.RecentIsinsStore
import app.api.SettingsRepository
import app.api.SettingsSource
import app.api.SettingsStore
import app.api.WatchlistDataStore
import app.api.WatchlistStore
import app.quarilor.QuariLorRepository
import app.quarilor.BondSyncManager
import app.quarilor.ListingRepository
import app.quarilor.MarketRepository
import app.quarilor.SecuritiesRepository
import app.quarilor.SharedDataRepository
import app.ixmerex.IxmeRexViewModel
import app.chart.BondChartSettingsStore
import retrofit2.converter.moshi.MoshiConverterFactory as ConverterFactory
import app.currency.DateFormatter
import app.currency.NumberFormatter
import app.currency.TextResolver
import app.filters.FilterRepository
import app.filters.ListingFiltersStore
import app.filters.SavedFiltersStore
import com.apollographql.apollo3.ApolloClient as GraphQlClient
import com.apollographql.apollo3.ApolloClient.Builder as GraphQlClientBuilder
import com.apollographql.apollo3.network.http.DefaultHttpEngine as GraphQlHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine as GraphQlWebSocketEngine
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import app.inject.Provider
import app.locale.LocaleProvider
import app.locale.factory.LocaleProviderFactory
import app.login.LoginViewModel
import app.main.MainViewModel
import app.network.AlfaApiConfig
import app.network.BackendApiConfig
import app.network.DataApiService
import app.network.PreviewApiConfig
import app.network.ScbApiService
import app.network.SearchApiService
import app.network.SovcomApiConfig
import app.network.TbankApiConfig
import app.network.TcsApiService
import app.network.UpdateAppApiService
import app.onboarding.OnboardingViewModel
import app.onboarding.ReportFormatter
import app.onboarding.data.OnboardingStore
import app.portfolio.PortfolioStore
import app.prices.PriceValueTypeStore
import retrofit2.Retrofit.Builder as RetrofitBuilder
import app.search.SearchViewModel
import app.update.TimeUpdateAppDataStore
import app.updatecheck.UpdateChecker
import V4.UpdateCheckRepository
import app.user.UserStore
import app.validation.ValidationPolicy
import com.seltaren.garbevo.api.seltaren.client.AlfaApiService
import com.seltaren.garbevo.api.seltaren.client.ListingApiService
import com.seltaren.garbevo.api.seltaren.client.MarketApiService
import com.seltaren.garbevo.api.seltaren.client.NewtonApiService
import com.seltaren.garbevo.api.seltaren.client.PreviewApiService
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService
import com.seltaren.garbevo.api.seltaren.client.ShareApiService
import com.seltaren.garbevo.api.seltaren.client.UserApiService

/**
 * Implements Provider and holds no state beyond its three constructor values. Because providerId
 * and index are fixed at construction, one instance always builds the same kind of object.
 * component is only read here, never changed.
 */
class DependencyProvider(
    val component: AppComponent,
    val index: Int,
    val providerId: Int
) : Provider {
  /**
   * Returns Any, so callers must cast the result. The constructor calls inside the selected branch
   * run again on every call, so objects a branch constructs itself are new each time. Shared
   * dependencies are whatever the component providers hand back.
   */
  override fun get(): Any {
    // Only providerId 0 is special; every other value, including negatives, falls into the
    // view-model branch. That branch has its own index table, so index 0 means
    // SecuritiesRepository under providerId 0 but MainViewModel otherwise.
    return when (providerId) {
      // Application-wide bindings
      0 -> when (index) {
        // SecuritiesRepository needs a DateFormatter, which branch 1 builds from a
        // NumberFormatter. Branch 2 builds that NumberFormatter from a TextResolver, and branch 3
        // builds the TextResolver from the context. Asking for this one object can therefore pull
        // a whole chain of formatters.
        0 -> {
          val appModule = component.appModule
          // Each `as` cast throws ClassCastException right here if the provider returns a
          // different type. Wiring mistakes therefore surface when the object is first requested,
          // not at startup.
          val dateFormatter = component.dateFormatterProvider.get() as DateFormatter
          val apolloClient = component.apolloClientProvider.get() as GraphQlClient
          SecuritiesRepository(dateFormatter, apolloClient)
        }

        // DateFormatter takes only a NumberFormatter; branches 0, 6, 14 and 44 in turn ask for a
        // DateFormatter.
        1 -> {
          val formatter = component.numberFormatterProvider.get() as NumberFormatter
          DateFormatter(formatter)
        }

        // NumberFormatter needs nothing but a TextResolver.
        2 -> {
          val stringProvider = component.textResolverProvider.get() as TextResolver
          NumberFormatter(stringProvider)
        }

        // TextResolver sits at the bottom of the formatter chain and needs only the Android
        // context held by contextModule.
        3 -> {
          val context = component.contextModule.context
          TextResolver(context)
        }

        // GraphQL client for the securities endpoint, built with the Apollo Kotlin builder.
        4 -> {
          val httpClientBuilder = component.httpClientBuilderProvider.get() as HttpClientBuilder
          val builder = GraphQlClientBuilder()
          builder.serverUrl("https://app-backend.example/api/v1/securities")
          // One OkHttpClient is built from the supplied builder and handed to both the HTTP and
          // the WebSocket engine. Queries and subscriptions therefore pass through the same
          // interceptors.
          val httpClient = httpClientBuilder.build()
          builder.httpEngine(GraphQlHttpEngine(httpClient))
          builder.webSocketEngine(GraphQlWebSocketEngine(httpClient))
          builder.build()
        }

        // Base OkHttp builder for the main backend. Application interceptors run in the order
        // added: headersInterceptor first, then loggingInterceptor, then authInterceptor. Any
        // change authInterceptor makes to the request happens after logging has already passed the
        // request on. Returning the builder rather than a client lets each consumer call build()
        // itself, as branches 4, 8 and 46 do.
        5 -> {
          val httpClientBuilder = HttpClientBuilder()
          httpClientBuilder.addInterceptor(BackendApiConfig.headersInterceptor)
          httpClientBuilder.addInterceptor(BackendApiConfig.loggingInterceptor)
          httpClientBuilder.addInterceptor(BackendApiConfig.authInterceptor)
          httpClientBuilder
        }

        // Arguments are fetched in one order but passed as service, formatter, repository; only
        // the constructor's parameter order matters.
        6 -> {
          val appModule = component.appModule
          val marketApiService = component.marketApiServiceProvider.get() as MarketApiService
          val securitiesRepository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
          val formatter = component.dateFormatterProvider.get() as DateFormatter
          MarketRepository(marketApiService, formatter, securitiesRepository)
        }

        // Each run calls build() on the builder from retrofitBuilderProvider, giving a fresh
        // Retrofit object and a new proxy implementing MarketApiService. The builder itself is not
        // modified, so the same builder also serves branches 15, 16, 35, 36, 42, 45 and 48.
        7 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(MarketApiService::class.java)
        }

        // Retrofit builder for the main backend. The base URL ends with a slash as Retrofit
        // requires, and responses are converted by Moshi using BackendApiConfig.json. Calls go
        // through a fresh client built from httpClientBuilderProvider's builder.
        8 -> {
          val httpClientBuilder = component.httpClientBuilderProvider.get() as HttpClientBuilder
          val retrofitBuilder = RetrofitBuilder()
          retrofitBuilder.baseUrl("https://app-backend.example/")
          retrofitBuilder.addConverterFactory(ConverterFactory.create(BackendApiConfig.json))
          retrofitBuilder.callFactory(httpClientBuilder.build())
          retrofitBuilder
        }

        // Wraps the settingsStoreProvider result; branch 33 wraps the result of that same provider
        // in NotificationSettingsStore.
        9 -> {
          val settingsStore = component.settingsStoreProvider.get() as SettingsStore
          SettingsSource(settingsStore)
        }

        // SettingsRepository is built from the context alone.
        10 -> {
          val context = component.contextModule.context
          SettingsRepository(context)
        }

        // The cast here requires settingsStoreProvider to supply a SettingsRepository, while
        // branches 9 and 33 only require a SettingsStore. The five arguments are passed in the
        // order they are read.
        11 -> {
          val context = component.contextModule.context
          val settingsStore = component.settingsStoreProvider.get() as SettingsRepository
          val recentIsinsStore = component.recentIsinsStoreProvider.get() as RecentIsinsStore
          val ofzIsinsStore = component.ofzIsinsStoreProvider.get() as OfzIsinsStore
          val stringProvider = component.textResolverProvider.get() as TextResolver
          BondListsRepository(context, settingsStore, recentIsinsStore, ofzIsinsStore, stringProvider)
        }

        // RecentIsinsStorage needs only the context.
        12 -> {
          val context = component.contextModule.context
          RecentIsinsStorage(context)
        }

        // KnownIsins takes no dependencies, so every call returns a new instance.
        13 -> KnownIsins()

        // Combines two services created from the main backend's Retrofit builder (branches 15 and
        // 16 create these types) with a DateFormatter and a SecuritiesRepository.
        14 -> {
          val appModule = component.appModule
          val newtonApiService = component.newtonApiServiceProvider.get() as NewtonApiService
          val dataApiService = component.dataApiServiceProvider.get() as DataApiService
          val dateFormatter = component.dateFormatterProvider.get() as DateFormatter
          val securitiesRepository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
          QuariLorRepository(newtonApiService, dataApiService, dateFormatter, securitiesRepository)
        }

        15 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(NewtonApiService::class.java)
        }

        16 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(DataApiService::class.java)
        }

        // LocalDatabase is constructed from the context on every call of this branch.
        17 -> {
          val context = component.contextModule.context
          LocalDatabase(context)
        }

        // A new EventMapper is created on each call, so every Analytics built here gets its own
        // mapper.
        18 -> {
          val context = component.contextModule.context
          Analytics(context, EventMapper())
        }

        // Delegates to LocaleProviderFactory and returns its result uncast. The view models cast
        // it to LocaleProvider when they receive it.
        19 -> {
          val context = component.contextModule.context
          LocaleProviderFactory.create(context)
        }

        // BondSyncManager takes three services, and each of their types is created from a separate
        // Retrofit builder with its own host: see branches 21, 24 and 27.
        20 -> {
          val appModule = component.appModule
          val tcsApiService = component.tcsApiServiceProvider.get() as TcsApiService
          val scbApiService = component.scbApiServiceProvider.get() as ScbApiService
          val alfaApiService = component.alfaApiServiceProvider.get() as AlfaApiService
          BondSyncManager(tcsApiService, scbApiService, alfaApiService)
        }

        // Same pattern as branch 7, but on the builder from tbankRetrofitBuilderProvider, so
        // TcsApiService calls use that host and its JSON settings.
        21 -> {
          val retrofitBuilder = component.tbankRetrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(TcsApiService::class.java)
        }

        // The converter uses TbankApiConfig.json instead of the backend one, so this host can have
        // its own Moshi setup.
        22 -> {
          val httpClientBuilder = component.tbankHttpClientBuilderProvider.get() as HttpClientBuilder
          val retrofitBuilder = RetrofitBuilder()
          retrofitBuilder.baseUrl("https://www.tbank.ru/")
          retrofitBuilder.addConverterFactory(ConverterFactory.create(TbankApiConfig.json))
          retrofitBuilder.callFactory(httpClientBuilder.build())
          retrofitBuilder
        }

        // Unlike branch 5, this client has no auth interceptor and disables redirect following. A
        // 3xx response therefore reaches Retrofit as is instead of being followed.
        23 -> {
          val httpClientBuilder = HttpClientBuilder()
          httpClientBuilder.addInterceptor(TbankApiConfig.headersInterceptor)
          httpClientBuilder.addInterceptor(TbankApiConfig.loggingInterceptor)
          httpClientBuilder.followRedirects(false)
          httpClientBuilder
        }

        // ScbApiService is created from the builder supplied by sovcomRetrofitBuilderProvider,
        // mirroring branch 21.
        24 -> {
          val retrofitBuilder = component.sovcomRetrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(ScbApiService::class.java)
        }

        // Pairs SovcomApiConfig.json with a client built from sovcomHttpClientBuilderProvider's
        // builder.
        25 -> {
          val httpClientBuilder = component.sovcomHttpClientBuilderProvider.get() as HttpClientBuilder
          val retrofitBuilder = RetrofitBuilder()
          retrofitBuilder.baseUrl("https://invest.sovcombank.ru/")
          retrofitBuilder.addConverterFactory(ConverterFactory.create(SovcomApiConfig.json))
          retrofitBuilder.callFactory(httpClientBuilder.build())
          retrofitBuilder
        }

        // Same interceptor set and redirect setting as branch 23, drawn from SovcomApiConfig.
        26 -> {
          val httpClientBuilder = HttpClientBuilder()
          httpClientBuilder.addInterceptor(SovcomApiConfig.headersInterceptor)
          httpClientBuilder.addInterceptor(SovcomApiConfig.loggingInterceptor)
          httpClientBuilder.followRedirects(false)
          httpClientBuilder
        }

        // AlfaApiService is created from the builder supplied by alfaRetrofitBuilderProvider.
        27 -> {
          val retrofitBuilder = component.alfaRetrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(AlfaApiService::class.java)
        }

        // Converter and client come from AlfaApiConfig and alfaHttpClientBuilderProvider
        // respectively.
        28 -> {
          val httpClientBuilder = component.alfaHttpClientBuilderProvider.get() as HttpClientBuilder
          val retrofitBuilder = RetrofitBuilder()
          retrofitBuilder.baseUrl(" https://alfabank.ru/")
          retrofitBuilder.addConverterFactory(ConverterFactory.create(AlfaApiConfig.json))
          retrofitBuilder.callFactory(httpClientBuilder.build())
          retrofitBuilder
        }

        // Headers and logging interceptors only, with redirects returned rather than followed, as
        // in branches 23 and 26.
        29 -> {
          val httpClientBuilder = HttpClientBuilder()
          httpClientBuilder.addInterceptor(AlfaApiConfig.headersInterceptor)
          httpClientBuilder.addInterceptor(AlfaApiConfig.loggingInterceptor)
          httpClientBuilder.followRedirects(false)
          httpClientBuilder
        }

        // PriceValueTypeStore is context-only; the view models later ask for it through
        // priceValueTypeStoreProvider.
        30 -> {
          val context = component.contextModule.context
          PriceValueTypeStore(context)
        }

        // BondChartSettingsStore is built from the context alone.
        31 -> {
          val context = component.contextModule.context
          BondChartSettingsStore(context)
        }

        // AdviserFiltersStore is context-only and is shared by the IxmeRexViewModel and
        // SearchViewModel branches through adviserFiltersStoreProvider.
        32 -> {
          val context = component.contextModule.context
          AdviserFiltersStore(context)
        }

        // Built on the same settingsStoreProvider result that SettingsSource wraps in branch 9.
        33 -> {
          val settingsStore = component.settingsStoreProvider.get() as SettingsStore
          NotificationSettingsStore(settingsStore)
        }

        // Mixes services from two Retrofit builders. UserApiService and ShareApiService use the
        // main backend builder (branches 35 and 36), while PreviewApiService uses the preview
        // builder (branch 37).
        34 -> {
          val appModule = component.appModule
          val userApiService = component.userApiServiceProvider.get() as UserApiService
          val shareApiService = component.shareApiServiceProvider.get() as ShareApiService
          val previewApiService = component.previewApiServiceProvider.get() as PreviewApiService
          val securitiesRepository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
          SharedDataRepository(userApiService, shareApiService, previewApiService, securitiesRepository)
        }

        35 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(UserApiService::class.java)
        }

        36 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(ShareApiService::class.java)
        }

        // Uses the preview builder, as branch 55 also does for UpdateAppApiService.
        37 -> {
          val retrofitBuilder = component.previewRetrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(PreviewApiService::class.java)
        }

        // Retrofit builder for the preview host. It uses PreviewApiConfig.json and a client built
        // from previewHttpClientBuilderProvider's builder.
        38 -> {
          val httpClientBuilder = component.previewHttpClientBuilderProvider.get() as HttpClientBuilder
          val retrofitBuilder = RetrofitBuilder()
          retrofitBuilder.baseUrl("https://preview-backend.example/")
          retrofitBuilder.addConverterFactory(ConverterFactory.create(PreviewApiConfig.json))
          retrofitBuilder.callFactory(httpClientBuilder.build())
          retrofitBuilder
        }

        // The preview client has header and logging interceptors only. There is no auth
        // interceptor, and redirect following stays at OkHttp's default of enabled.
        39 -> {
          val httpClientBuilder = HttpClientBuilder()
          httpClientBuilder.addInterceptor(PreviewApiConfig.headersInterceptor)
          httpClientBuilder.addInterceptor(PreviewApiConfig.loggingInterceptor)
          httpClientBuilder
        }

        // OnboardingStore needs only the context; branches for LoginViewModel and
        // OnboardingViewModel both request it.
        40 -> {
          val context = component.contextModule.context
          OnboardingStore(context)
        }

        // SearchRepository takes only the search API service.
        41 -> {
          val appModule = component.appModule
          val searchApiService = component.searchApiServiceProvider.get() as SearchApiService
          SearchRepository(searchApiService)
        }

        // SearchApiService is created on the main backend Retrofit builder.
        42 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(SearchApiService::class.java)
        }

        // WatchlistDataStore is constructed from the context.
        43 -> {
          val context = component.contextModule.context
          WatchlistDataStore(context)
        }

        // Uses listingApolloClientProvider, a second GraphQL client separate from the one
        // SecuritiesRepository gets in branch 0. Arguments are passed with dateFormatter before
        // apolloClient and securitiesRepository last, which differs from the order they are read.
        44 -> {
          val appModule = component.appModule
          val listingApiService = component.listingApiServiceProvider.get() as ListingApiService
          val securitiesRepository = component.securitiesRepositoryProvider.get() as SecuritiesRepository
          val dateFormatter = component.dateFormatterProvider.get() as DateFormatter
          val apolloClient = component.listingApolloClientProvider.get() as GraphQlClient
          ListingRepository(listingApiService, dateFormatter, apolloClient, securitiesRepository)
        }

        45 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(ListingApiService::class.java)
        }

        // Built the same way as branch 4, differing only in the server URL, which targets the
        // listing GraphQL path.
        46 -> {
          val httpClientBuilder = component.httpClientBuilderProvider.get() as HttpClientBuilder
          val builder = GraphQlClientBuilder()
          builder.serverUrl("https://app-backend.example/api/v1/listing/graphql")
          val httpClient = httpClientBuilder.build()
          builder.httpEngine(GraphQlHttpEngine(httpClient))
          builder.webSocketEngine(GraphQlWebSocketEngine(httpClient))
          builder.build()
        }

        // ReportRepository combines the reports API with a TextResolver.
        47 -> {
          val appModule = component.appModule
          val reportsApiService = component.reportsApiServiceProvider.get() as ReportsApiService
          val stringProvider = component.textResolverProvider.get() as TextResolver
          ReportRepository(reportsApiService, stringProvider)
        }

        // ReportsApiService is created on the main backend Retrofit builder.
        48 -> {
          val retrofitBuilder = component.retrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(ReportsApiService::class.java)
        }

        // ListingFiltersStore is context-only.
        49 -> {
          val context = component.contextModule.context
          ListingFiltersStore(context)
        }

        // PortfolioStore needs the context plus a BondListStore from bondListStoreProvider.
        50 -> {
          val context = component.contextModule.context
          val bondListStore = component.bondListStoreProvider.get() as BondListStore
          PortfolioStore(context, bondListStore)
        }

        // UserStore is constructed from the context alone.
        51 -> {
          val context = component.contextModule.context
          UserStore(context)
        }

        // SavedFiltersStore is constructed from the context alone.
        52 -> {
          val context = component.contextModule.context
          SavedFiltersStore(context)
        }

        // UpdateCheckRepository pairs locally stored update timing (branch 54 builds that type)
        // with the update API service (branch 55).
        53 -> {
          val appModule = component.appModule
          val timeUpdateAppDataStore = component.timeUpdateAppDataStoreProvider.get() as TimeUpdateAppDataStore
          val updateAppApiService = component.updateAppApiServiceProvider.get() as UpdateAppApiService
          UpdateCheckRepository(timeUpdateAppDataStore, updateAppApiService)
        }

        // TimeUpdateAppDataStore needs only the context.
        54 -> {
          val context = component.contextModule.context
          TimeUpdateAppDataStore(context)
        }

        // Update checks go through the preview Retrofit builder, not the main backend builder.
        55 -> {
          val retrofitBuilder = component.previewRetrofitBuilderProvider.get() as RetrofitBuilder
          retrofitBuilder.build().create(UpdateAppApiService::class.java)
        }

        else -> throw AssertionError(index)
      }

      // View models
      else -> {
        // Typing the result as ViewModel makes the compiler check that every branch, UpdateChecker
        // included, yields a ViewModel subtype. An unknown index throws AssertionError carrying
        // that index.
        val provided: ViewModel = when (index) {
          // MainViewModel takes no constructor arguments.
          0 -> MainViewModel()

          // ValidationPolicy is built inline, so each IxmeRexViewModel gets its own instance. The
          // other arguments come from component providers.
          1 -> IxmeRexViewModel(
            component.securitiesRepositoryProvider.get() as SecuritiesRepository,
            component.marketRepositoryProvider.get() as MarketRepository,
            component.settingsSourceProvider.get() as SettingsSource,
            component.bondListStoreProvider.get() as BondListStore,
            component.adviserRepositoryProvider.get() as AdviserRepository,
            component.alertRepositoryProvider.get() as AlertRepository,
            component.analyticsProvider.get() as Analytics,
            component.localeProviderProvider.get() as LocaleProvider,
            component.bondCheckerProvider.get() as BondChecker,
            component.priceValueTypeStoreProvider.get() as PriceValueTypeStore,
            component.bondChartSettingsStoreProvider.get() as BondChartSettingsStore,
            ValidationPolicy(),
            component.numberFormatterProvider.get() as NumberFormatter,
            component.dateFormatterProvider.get() as DateFormatter,
            component.adviserFiltersStoreProvider.get() as AdviserFiltersStore
          )

          // LoginViewModel's four dependencies all come from component providers.
          2 -> LoginViewModel(
            component.notificationSettingsStoreProvider.get() as NotificationSettingsStore,
            component.sharedDataRepositoryProvider.get() as SharedDataRepository,
            component.analyticsProvider.get() as Analytics,
            component.onboardingStoreProvider.get() as OnboardingStore
          )

          // ReportFormatter is created inline, so each OnboardingViewModel gets its own. Analytics
          // and OnboardingStore come from providers.
          3 -> OnboardingViewModel(
            component.analyticsProvider.get() as Analytics,
            ReportFormatter(),
            component.onboardingStoreProvider.get() as OnboardingStore
          )

          // Takes 26 dependencies, all from component providers and passed by position. Because
          // each cast fixes the static type, an argument of the wrong type fails at compile time;
          // the order must still match the constructor.
          4 -> SearchViewModel(
            component.searchRepositoryProvider.get() as SearchRepository,
            component.securitiesRepositoryProvider.get() as SecuritiesRepository,
            component.marketRepositoryProvider.get() as MarketRepository,
            component.bondListStoreProvider.get() as BondListStore,
            component.watchlistStoreProvider.get() as WatchlistStore,
            component.ofzIsinsStoreProvider.get() as OfzIsinsStore,
            component.sharedDataRepositoryProvider.get() as SharedDataRepository,
            component.notificationSettingsStoreProvider.get() as NotificationSettingsStore,
            component.adviserRepositoryProvider.get() as AdviserRepository,
            component.analyticsProvider.get() as Analytics,
            component.listingDataSourceProvider.get() as ListingDataSource,
            component.textResolverProvider.get() as TextResolver,
            component.localeProviderProvider.get() as LocaleProvider,
            component.alertRepositoryProvider.get() as AlertRepository,
            component.reportRepositoryProvider.get() as ReportRepository,
            component.settingsStoreProvider.get() as SettingsStore,
            component.settingsSourceProvider.get() as SettingsSource,
            component.filterRepositoryProvider.get() as ListingFiltersStore,
            component.adviserFiltersStoreProvider.get() as AdviserFiltersStore,
            component.portfolioStoreProvider.get() as PortfolioStore,
            component.userStoreProvider.get() as UserStore,
            component.priceValueTypeStoreProvider.get() as PriceValueTypeStore,
            component.savedFiltersStoreProvider.get() as SavedFiltersStore,
            component.updateCheckRepositoryProvider.get() as UpdateCheckRepository,
            component.numberFormatterProvider.get() as NumberFormatter,
            component.dateFormatterProvider.get() as DateFormatter
          )

          // UpdateChecker wraps the single UpdateCheckRepository built in branch 53's style.
          5 -> UpdateChecker(component.updateCheckRepositoryProvider.get() as UpdateCheckRepository)

          else -> throw AssertionError(index)
        }
        // The view model leaves get() typed as Any, so the caller casts it back.
        provided
      }
    }
  }
}
