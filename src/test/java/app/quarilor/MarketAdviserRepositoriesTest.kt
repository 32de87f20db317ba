/*
 * Runs MarketRepository and QuariLorRepository against BackendServer, which is started once for
 * the class and stopped after it. Retrofit with a reflective Kotlin Moshi adapter serves the REST
 * services, and an Apollo client on the same base URL serves SecuritiesRepository, which both
 * repositories share. One test fetches ISINs and then quotes for them at two volumes. The other
 * reads sector values and the summary's date, then asks for advised bonds.
 */
package app.quarilor

import android.content.ContextWrapper
import app.currency.DateFormatter
import app.currency.NumberFormatter
import app.currency.TextResolver
import app.network.DataApiService
import app.network.Result
import app.search.Filters
import backend.BackendServer
import bond.model.Currency
import bond.model.LiveQuoteVolume
import bond.model.LiveQuoteVolumes
import com.apollographql.apollo3.ApolloClient
import com.seltaren.garbevo.api.seltaren.client.MarketApiService
import com.seltaren.garbevo.api.seltaren.client.NewtonApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** MarketRepository and QuariLorRepository (DI bindings 6 and 14) against the backend stand-in. */
class MarketAdviserRepositoriesTest {
    companion object {
        /**
         * Set in start() before any test runs; the lazy retrofit and securities read it on first
         * use.
         */
        private lateinit var base: String

        @BeforeClass @JvmStatic fun start() { base = BackendServer.start() }

        @AfterClass @JvmStatic fun stop() = BackendServer.stop()
    }

    private val retrofit by lazy {
        Retrofit.Builder().baseUrl(base)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }
    private val dates = DateFormatter(NumberFormatter(TextResolver(ContextWrapper(null))))
    private val securities by lazy {
        // The GraphQL endpoint is base plus api/v1/securities. Retrofit requires base to end with
        // a slash, so no slash is added here.
        SecuritiesRepository(dates, ApolloClient.Builder().serverUrl(base + "api/v1/securities").build())
    }

    @Test
    fun marketQuotesAndMoexIsins() = runBlocking {
        val market = MarketRepository(retrofit.create(MarketApiService::class.java), dates, securities)
        // fetchIsins is a flow, and its first emission is cast to Result.Success, so an error
        // result fails the test with a ClassCastException.
        val isins = (market.fetchIsins().first() as Result.Success).data
        assertTrue(isins.isNotEmpty())
        val quotes = (market.fetchLiveQuotes(isins, LiveQuoteVolume(Currency.rub, 200_000.0)) as Result.Success).data
        // Quotes come back one per ISIN, in the order asked.
        assertEquals(isins, quotes.map { it.isin })
        // At a 200,000 rouble volume, at least one quote must have both an ask yield and an ask
        // price.
        assertTrue(quotes.any { it.yieldAsk != null && it.bestPriceAsk != null })
        // A volume of a few hundred roubles is asked as the smallest step, not as zero.
        val small = (market.fetchLiveQuotes(isins, LiveQuoteVolume(Currency.rub, 300.0)) as Result.Success).data
        assertTrue(small.any { it.yieldAsk != null })
    }

    @Test
    fun advisedBondsThroughTheSectorFilter() = runBlocking {
        val adviser = QuariLorRepository(
            retrofit.create(NewtonApiService::class.java), retrofit.create(DataApiService::class.java), dates, securities,
        )
        val sectors = adviser.getSectorValues()
        // getSectorValues may return null, and the test needs a value.
        assertTrue(sectors != null)
        // The date passed to advisedBonds is the today field of the securities summary's first
        // emission.
        val today = securities.fetchBondSummary().first().today
        val bonds = adviser.advisedBonds(today, Filters.DEFAULT, LiveQuoteVolumes.defaultVolumes).getOrThrow()
        assertTrue(bonds.isNotEmpty())
        // Every advised bond must carry a yield date, an offer type and a yield.
        assertTrue(bonds.all { it.yieldDate != null && it.offerType != null && it.yield != null })
    }
}
