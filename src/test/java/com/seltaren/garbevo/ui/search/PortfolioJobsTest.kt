package com.seltaren.garbevo.ui.search

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import app.api.AlertRepository
import app.api.BondListStore
import app.api.ListId
import app.api.NotificationSettingsStore
import app.api.SettingsStore
import app.di.AppComponent
import app.search.SearchViewModel
import backend.BackendServer
import bond.model.BondInListAmount
import bond.model.BondInListAmountCollection
import bond.model.BondListFactory
import bond.model.GoogleId
import com.seltaren.garbevo.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Portfolio amounts, shared lists, broker reports and the portfolio report through SearchActivity and the app's graph against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PortfolioJobsTest {
    @get:Rule
    val driver = AppDriver()

    private val graph get() = AppComponent.from(driver.app)

    /** An amount typed in the row's dialog (the quantity formatted as typed) is kept after the app restarts. */
    @Test
    fun amountIsSavedAndSurvivesRestart() {
        val list = storeList("j11", "Мой портфель", "SU26301RMFS0")
        val search = startSearch().also { open("Мой портфель"); await { "SU26301RMFS0" in it } }
        driver.tap("amount")
        driver.type("1500", "Количество, шт.")
        assertTrue(driver.texts().toString(), "1,500" in await { "1,500" in it })
        driver.type("98.5", "Цена покупки")
        driver.tap("Сохранить")
        await { "1500 шт." in it }
        search.finish()

        // A new graph reads the stored amounts.
        AppComponent::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        driver.start(SearchActivity::class.java)
        await { "1500 шт." in it }
        val stored = runBlocking { (graph.alertRepositoryProvider.get() as AlertRepository).amounts.first() }
        assertEquals(listOf(BondInListAmount("SU26301RMFS0", list, 1500, 98.5)), stored.items.filter { it.listId == list })
    }

    /** Sharing a list makes a link (create_uri, then generate); the link, opened as the system opens it, shows the list, which its card saves or drops. */
    @Test
    fun sharedLinkIsImportedFromTheIntent() {
        signIn()
        storeList("j12", "Для друзей", "SU29030RMFS2", "RU000A10ABC2")
        val search = startSearch().also { open("Для друзей"); await { "RU000A10ABC2" in it } }
        driver.tap("lists menu")
        driver.tap("Поделиться списком")
        val (id, share) = BackendServer.shares.entries.single { it.value["data"]!!.jsonObject["name"]!!.jsonPrimitive.content == "Для друзей" }
        assertEquals(listOf("SU29030RMFS2", "RU000A10ABC2"),
            share["data"]!!.jsonObject["list"]!!.jsonArray.map { it.jsonObject["isin"]!!.jsonPrimitive.content })
        search.finish()

        // The link, tapped (resolved through the manifest's filters, as the system does), shows the list unsaved, with its
        // card: delete drops it, save stores it.
        val stored = { runBlocking { (graph.bondListStoreProvider.get() as BondListStore).observeBondLists().first().count { it.name == "Для друзей" } } }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(SearchViewModel.SHARED_LIST_LINK + id)).addCategory(Intent.CATEGORY_BROWSABLE)
        driver.app.packageManager.resolveActivity(link, 0)!!.activityInfo.let { link.setClassName(it.packageName, it.name) }
        val shown = driver.start(link).also { await { "Список добавлен из ссылки, которой с вами поделились" in it && it.count { t -> t == "Для друзей" } == 2 } }
        driver.tap("Удалить")
        await { it.count { t -> t == "Для друзей" } == 1 }
        assertEquals(1, stored())
        shown.finish()
        driver.start(link).also { await { "Сохранить список" in it } }
        driver.tap("Сохранить список")
        await { "Сохранить список" !in it }
        assertEquals(2, stored())
    }

    /** A picked VTB report becomes a new list with the amounts it holds; a file over the size limit, or not pdf/xlsx, is refused. */
    @Test
    fun brokerReportImportedAsNewListAndTooLargeRefused() {
        Robolectric.setupContentProvider(Files::class.java, "reports")
        val report = "Клиент: Иван Петров\nSU26301RMFS0;10;99,10\nRU000A10ABC2;5;101,50\n".toByteArray()
        val search = startSearch()
        await { "ОФЗ" in it }
        pick(search, "report.01.12.2026.xlsx", report, report.size.toLong())
        val texts = await { "10 шт." in it && "5 шт." in it }
        assertTrue(texts.toString(), "Отчёт ВТБ" in texts && "SU26301RMFS0" in texts)

        val lists = runBlocking { (graph.bondListStoreProvider.get() as BondListStore).observeBondLists().first().size }
        pick(search, "big.xlsx", report, 20_000_000)
        await { "File size exceeds limits" in it }
        driver.tap("Закрыть")
        // Only .pdf and .xlsx files are sent.
        pick(search, "report.csv", report, report.size.toLong())
        await { "File format not supported" in it }
        assertEquals(lists, runBlocking { (graph.bondListStoreProvider.get() as BondListStore).observeBondLists().first().size })
    }

    /** The portfolio report of a list with amounts is sent to the e-mail in the dialog. */
    @Test
    fun portfolioReportRequestIsSent() {
        signIn()
        val list = storeList("j14", "Пенсия", "SU46025RMFS1")
        runBlocking { (graph.alertRepositoryProvider.get() as AlertRepository).save(BondInListAmountCollection(listOf(BondInListAmount("SU46025RMFS1", list, 7, 95.0)))) }
        startSearch().also { open("Пенсия"); await { "SU46025RMFS1" in it } }
        driver.tap("lists menu")
        driver.tap("Отчёт по портфелю")
        driver.tap("Отправить")
        await { "Отчёт отправлен на ivan.petrov@example.com" in it }
        val sent = BackendServer.reports.last()
        assertEquals("ivan.petrov@example.com", sent["author"]!!.jsonObject["email"]!!.jsonPrimitive.content)
        assertEquals("SU46025RMFS1", sent["data"]!!.jsonObject["list"]!!.jsonArray.single().jsonObject["isin"]!!.jsonPrimitive.content)
    }

    /** Starts the search screen and puts off the update prompt that the first start shows over it. */
    private fun startSearch() = driver.start(SearchActivity::class.java).also { driver.tap("Напомнить завтра") }

    /** Picks the list tab [name] (once the lists are shown). */
    private fun open(name: String) {
        await { name in it }
        driver.tap(name)
    }

    private fun signIn() {
        BackendServer.users["google-user-1"] = JsonObject(mapOf("user" to "google-user-1", "timestamp" to "2026-01-01T00:00:00Z",
            "email" to "ivan.petrov@example.com", "firstName" to "Иван", "lastName" to "Петров").mapValues { JsonPrimitive(it.value) })
        runBlocking { (graph.notificationSettingsStoreProvider.get() as NotificationSettingsStore).updateSettings(GoogleId("google-user-1")) }
    }

    /** Stores a user list with [isins] and makes it the active one; gives its id. */
    private fun storeList(id: String, name: String, vararg isins: String): String = runBlocking {
        (graph.bondListStoreProvider.get() as BondListStore).saveBondList(BondListFactory.create(id, name).copy(isins = isins.toList()))
        (graph.settingsStoreProvider.get() as SettingsStore).setString(ListId.ActiveListId, id)
        id
    }

    /** Chooses the VTB report import in the list menu and answers the file picker with the file [name]. */
    private fun pick(activity: Activity, name: String, bytes: ByteArray, size: Long) {
        driver.tap("lists menu")
        driver.tap("Отчёт ВТБ")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://reports/$name")
        Files.files[uri.lastPathSegment!!] = bytes to size
        shadowOf(driver.app.contentResolver).registerInputStream(uri, bytes.inputStream())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        driver.settle()
    }

    /** Lets the app run until [done] holds for the shown texts (at most about 10 s); returns them. */
    private fun await(done: (List<String>) -> Boolean): List<String> {
        repeat(10) { driver.texts().let { if (done(it)) return it }; driver.settle() }
        error("not shown: ${driver.texts()}")
    }

    /** The files the picker answers with: their names and sizes (the bytes come through the content resolver). */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                files[uri.lastPathSegment]?.let { addRow(arrayOf(uri.lastPathSegment, it.second)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            val files = mutableMapOf<String, Pair<ByteArray, Long>>()
        }
    }
}
