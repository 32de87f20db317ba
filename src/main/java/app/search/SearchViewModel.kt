package app.search

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.ui.graphics.ImageBitmap
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.bond.ui.PriceType
import bond.model.BondSorting
import bond.model.BrokerType
import bond.model.Currency
import bond.model.LiveMarketQuote
import bond.model.LiveQuoteVolumes
import app.network.Result as NetworkResult
import com.seltaren.garbevo.api.seltaren.dto.BondMarketInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advice.AdviserRepository
import app.advice.ListingDataSource
import app.advice.ReportRepository
import app.advice.SearchRepository
import app.adviser.AdviserFiltersStore
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.bond.ui3.IxmeRexLayouts
import app.api.AlertRepository
import app.api.BondListStore
import app.api.ListId
import app.api.NotificationSettingsStore
import app.api.OfzIsinsStore
import app.api.SettingsRepository
import app.api.SettingsSource
import app.api.SettingsStore
import app.api.WatchlistStore
import app.bond.ui.ListingViewState
import app.bond.ui2.PriceState
import app.bonds.Bond
import app.currency.DateFormatter
import app.currency.NumberFormatter
import app.currency.TextResolver
import app.filters.ListingFiltersStore
import app.filters.SavedFiltersStore
import app.locale.LocaleProvider
import app.portfolio.PortfolioStore
import app.prices.PriceValueTypeStore
import app.quarilor.MarketRepository
import app.quarilor.SecuritiesRepository
import app.quarilor.SharedDataRepository
import app.context.FailureResult
import app.context.SuccessResult
import app.context.BondResult
import app.analytics.BrokerAnalyticsEvent
import app.bond.ui.RequestStatus
import app.currency.ResourceString
import app.ui.card.DeleteList
import app.ui.card.ListEvent
import app.ui.card.SaveList
import app.viewstate.PortfolioViewState
import bond.model.BondInListAmount
import bond.model.BrokerReportFile
import bond.model.UriListing
import app.user.UserStore
import bond.model.AppVersionInfo
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.BondListCollection
import bond.model.BondListFactory
import bond.model.GoogleId
import bond.model.isRecentList
import bond.model.UserProfile
import com.seltaren.garbevo.ui.login.LoginActivity
import garbevo.settings.UserSettingsViewState
import V4.UpdateCheckRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The search screen's view model: the bond search (a query of [MIN_QUERY_LENGTH] or more
 * characters, debounced), the watchlists (the user's lists plus the defaults the list store seeds,
 * the active one kept in the settings), the amounts held per list, and the settings the screen
 * reads. Its continuations, lambdas and coroutine states stand beside it in this package and read
 * the members below.
 *
 * The parameter order is the one DependencyProvider (view-model branch, index 4) passes.
 */
