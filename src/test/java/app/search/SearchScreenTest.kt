package app.search

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.advice.ReportRepository
import app.advice.SearchRepository
import app.adviser.AdviserFiltersStore
import app.analytics.Analytics
import app.analytics.EventMapper
import app.api.AlertRepository
import app.api.BondListStore
import app.api.NotificationSettingsStore
import app.api.OfzIsinsStore
import app.api.SettingsRepository
import app.api.SettingsSource
import app.api.WatchlistStore
import app.currency.DateFormatter
import app.currency.NumberFormatter
import app.currency.TextResolver
import app.filters.ListingFiltersStore
import app.filters.SavedFiltersStore
import app.locale.LocaleProvider
import app.network.DataApiService
import app.network.SearchApiService
import app.network.UpdateAppApiService
import app.portfolio.PortfolioStore
import app.prices.PriceValueTypeStore
import app.quarilor.MarketRepository
import app.quarilor.QuariLorRepository
import app.quarilor.SecuritiesRepository
import app.quarilor.SharedDataRepository
import app.theme.Container
import app.update.TimeUpdateAppDataStore
import app.user.UserStore
import backend.BackendServer
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.BondListCollection
import bond.model.BondSorting
import bond.model.IxmeRex
import bond.model.IxmeRexOptions
import bond.model.ListItem
import com.apollographql.apollo3.ApolloClient
import com.seltaren.garbevo.api.seltaren.client.MarketApiService
import com.seltaren.garbevo.api.seltaren.client.NewtonApiService
import com.seltaren.garbevo.api.seltaren.client.PreviewApiService
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService
import com.seltaren.garbevo.api.seltaren.client.ShareApiService
import com.seltaren.garbevo.api.seltaren.client.UserApiService
import com.seltaren.garbevo.api.seltaren.dto.SearchDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * J7/J8 through the view model: SearchScreen shows the active list's bonds by name (bonds from the
 * backend stand-in), and typing a query shows the found bonds. The backend search endpoint is a
 * fake here (the stand-in has none): it matches the typed text against a few ISINs' names.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic fun start() { base = BackendServer.start() }

        @AfterClass @JvmStatic fun stop() = BackendServer.stop()
    }

    private val views = mutableListOf<ViewRootForTest>()

    private class Lists(lists: List<BondList>) : BondListStore {
        val flow = MutableStateFlow(BondListCollection(ArrayList(lists)))
        override fun observeBondLists(): Flow<BondListCollection> = flow
        override suspend fun saveBondList(item: BondList) {}
        override suspend fun removeList(item: BondList) {}
        override suspend fun resetListsState() {}
    }

    @Test
    fun activeListBondsShowAndTypingSearches() {
        ViewRootForTest.onViewCreatedCallback = { views += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val retrofit = Retrofit.Builder().baseUrl(base)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        val text = TextResolver(activity)
        val numbers = NumberFormatter(text)
        val dates = DateFormatter(numbers)
        val securities = SecuritiesRepository(dates, ApolloClient.Builder().serverUrl(base + "api/v1/securities").build())
        val names = mapOf("SU26301RMFS0" to "ОФЗ 26301", "SU29030RMFS2" to "ОФЗ 29030")
        val search = object : SearchApiService {
            override suspend fun search(query: String) =
                names.filterValues { it.contains(query, ignoreCase = true) }.keys.map { SearchDto(it) }
        }
        val settings = SettingsRepository(activity)
        val lists = Lists(listOf(list("ofz", "ОФЗ", listOf("SU26301RMFS0"))))
        val viewModel = SearchViewModel(
            SearchRepository(search),
            securities,
            MarketRepository(retrofit.create(MarketApiService::class.java), dates, securities),
            lists,
            object : WatchlistStore { override suspend fun syncVolumes() {} },
            object : OfzIsinsStore { override fun isins(): Flow<List<String>> = flowOf(emptyList()) },
            SharedDataRepository(
                retrofit.create(UserApiService::class.java), retrofit.create(ShareApiService::class.java),
                retrofit.create(PreviewApiService::class.java), securities,
            ),
            NotificationSettingsStore(settings),
            QuariLorRepository(retrofit.create(NewtonApiService::class.java), retrofit.create(DataApiService::class.java), dates, securities),
            Analytics(activity, EventMapper()),
            object : app.advice.ListingDataSource {},
            text,
            LocaleProvider(MutableStateFlow(Locale("ru"))),
            object : AlertRepository {
                override val amounts: Flow<BondInListAmountCollection> = flowOf()
                override suspend fun save(amounts: BondInListAmountCollection) {}
            },
            ReportRepository(retrofit.create(ReportsApiService::class.java), text),
            settings,
            SettingsSource(settings),
            ListingFiltersStore(activity),
            AdviserFiltersStore(activity),
            PortfolioStore(activity, lists),
            UserStore(activity),
            PriceValueTypeStore(activity),
            SavedFiltersStore(activity),
            V4.UpdateCheckRepository(TimeUpdateAppDataStore(activity), retrofit.create(UpdateAppApiService::class.java)),
            numbers,
            dates,
        )
        activity.setContent { Container(false) { SearchSurface { SearchScreen(viewModel, null) } } }

        waitFor("ОФЗ 26301")
        type("ОФЗ 29")
        waitFor("ОФЗ 29030")
    }

    private fun list(id: String, name: String, isins: List<String>) =
        BondList(id, name, isins, BondSorting.ISSUER_ASC, IxmeRex(ListItem.values().first(), IxmeRexOptions.DEFAULT), BondList.Type.User)

    private fun waitFor(label: String) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (texts().any { it == label }) return
            Thread.sleep(30)
        }
        assertTrue("'$label' not shown in ${texts()}", false)
    }

    private fun nodes(): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return views.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun type(text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
