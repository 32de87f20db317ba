/*
 * Exercises local stores and network-backed helpers under Robolectric: the amount and volume
 * stores, the bond list repository, broker report parsing and broker availability lookups. The
 * network tests build Retrofit on the URL that BackendServer.start() returns and create each
 * service from it. The local tests use the Robolectric application context. List checks wait on
 * observeBondLists() inside a 30-second timeout, because seeded, saved and removed lists reach the
 * flow asynchronously.
 */
package app.api

import androidx.test.core.app.ApplicationProvider
import app.advice.ReportRepository
import app.currency.TextResolver
import app.network.BackendApiConfig
import app.network.ScbApiService
import app.network.TcsApiService
import app.quarilor.BondSyncManager
import backend.BackendServer
import bond.model.BondInListAmount
import bond.model.BondInListAmountCollection
import bond.model.LiveQuoteVolumes
import bond.model.BrokerReportFile
import bond.model.BrokerReportType
import bond.model.BrokerType
import com.seltaren.garbevo.api.seltaren.client.AlfaApiService
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService
import android.content.Context
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import bond.model.BondListFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The list, amount and volume stores, the broker report import and the broker availability cache. */
@RunWith(RobolectricTestRunner::class)
class ListsStoresTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call builds a new Retrofit on BackendServer's URL and decodes with the app's own
     * BackendApiConfig.json Moshi instance.
     */
    private fun retrofit() = Retrofit.Builder().baseUrl(BackendServer.start())
        .addConverterFactory(MoshiConverterFactory.create(BackendApiConfig.json)).build()

    @Test
    fun amountsAreStoredAndReadBackAndLogoutDropsVolumes() = runBlocking<Unit> {
        val db = LocalDatabase(context)
        val amounts = BondInListAmountCollection(listOf(BondInListAmount("SU26301RMFS0", "l1", 10, 99.5)))
        db.save(amounts)
        // amounts is a flow, and first() takes its current value, which must equal the saved
        // collection, quantity 10 and price 99.5 included.
        assertEquals(amounts, db.amounts.first())
        // Logging out (syncVolumes) drops a stored volume.
        val volumes = WatchlistDataStore(context)
        volumes.saveAdviserVolumes(LiveQuoteVolumes.defaultVolumes)
        volumes.syncVolumes()
        // After syncVolumes the defaultVolumes saved just before read back as noVolumes.
        assertEquals(LiveQuoteVolumes.noVolumes, volumes.adviserVolumes.first())
    }

    @Test
    fun defaultListsAreSeededAndListsSavedAndRemoved() = runBlocking<Unit> {
        val settings = SettingsRepository(context)
        // The OfzIsinsStore stub's isins() is an empty flow, which completes without emitting any
        // list.
        val ofz = object : OfzIsinsStore { override fun isins() = emptyFlow<List<String>>() }
        val repo = BondListsRepository(context, settings, RecentIsinsStorage(context), ofz, TextResolver(context))
        // first with a predicate skips emissions until one holds the adviser list, and withTimeout
        // fails the test if that never happens within 30 seconds.
        val seeded = withTimeout(30_000) { repo.observeBondLists().first { l -> l.items.any { it.id == "adviser" } } }
        // The seeded lists must start with adviser and then recent, in that order.
        assertEquals(listOf("adviser", "recent"), seeded.items.take(2).map { it.id })
        val mine = BondListFactory.create(name = "Mine", isins = listOf("SU26301RMFS0"))
        repo.saveBondList(mine)
        val saved = withTimeout(30_000) { repo.observeBondLists().first { l -> l.items.any { it.id == mine.id } } }
        // A saved user list comes after the seeded ones, so it is the last item and keeps its
        // single ISIN.
        assertEquals(mine.id, saved.items.last().id)
        assertEquals(listOf("SU26301RMFS0"), saved.items.last().isins)
        repo.removeList(mine)
        // This passes only once an emission no longer holds the removed id, and the timeout is the
        // failure path.
        withTimeout(30_000) { repo.observeBondLists().first { l -> l.items.none { it.id == mine.id } } }
    }

    @Test
    fun brokerReportBecomesAList() = runBlocking<Unit> {
        val reports = ReportRepository(retrofit().create(ReportsApiService::class.java), TextResolver(context))
        val text = "Client: Test\nSU26301RMFS0;12;98.40\nRU000A10ABC2;3;101.10\n"
        // executeSafely returns a Result for the SCB report, and getOrThrow turns a parse failure
        // into the test's exception. Each data row is ISIN, quantity and price separated by
        // semicolons, and the Client header line yields no entry, so two ISINs are expected.
        val parsed = reports.executeSafely(BrokerType.SCB, BrokerReportFile(BrokerReportType.Excel, "r.csv", text.toByteArray())).getOrThrow()
        assertEquals(listOf("SU26301RMFS0", "RU000A10ABC2"), parsed.list.isins)
        // The quantities 12 and 3 follow the rows' order.
        assertEquals(listOf(12, 3), parsed.portfolioAmounts.items.map { it.quantity })
    }

    @Test
    fun availabilityIsFetchedThenCached() = runBlocking<Unit> {
        val r = retrofit()
        // One Retrofit backs all three broker services, so each of them talks to the same backend.
        val sync = BondSyncManager(r.create(TcsApiService::class.java), r.create(ScbApiService::class.java), r.create(AlfaApiService::class.java))
        assertTrue(sync.fetchBond("SU26301RMFS0", BrokerType.SCB).getOrThrow().isAvailable)
        assertTrue(!sync.fetchBond("RU000A10ABD0", BrokerType.SCB).getOrThrow().isAvailable)
        val batch = sync.checkBatch(arrayListOf("SU26301RMFS0", "RU000A10ABD0", "RU000A10BDM5"), BrokerType.SCB)
        // The batch keeps the input order: the first ISIN is available and the other two are not.
        assertEquals(listOf(true, false, false), batch.map { it.isAvailable })
    }
}