class SearchViewModel(
    val searchRepository: SearchRepository,
    val securitiesRepository: SecuritiesRepository,
    val marketRepository: MarketRepository,
    val bondListStore: BondListStore,
    /** Stored order-size volumes of the watchlist and adviser quotes. */
    val volumesStore: WatchlistStore,
    val ofzIsinsStore: OfzIsinsStore,
    /** Users and shared lists (loadUser, loadSharedData). */
    val userRepository: SharedDataRepository,
    /** The signed-in account's Google id. */
    val userIdStore: NotificationSettingsStore,
    val adviserRepository: AdviserRepository,
    val analytics: Analytics,
    val listingDataSource: ListingDataSource,
    val stringProvider: TextResolver,
    val localeProvider: LocaleProvider,
    /** Amounts held per bond and list. */
    val bondPortfolioAmountStore: AlertRepository,
    /** Broker reports and the portfolio report by e-mail. */
    val portfolioRepository: ReportRepository,
    val settingsStore: SettingsStore,
    val settingsSource: SettingsSource,
    val listingFiltersStore: ListingFiltersStore,
    val adviserFiltersStore: AdviserFiltersStore,
    val portfolioStore: PortfolioStore,
    val userSettingsStore: UserStore,
    val priceValueTypeStore: PriceValueTypeStore,
    val savedFiltersStore: SavedFiltersStore,
    val updateCheckRepository: UpdateCheckRepository,
    val numberFormatter: NumberFormatter,
    val dateFormatter: DateFormatter,
) : ViewModel() {

    // ---- Search -------------------------------------------------------------------------------

    /** What the user typed, as typed. */
    private val queryState = MutableStateFlow(Query.EMPTY)

    /** The query as the screen shows it; every keystroke lands here. */
    val updateFlow: StateFlow<Query> = queryState.asStateFlow()

    /** True while a search request is running. */
    val isSearchingState = MutableStateFlow(false)

    /** ISINs found for the last query that reached the backend; empty for a short query. */
    val foundIsinsState = MutableStateFlow<List<String>>(emptyList())

    /**
     * The bonds of [foundIsinsState] as of the server's trading day, grouped by issuer (the issuer's
     * name, null for bonds without issuer data) in the order the issuers first appear.
     */
    val foundBondsState = MutableStateFlow<Map<String?, List<Bond>>>(emptyMap())

    /** The last search failure, null after a successful search or a new short query. */
    val searchErrorState = MutableStateFlow<Throwable?>(null)

    // ---- Watchlists ---------------------------------------------------------------------------

    /**
     * The lists as the list store gives them: the user's lists plus the default ones (Adviser,
     * Recent, New issues, OFZ) that the store adds itself.
     */
    val listsFlow: StateFlow<BondListCollection> = bondListStore.observeBondLists()
        .stateIn(viewModelScope, SharingStarted.Eagerly, BondListCollection(arrayListOf()))

    /** Pull-to-refresh: each new count loads the active list's bonds and quotes again. */
    private val refreshRequests = MutableStateFlow(0)

    /** The active list's live quotes (at the default rouble order size) by ISIN; empty when they failed. */
    val liveQuotesState = MutableStateFlow<Map<String, LiveMarketQuote>>(emptyMap())

    /** True from a pull-to-refresh until the active list's bonds are loaded again. */
    val refreshingState = MutableStateFlow(false)

    /** The id stored under [ListId.ActiveListId], null when none is stored. */
    val activeListIdFlow: Flow<String?> = (settingsStore as? SettingsRepository)?.dataStore?.data
        ?.map { prefs -> prefs[stringPreferencesKey(ListId.ActiveListId.key)] }
        ?.distinctUntilChanged()
        ?: flowOf(null)

    /** A list shown from a share link and not saved (its card offers save and delete); null when none. */
    val sharedListState = MutableStateFlow<BondList?>(null)

    /**
     * The active list: the one whose id is stored, else the first list; null only while there are
     * no lists.
     */
    val activeListFlow: StateFlow<BondList?> = combine(listsFlow, activeListIdFlow, sharedListState) { lists, id, shared ->
        (lists + listOfNotNull(shared)).firstOrNull { it.id == id } ?: lists.firstOrNull()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The active list's bonds as of the server's trading day, in the list's order; empty while
     * there is no active list, and when loading fails. A newer active list cancels the load still
     * running.
     */
    val activeListBondsFlow: StateFlow<List<Bond>> = activeListFlow
        .map { it?.isins.orEmpty() }
        .distinctUntilChanged()
        .combine(refreshRequests) { isins, _ -> isins }
        .mapLatest { isins -> loadBonds(isins).also { liveQuotesState.value = loadLiveQuotes(isins); refreshingState.value = false } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The active list's bonds in its sorting (sortBonds); a new sorting reorders without a reload. */
    val sortedActiveListBondsFlow: StateFlow<List<Bond>> = combine(activeListBondsFlow, activeListFlow) { bonds, list -> sortBonds(bonds, list) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Amounts held per bond and list (portfolio quantities and prices). */
    val portfolioAmountsFlow: StateFlow<BondInListAmountCollection?> = bondPortfolioAmountStore.amounts
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // ---- Settings and account -----------------------------------------------------------------

    /** The signed-in account, null when nobody is signed in. */
    val userIdFlow: StateFlow<GoogleId?> = userIdStore.userFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The signed-in user's profile (id, e-mail, names), loaded for each account [userIdFlow] gives;
     * null while nobody is signed in or the profile could not be loaded. The portfolio report
     * is sent to its e-mail.
     */
    val selectedListState = MutableStateFlow<UserProfile?>(null)

    /** Whether the Telegram-advice banner is showing. */
    val progressState = MutableStateFlow(TelegramAdviseViewState(false))

    val progressFlow: StateFlow<TelegramAdviseViewState> = progressState.asStateFlow()

    /** Whether prices are shown in currency or in percent of face value. */
    val priceValueTypeFlow = priceValueTypeStore.valueType
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The stored payment-schedule type; empty when unset. */
    val scheduleTypeFlow: StateFlow<String> = flow { emitAll(settingsSource.settingsFlow()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** A newer version found by [checkForAppUpdate], null when the app is up to date. */
    val appUpdateState = MutableStateFlow<AppVersionInfo?>(null)

    // ---- Adviser and New issues lists (AdviserListings.kt) -----------------------------------

    /** The Adviser list: its filters, volumes, options, matrix and cards. */
    val filtersState = MutableStateFlow(initialAdviserState())
    val filtersFlow: StateFlow<AdviserViewState> = filtersState.asStateFlow()

    /** The active New issues list: its coupon-type filter, the types offered, its listings. */
    val listState = MutableStateFlow(ListingViewState(bond.model.Filters.DEFAULT, emptyMap(), PriceState.Idle))
    val listFlow: StateFlow<ListingViewState> = listState.asStateFlow()

    init {
        viewModelScope.launch { collectSearchResults() }
        viewModelScope.launch { collectUser() }
        startAdviserAndListings()
        // The active list's live quotes are asked for again every ADVISER_REFRESH_MS.
        viewModelScope.launch {
            activeListBondsFlow.collectLatest { bonds ->
                while (true) {
                    delay(ADVISER_REFRESH_MS)
                    liveQuotesState.value = loadLiveQuotes(bonds.map { it.isin })
                }
            }
        }
    }

    // ---- Search -------------------------------------------------------------------------------

    /** Takes the text of the search field. */
    fun onQueryChange(text: String) {
        queryState.value = Query(text)
    }

    /** Runs the last query again, e.g. after a failure. */
    fun restartSearch() {
        val query = queryState.value.value.trim()
        viewModelScope.launch { runSearch(query) }
    }

    /**
     * Each new query waits [SEARCH_DEBOUNCE_MS] for the next keystroke; a query shorter than
     * [MIN_QUERY_LENGTH] clears the results without a request, and a newer query cancels the
     * request still running.
     */
    @OptIn(FlowPreview::class)
    private suspend fun collectSearchResults() {
        queryState
            .map { it.value.trim() }
            .distinctUntilChanged()
            .debounce(SEARCH_DEBOUNCE_MS)
            .mapLatest { query -> runSearch(query) }
            .collect {}
    }

    private suspend fun runSearch(query: String) {
        if (query.length < MIN_QUERY_LENGTH) {
            isSearchingState.value = false
            searchErrorState.value = null
            foundIsinsState.value = emptyList()
            foundBondsState.value = emptyMap()
            return
        }
        isSearchingState.value = true
        // ISINs first, then their bonds as of the summary's trading day; either failure ends
        // the search with the error kept. A newer query cancels this one without an error.
        val result = searchRepository.search(query)
            .mapCatching { items -> items.map { it.isin }.distinct() }
            .mapCatching { isins -> if (displayOptionsState.value.useOnlyMoexIssuers) isins.filter { it in moexIsins() } else isins }
            .mapCatching { isins ->
                foundIsinsState.value = isins
                val today = securitiesRepository.fetchBondSummary().first().today
                isins to securitiesRepository.getBonds(today, isins).getOrThrow()
            }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        result
            .onSuccess { (_, bonds) ->
                searchErrorState.value = null
                foundBondsState.value = bonds.groupBy { it.issuerInfo?.issuer }
            }
            .onFailure { error ->
                Timber.tag("SearchViewModel").e(error, "SearchRepository search")
                searchErrorState.value = error
            }
        isSearchingState.value = false
    }

    /** The ISINs traded on MOEX (the only-MOEX issuers setting); a failure fails the search. */
    private suspend fun moexIsins(): Set<String> = when (val result = marketRepository.fetchIsins().first()) {
        is NetworkResult.Success -> result.data.toSet()
        is NetworkResult.Error -> throw result.error
    }

    // ---- Watchlists ---------------------------------------------------------------------------

    private suspend fun loadBonds(isins: List<String>): List<Bond> {
        if (isins.isEmpty()) return emptyList()
        val result = runCatching {
            val today = securitiesRepository.fetchBondSummary().first().today
            securitiesRepository.getBonds(today, isins).getOrThrow()
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        val bonds = result
            .onFailure { Timber.tag("SearchViewModel").e(it, "SecuritiesRepository getBonds") }
            .getOrNull() ?: return emptyList()
        val byIsin = bonds.associateBy { it.isin }
        return isins.mapNotNull { byIsin[it] }
    }

    /** Sorts [list] by [sorting]; the sorting is kept with the list. */
    fun setSorting(list: BondList, sorting: BondSorting) {
        saveList(list.copy(sorting = sorting))
    }

    /** Pull-to-refresh of the active list. */
    fun refresh() {
        refreshingState.value = true
        refreshRequests.update { it + 1 }
    }

    private suspend fun loadLiveQuotes(isins: List<String>): Map<String, LiveMarketQuote> {
        if (isins.isEmpty()) return emptyMap()
        return when (val result = marketRepository.loadQuotes(isins.map { BondMarketInfo(it, Currency.rub) }, LiveQuoteVolumes.defaultVolumes).first()) {
            is NetworkResult.Success -> result.data.associateBy { it.isin }
            is NetworkResult.Error -> emptyMap<String, LiveMarketQuote>().also { Timber.tag("SearchViewModel").e(result.error, "MarketRepository loadQuotes") }
        }
    }

    /** Makes [list] the active one; the choice is kept in the settings. */
    fun setActiveList(list: BondList) {
        viewModelScope.launch { ActiveListUpdater(this@SearchViewModel, list)(this) }
    }

    /** Stores [list]: replaces the list with its id, or adds it at the end. */
    fun saveList(list: BondList) {
        viewModelScope.launch { listLoadContinuation(this@SearchViewModel, list) }
    }

    /** Removes [list]; when it was the active one, the first remaining list becomes active. */
    fun deleteList(list: BondList) {
        viewModelScope.launch {
            if (activeListFlow.value?.id == list.id) {
                listsFlow.value.firstOrNull { it.id != list.id }
                    ?.let { settingsStore.setString(ListId.ActiveListId, it.id) }
                    ?: settingsStore.remove(ListId.ActiveListId)
            }
            refreshCache(list)
        }
    }

    /**
     * Adds [isin] to [list] unless it is there already; the recent list takes it at the front
     * instead and keeps the [RECENT_LIST_MAX] newest.
     */
    fun addBondToList(list: BondList, isin: String) {
        if (list.isRecentList()) {
            saveList(list.copy(isins = (listOf(isin) + (list.isins - isin)).take(RECENT_LIST_MAX)))
            return
        }
        if (isin in list.isins) return
        saveList(list.copy(isins = list.isins + isin))
    }

    /** Takes [isin] out of [list]. */
    fun removeBondFromList(list: BondList, isin: String) {
        if (isin !in list.isins) return
        saveList(list.copy(isins = list.isins - isin))
    }

    // ---- List management ----------------------------------------------------------------------

    /** Adds a user list named [name] (1 to 20 characters, else nothing) and makes it active. */
    fun createList(name: String) {
        if (!isValidListName(name)) return
        val list = BondListFactory.create(name = name)
        saveList(list)
        setActiveList(list)
    }

    /** The OFZ preset (the OFZ ISINs the store gives) or the new-issues preset, added and made active. */
    fun addPresetList(ofz: Boolean) {
        viewModelScope.launch {
            val list = if (ofz) {
                BondListFactory.createOfz(stringProvider).copy(isins = ofzIsinsStore.isins().first())
            } else {
                BondListFactory.createNewIssues(stringProvider)
            }
            bondListStore.saveBondList(list)
            settingsStore.setString(ListId.ActiveListId, list.id)
        }
    }

    /** Gives [list] the name [newName] (1 to 20 characters, else nothing). */
    fun renameList(list: BondList, newName: String) {
        if (!isValidListName(newName)) return
        analytics.log(AnalyticsEvent("rename_watchlist", mapOf(AnalyticsParam.OLD_NAME to list.name, AnalyticsParam.NEW_NAME to newName)))
        saveList(list.copy(name = newName))
    }

    /** Moves the list at [from] to [to] (the lists as [listsFlow] gives them) and stores the order. */
    fun moveList(from: Int, to: Int) {
        val lists = ArrayList(listsFlow.value.toList())
        if (from !in lists.indices || to !in lists.indices) return
        lists.add(to, lists.removeAt(from))
        viewModelScope.launch { bondListStore.saveBondLists(BondListCollection(lists)) }
    }

    /**
     * Saves a list shown from a share link as the user's own (a copy, so later changes to the shown
     * list do not reach it); [sid] is the share's id, empty when unknown.
     */
    fun saveSharedList(list: BondList, sid: String = "") {
        val savedList = list.copy()
        IxmeRexLayouts.sharedListIds.remove(savedList.id)
        analytics.logEvent(AnalyticsEvent("save_shared_list", mapOf(AnalyticsParam.SID to sid, AnalyticsParam.COUNT to savedList.isins.size)))
        saveList(savedList)
    }

    /** The ISIN whose lists the bond-in-lists sheet shows; null while the sheet is closed. */
    val bondInListsState = MutableStateFlow<String?>(null)

    fun showBondInLists(isin: String?) {
        bondInListsState.value = isin
    }

    /** Stores the amounts held per bond and list. */
    fun saveAmounts(amounts: BondInListAmountCollection) {
        viewModelScope.launch { bondPortfolioAmountStore.save(amounts) }
    }

    // ---- Portfolio: amounts, shared lists, broker reports, the portfolio report -----------------

    /** The list screen's import or share progress or failure, and a message to show once. */
    val searchResultsState = MutableStateFlow(PortfolioViewState())

    /** The shared list the screen was opened with (its link's id), until its list is added. */
    val pendingIsinState = MutableStateFlow<SharedData?>(null)

    /** The portfolio report dialog: shown or not, its list and amounts, the request's status. */
    val reportRequestState = MutableStateFlow(RequestPortfolioReportState(RequestStatus.Idle, false, null, null, null, null))

    /** Stores the [quantity] and [price] (percent of face value) held of [isin] in [list]; both null remove the entry. */
    fun saveAmount(list: BondList, isin: String, quantity: Int?, price: Double?) {
        val current = portfolioAmountsFlow.value ?: BondInListAmountCollection(emptyList())
        val item = BondInListAmount(isin, list.id, quantity, price)
        saveAmounts(if (item.hasQuantityOrPrice()) current.withItem(item) else current.filtered { it.id == item.id })
    }

    /** Adds the shared list of [link] (its last path segment is the share's id) once the lists are loaded. */
    fun importSharedList(link: Uri) {
        pendingIsinState.value = SharedData(link.lastPathSegment ?: return)
        viewModelScope.launch {
            listsFlow.first { it.isNotEmpty() }
            sharedDataUri()
        }
    }

    suspend fun sharedDataUri() = SharedDataUriCoroutine(this)()

    /** A shared list loaded: the pending link is done with on any success; a list found is shown, unsaved, as the active one. */
    fun onSharedData(result: BondResult<UriListing?>) {
        when (result) {
            is SuccessResult -> {
                pendingIsinState.value = null
                result.value?.let { IxmeRexLayouts.sharedListIds += it.list.id; sharedListState.value = it.list; setActiveList(it.list) }
            }
            is FailureResult -> Timber.tag("SearchViewModel").e(result.error, "UserRepository sharedData")
        }
    }

    /** The shared list's card (ListActionHandler): SaveList stores the list, DeleteList drops it; the card goes either way. */
    fun onListEvent(event: ListEvent) {
        when (event) {
            is SaveList -> saveSharedList(event.list)
            is DeleteList -> IxmeRexLayouts.sharedListIds.remove(event.list.id)
        }
        sharedListState.value = null
    }

    /** Stores [list] and makes it the active one; [message] is shown once. */
    fun addToWatchlist(list: BondList, message: ResourceString?) {
        viewModelScope.launch {
            bondListStore.saveBondList(list)
            settingsStore.setString(ListId.ActiveListId, list.id)
        }
        searchResultsState.update { it.copy(message = message) }
    }

    /** Adds a broker report's [list] with its [amounts] ([origin]: the report's broker). */
    fun addBondToList(list: BondList, amounts: BondInListAmountCollection, origin: BrokerAnalyticsEvent) {
        addToWatchlist(list, null)
        val current = portfolioAmountsFlow.value ?: BondInListAmountCollection(emptyList())
        saveAmounts(amounts.fold(current) { all, item -> all.withItem(item) })
    }

    /** Shares [list]: a link is made (create_uri, then the preview), and the share sheet opens with it. */
    fun shareList(list: BondList, context: Context) {
        viewModelScope.launch { RequestPortfolioReportCoroutine(this@SearchViewModel, list, context)() }
    }

    /** The share sheet with the link of the share [id] of [list]. */
    fun openShareSheet(context: Context, list: BondList, id: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, list.name)
            .putExtra(Intent.EXTRA_TEXT, SHARED_LIST_LINK + id)
        context.startActivity(Intent.createChooser(send, list.name))
    }

    /** Reads the picked report [uri] of [broker] (name, size, bytes) and sends it to be parsed into a new list. */
    fun exportToFile(broker: BrokerType, uri: Uri, contentResolver: ContentResolver) {
        viewModelScope.launch { FileLoadLauncher(contentResolver, uri, this@SearchViewModel, broker)(this) }
    }

    suspend fun uploadBrokerReport(broker: BrokerType, file: BrokerReportFile) = BrokerReportLoadContinuation(this, broker, file)()

    /** Opens the portfolio report dialog for [list] with its amounts. */
    fun showPortfolioReport(list: BondList) {
        val amounts = BondInListAmountCollection(portfolioAmountsFlow.value.orEmpty().filter { it.listId == list.id })
        reportRequestState.value = RequestPortfolioReportState(RequestStatus.Idle, true, selectedListState.value, list, null, amounts)
    }

    /** Sends the report of the dialog's list to [email]. */
    fun requestPortfolioReport(email: String) {
        val state = reportRequestState.value
        val list = state.list ?: return
        viewModelScope.launch {
            PortfolioReportContinuation(this@SearchViewModel, email, list, state.portfolioAmounts ?: BondInListAmountCollection(emptyList()))()
        }
    }

    fun hidePortfolioReport() {
        reportRequestState.value = RequestPortfolioReportState(RequestStatus.Idle, false, null, null, null, null)
    }

    /** The message or failure was seen. */
    fun messageShown() {
        searchResultsState.value = PortfolioViewState()
    }

    // ---- Settings and account -----------------------------------------------------------------

    /**
     * Shows the Telegram-advice banner once: while [ListId.ShowTelegramAdviseView] is unset or true
     * (SearchEventHandler kind 6), the banner shows and false is stored.
     */
    private suspend fun showTelegramAdvise() {
        val show = (settingsStore as? SettingsRepository)?.dataStore?.data?.first()
            ?.get(booleanPreferencesKey(ListId.ShowTelegramAdviseView.key)) ?: true
        if (show && progressFlow.value != TelegramAdviseViewState(true)) {
            progressState.update { TelegramAdviseViewState(true) }
            settingsStore.setBoolean(ListId.ShowTelegramAdviseView, false)
        }
    }

    /** Hides the Telegram-advice banner; it was stored as seen when it was shown. */
    fun hideTelegramAdvise() {
        progressState.value = TelegramAdviseViewState(false)
    }

    /** A newer account cancels the profile load still running for the previous one. */
    private suspend fun collectUser() {
        userIdFlow.collectLatest { id ->
            if (id == null) {
            selectedListState.value = null
                return@collectLatest
            }
            when (val result = userRepository.getUser(id)) {
                is SuccessResult -> selectedListState.value = result.value
                is FailureResult -> Timber.tag("SearchViewModel").e(result.error, "UserRepository user")
            }
        }
    }

    /**
     * Asks the backend for the latest version at most once a day. A version newer than the
     * installed one (read from [context]'s package; without a context every version counts as
     * newer) goes to [appUpdateState] and is returned; otherwise null.
     */
    suspend fun checkForAppUpdate(context: Context?): AppVersionInfo? {
        if (!updateCheckRepository.isReadyToCheck()) return null
        val latest = updateCheckRepository.fetchLatestVersion()
            .onFailure { Timber.tag("SearchViewModel").e(it, "UpdateCheckRepository fetchLatestVersion") }
            .getOrNull() ?: return null
        updateCheckRepository.saveLastCheckTime()
        val installed = context?.let { installedVersionCode(it) } ?: 0L
        val update = latest.takeIf { it.versionCode > installed }
        appUpdateState.value = update
        return update
    }

    private fun installedVersionCode(context: Context): Long? = runCatching {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    }.getOrNull()

    /**
     * Log out: the lists and their set-up flags are cleared (so the defaults are seeded again),
     * the stored volumes, schedule type and account are dropped, and the search is emptied.
     */
    fun resetState() {
        viewModelScope.launch { clearState() }
    }

    private suspend fun clearState() {
        bondListStore.resetListsState()
        volumesStore.syncVolumes()
        settingsStore.remove(ListId.ScheduleType)
        settingsStore.setBoolean(ListId.ShowTelegramAdviseView, null)
        userIdStore.clearSettings()
        queryState.value = Query.EMPTY
        selectedListState.value = null
        appUpdateState.value = null
    }

    /**
     * Log out (the user menu): the same reset as [resetState], then the sign-in screen opens in a
     * new task, so the search screen and the screens under it close.
     */
    suspend fun resetState(context: Context) {
        clearState()
        context.startActivity(
            Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    // ---- Display settings (the settings sheet) ------------------------------------------------

    /** The display settings the settings sheet shows, as UserStore keeps them. */
    @JvmField
    internal val displayOptionsState = MutableStateFlow(
        UserSettingsViewState(useOnlyMoexIssuers = false, isShowSettings = false, isShowBannerTradedBondsVisibility = false)
    )

    internal val displayOptionsFlow: MutableStateFlow<UserSettingsViewState> get() = displayOptionsState

    init {
        // The settings sheet's display settings, as stored (SetBrokerSuspend and the others write each one).
        viewModelScope.launch { userSettingsStore.brokerType.collect(SetBrokerSuspend(this@SearchViewModel, null) as suspend (Any?) -> Unit) }
        viewModelScope.launch { userSettingsStore.showBannerTradedBonds.collect(SetUserBoolSuspend(this@SearchViewModel, null) as suspend (Any?) -> Unit) }
        viewModelScope.launch { userSettingsStore.nameIssuerAndIssue.collect(SetUserFlagSuspend(this@SearchViewModel, null) as suspend (Any?) -> Unit) }
        viewModelScope.launch { userSettingsStore.onlyMoexIssuers.collect(VisibilityToggleUpdater(this@SearchViewModel, null) as suspend (Any?) -> Unit) }
        viewModelScope.launch { showTelegramAdvise() }
    }

    /** The issuer+issue naming setting as it was before the last toggle. */
    var previousNameIssuerAndIssue: Boolean = false

    /** Switches between the bond's own name and the issuer+issue naming; the choice is stored. */
    fun toggleDisplayName() {
        val value = !displayOptionsState.value.isNameIssuerAndIssue
        displayOptionsState.update { it.copy(isNameIssuerAndIssue = value) }
        viewModelScope.launch { userSettingsStore.setNameIssuerAndIssue(value) }
    }

    /** Issuers of MOEX only, or all issuers; the choice is stored. */
    fun setOnlyMoexIssuers(value: Boolean) {
        viewModelScope.launch { userSettingsStore.setOnlyMoexIssuers(value) }
    }

    /** Prices in percent of face value or in currency; the choice is stored. */
    fun setPriceValueType(value: PriceType) {
        viewModelScope.launch { priceValueTypeStore.save(value) }
    }

    /** Shares a bond row's image ([imageSource]) with the watermark under it (ShareWatermarkCoroutine). */
    suspend fun shareWatermark(imageSource: ImageBitmap, context: Context) = coroutineScope {
        ShareWatermarkCoroutine(imageSource, context, this@SearchViewModel).invoke(this)
    }

    companion object {
        /**
         * Opens [url] in the app that handles it (browser, Telegram); with no such app nothing
         * opens and the failure is logged.
         */
        @JvmStatic
        fun openLink(context: Context, url: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Timber.tag("SearchViewModel").e(e, "openLink")
            }
        }

        /** The recent list keeps at most this many bonds. */
        const val RECENT_LIST_MAX = 50

        /** A list name has 1 to 20 characters. */
        @JvmStatic
        fun isValidListName(name: String) = name.length in 1..20

        /** A shared list's link: the preview host's address and the share's id. */
        const val SHARED_LIST_LINK = "https://preview-backend.example/"

        /** Shorter queries are not sent to the backend. */
        const val MIN_QUERY_LENGTH = 3

        /** Quiet time after the last keystroke before a search starts. */
        const val SEARCH_DEBOUNCE_MS = 500L
    }
}
