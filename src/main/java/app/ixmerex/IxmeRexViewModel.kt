/*
 * Holds the state of a bond screen. It loads a set of bonds as cards, tracks the selected card
 * with its chart and broker availability, and keeps the user's saved lists and amounts. Each piece
 * of UI state is a private MutableStateFlow that is exposed read-only. The init blocks start
 * collectors that copy settings-store values (preferred broker, chart settings, price value type,
 * favorites, schedule view) into those flows. Changes to `recent` reload the chart, and a change
 * of the selected card's ISIN reruns the broker checks. List and amount edits update
 * portfolioState first, then save to the stores in a new coroutine, then copy into the sheet state
 * through syncChartState.
 */
package app.ixmerex

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advice.AdviserRepository
import app.adviser.AdviserFiltersStore
import app.advice.BondChecker
import app.api.AlertRepository
import app.api.BondListStore
import app.api.SettingsSource
import app.chart.BondChartSettingsStore
import app.prices.PriceValueTypeStore
import app.bond.ui.ActionSlots
import app.bond.ui.AddBondToSavedList
import app.bond.ui.BondInListsState
import app.bond.ui.BrokerIssueChanged
import app.bond.ui.HideLists
import app.bond.ui.PriceType
import app.bond.ui.NewList
import app.bond.ui.PortfolioAmountChanged
import app.bond.ui.PriceValueTypeChanged
import app.bond.ui.RemoveBondFromList
import app.bond.ui.RetryChart
import app.bond.ui.ShowView
import app.bond.ui.ViewMode
import app.bond.chart.BondChartViewState
import app.bond.chart.MatrixViewMode
import app.bond.chart.TableViewMode
import app.bond.ui2.replaceItemById
import app.quarilor.MarketRepository
import app.quarilor.SecuritiesRepository
import app.validation.ValidationPolicy
import app.currency.DateFormatter
import app.currency.NumberFormatter
import app.analytics.Analytics
import app.di.IxmeRexSource
import app.locale.LocaleProvider
import app.di.RecentListAction
import app.di.addToListEvent
import app.di.amountChangedEvent
import app.di.brokerLinkEvent
import app.di.chartPeriodEvent
import app.di.recentListEvent
import app.di.removeFromListEvent
import bond.model.Bond
import bond.model.BondChart
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.BondListFactory
import app.search.BondType
import bond.model.BondAvailability
import bond.model.BondAvailabilityCollection
import bond.model.BrokerType
import bond.model.ChartType
import app.search.Filters
import bond.model.LiveQuoteVolumes
import bond.model.LiveQuoteVolume
import app.network.Result
import bond.model.Period
import bond.model.isRecentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import timber.log.Timber
import java.net.URL

/**
 * Every collector and write below runs in viewModelScope, so all of them are cancelled when the
 * ViewModel is cleared.
 */
class IxmeRexViewModel(
    private val securitiesRepository: SecuritiesRepository,
    private val marketRepository: MarketRepository,
    internal val scheduleStore: SettingsSource,
    internal val bondListStore: BondListStore,
    private val adviserRepository: AdviserRepository,
    internal val bondPortfolioAmountStore: AlertRepository,
    private val analytics: Analytics,
    private val locale: LocaleProvider,
    private val brokerRepository: BondChecker,
    internal val priceValueTypeStore: PriceValueTypeStore,
    internal val settingsBondChartStore: BondChartSettingsStore,
    private val mapper: ValidationPolicy,
    private val formatter: NumberFormatter,
    internal val dateFormatter: DateFormatter,
    private val userSettingsStore: AdviserFiltersStore,
) : ViewModel() {
    private val currentTimeState = MutableStateFlow(Clock.System.now())

    /**
     * Starts as MatrixLoadState, so the screen shows loading before open is called. open sets it
     * back to this value each time it runs.
     */
    private val loadStateFlow = MutableStateFlow<ResultWrapper?>(MatrixLoadState)
    val loadState = loadStateFlow.asStateFlow()
    private val selectedCardState = MutableStateFlow<BondCard?>(null)
    val selectedCard = selectedCardState.asStateFlow()
    private val cardListState = MutableStateFlow<List<BondCard>>(emptyList())
    val cardList = cardListState.asStateFlow()
    /**
     * Initial portfolio: no lists, a fresh recent list, no amounts and percent prices. loadLists
     * and loadAmounts fill in lists and amounts, and the priceValueType collector in init
     * overwrites the price type.
     */
    @JvmField internal val portfolioState = MutableStateFlow(
        BondListsState(
            emptyList(),
            BondListFactory.createRecent(),
            BondInListAmountCollection(emptyList()),
            PriceType.Percent,
            ViewMode.IxmeRex
        )
    )
    val portfolio = portfolioState.asStateFlow()
    private val pendingActionState = MutableStateFlow<ViewModelAction?>(null)
    val pendingAction = pendingActionState.asStateFlow()
    private val filterState = MutableStateFlow(Filters.DEFAULT)
    val filters = filterState.asStateFlow()
    private val cardSettingsState = MutableStateFlow(ixmeRexOptionsOf(emptyList()))
    val cardSettings = cardSettingsState.asStateFlow()
    private val isLoadingState = MutableStateFlow(false)
    val isLoading = isLoadingState.asStateFlow()
    /**
     * This value, with no bond info and isShow false, is the hidden sheet. HideLists writes the
     * same value back. Its Currency price type is replaced by the portfolio's type when ShowView
     * opens the sheet.
     */
    @JvmField internal val bondInListsState = MutableStateFlow(
        BondInListsState(
            null,
            emptyList(),
            null,
            BondInListAmountCollection(emptyList()),
            false,
            ViewMode.IxmeRex,
            PriceType.Currency
        )
    )
    val bondInLists = bondInListsState.asStateFlow()
    private val chartState = MutableStateFlow<BondChart?>(null)
    val chart = chartState.asStateFlow()
    /**
     * Dates, yields and prices as parallel lists, followed by two flags. loadIxmeRex replaces the
     * whole value after a successful load and changes only the flags through copy before loading
     * and after a failure.
     */
    private val chartErrorState = MutableStateFlow(BondChartViewState(emptyList<Any?>(), emptyList<Any?>(), emptyList<Any?>(), false, false))
    val chartError = chartErrorState.asStateFlow()
    /**
     * These defaults (chart on, yield, 90 days) hold until the chart settings store emits.
     * loadSelectedChart collects this flow, so each change triggers a chart reload.
     */
    @JvmField internal val recentState = MutableStateFlow(YieldSettings(true, ChartType.YIELD, Period.D90))
    val recent = recentState.asStateFlow()

    /**
     * A plain var, not a flow. open reads it on each emission when building cards, so cards built
     * before the stored schedule type arrives use Matrix.
     */
    var viewMode: ViewLayout = ViewLayout.Matrix
    /**
     * Holds only the SCB entries of the last finished availability check. Its assetId is the id
     * used for SCB links.
     */
    private val ratingState = MutableStateFlow(BondAvailabilityCollection(emptyList()))
    @JvmField internal val isFavoriteState = MutableStateFlow(false)
    val isFavorite = isFavoriteState.asStateFlow()
    /**
     * TCS until the preferredBroker flow emits the stored choice.
     */
    @JvmField internal val selectedBrokerState = MutableStateFlow(BrokerType.TCS)
    val selectedBroker = selectedBrokerState.asStateFlow()
    private val brokerAvailabilityState = MutableStateFlow<BondAvailabilityCollection?>(null)
    /** The selected card's availability at T-Bank, Alfa and Sovcombank; null while it loads. */
    val brokerAvailability = brokerAvailabilityState.asStateFlow()

    init {
        // Every settings collector follows the same pattern. flowOn(IO) moves the upstream reads
        // off the main thread. catch logs the error and ends only that collector, so its state
        // keeps the last value it received.
        userSettingsStore.preferredBroker
            .flowOn(Dispatchers.IO)
            .onEach { broker -> selectedBrokerState.value = broker }
            .catch { Timber.tag("IxmeRexViewModel").e(it) }
            .launchIn(viewModelScope)

        // distinctUntilChanged drops repeated equal values, so an unchanged setting does not touch
        // recentState.
        settingsBondChartStore.isChartEnabled
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .onEach { enabled -> recentState.update { it.copy(enabled = enabled) } }
            .catch { Timber.tag("IxmeRexViewModel").e(it) }
            .launchIn(viewModelScope)

        settingsBondChartStore.chartType
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .onEach { type -> recentState.update { it.copy(chartType = type) } }
            .catch { Timber.tag("IxmeRexViewModel").e(it) }
            .launchIn(viewModelScope)

        settingsBondChartStore.period
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .onEach { period -> recentState.update { it.copy(period = period) } }
            .catch { Timber.tag("IxmeRexViewModel").e(it) }
            .launchIn(viewModelScope)

        // The price type is kept in portfolioState so that ShowView can carry it into the sheet.
        priceValueTypeStore.valueType
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .onEach { type -> portfolioState.update { it.copy(priceValueType = type) } }
            .catch { Timber.tag("IxmeRexViewModel").e(it) }
            .launchIn(viewModelScope)

        // Each loader collects a flow that does not end, so each needs its own coroutine. If they
        // ran in one coroutine, the first would block the rest.
        viewModelScope.launch { loadLists() }
        viewModelScope.launch { loadAmounts() }
        viewModelScope.launch { loadBrokerAssets() }
        viewModelScope.launch { loadSelectedChart() }

        userSettingsStore.isFavoritesEnabled
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .onEach { enabled -> isFavoriteState.value = enabled }
            .catch { Timber.tag("IxmeRexViewModel").e(it) }
            .launchIn(viewModelScope)
    }

    private suspend fun loadLists() {
        // Only the lists field is replaced; amounts, price type and view mode are kept.
        bondListStore.observeBondLists().collect { lists -> portfolioState.update { it.copy(lists = lists.items) } }
    }

    private suspend fun loadAmounts() {
        // Each emission from the amount store replaces every amount held in portfolioState.
        bondPortfolioAmountStore.amounts.collect { amounts -> portfolioState.update { it.copy(portfolioAmounts = amounts) } }
    }

    private suspend fun loadBrokerAssets() {
        // The selected card's availability at each broker (null while it loads); the SCB asset id,
        // which the SCB link is opened with, is kept apart. A failed check counts as an error.
        selectedCard.map { it?.isin }.distinctUntilChanged().collectLatest { isin ->
            if (isin == null) return@collectLatest
            // Clearing to null first shows loading for the new card. collectLatest cancels an
            // unfinished check when the selection changes, so a stale result cannot overwrite a
            // newer one.
            brokerAvailabilityState.value = null
            // Brokers are queried one after another in BrokerType.all order. The result holds one
            // entry per broker, in that order.
            val items = BrokerType.all.map { broker ->
                brokerRepository.fetchBond(isin, broker).getOrElse { BondAvailability(isin, broker, false, null, true) }
            }
            ratingState.value = BondAvailabilityCollection(items.filter { it.brokerType == BrokerType.SCB })
            brokerAvailabilityState.value = BondAvailabilityCollection(items)
        }
    }

    /** Makes [broker] the one the card opens bonds at (kept in the settings). */
    fun chooseBroker(broker: BrokerType) {
        // Only writes the store. selectedBrokerState changes when the preferredBroker collector in
        // init receives the saved value.
        viewModelScope.launch { userSettingsStore.savePreferredBroker(broker) }
    }

    /** Opens the selected bond's page at [broker], with the id that broker knows it by (as BrokerIssueChanged). */
    fun openAtBroker(context: Context, broker: BrokerType) {
        // With no selected card this does nothing and logs no event.
        val card = selectedCard.value ?: return
        val id = when (broker) {
            // ratingState comes from the last finished availability check.
            BrokerType.SCB -> ratingState.value.assetId
            // Example: a card whose seltarenName is null links by its ISIN.
            BrokerType.TCS -> card.seltarenName?.value ?: card.isin
            else -> card.isin
        }
        analytics.log(brokerLinkEvent(broker, id, card.bond?.info?.moexName))
        openBondPage(context, broker, id)
    }

    private suspend fun loadSelectedChart() {
        // Collection is sequential, so a new setting waits until the previous chart load has
        // finished. A disabled chart makes loadIxmeRex return without loading.
        recent.collect { settings -> loadIxmeRex(settings.period, settings.enabled) }
    }

    /**
     * The bonds observed are fixed by the card list's ISINs at call time. Later changes to
     * cardList do not change which bonds are observed.
     */
    suspend fun fetchSecurities(bondType: BondType, layout: ViewLayout, market: LiveQuoteVolumes) =
        securitiesRepository.observeBonds(cardList.value.map { it.isin }).map { bonds ->
            bonds.map { bond -> BondCard.from(bond, bondType, layout, market) }
        }

    /**
     * These are remembered so that retry can repeat the last open call with the same arguments.
     */
    private var openedIsins: List<String> = emptyList()
    private var openedIsin: String? = null
    /**
     * The running observer from the last open call. It is replaced on each open.
     */
    private var openJob: Job? = null

    /**
     * Opens the screen on the bonds [isins] with [selected] (else the first) as the selected card:
     * loadState is MatrixLoadState until the securities server answers, then CardsLoaded with the
     * cards, or CardsLoadFailed with the error (retry opens them again). The selected card's chart
     * is loaded with the current chart settings.
     */
    fun open(isins: List<String>, selected: String? = isins.firstOrNull()) {
        openedIsins = isins
        openedIsin = selected
        // Cancelling the previous observer keeps a late answer for earlier ISINs from overwriting
        // the new cards.
        openJob?.cancel()
        loadStateFlow.value = MatrixLoadState
        // Cards start without live quotes (an empty LiveQuoteVolumes) and with the viewMode
        // current at each emission.
        openJob = securitiesRepository.observeBonds(isins)
            .map { bonds -> bonds.map { BondCard.from(it, BondType.Any, viewMode, LiveQuoteVolumes(emptyList())) } }
            .flowOn(Dispatchers.IO)
            .onEach { cards ->
                cardListState.value = cards
                // Example: isins [A, B, C] with selected B selects B. If B is missing from the
                // answer, A is selected. An empty answer selects null, and the chart load then
                // returns early.
                selectedCardState.value = cards.firstOrNull { it.isin == selected } ?: cards.firstOrNull()
                loadStateFlow.value = CardsLoaded
                // Runs on every emission of the observed bonds, not only the first, so each update
                // reloads the chart.
                loadIxmeRex(recent.value.period, recent.value.enabled)
            }
            .catch { error ->
                Timber.tag("IxmeRexViewModel").e(error)
                // catch ends the flow. cardList and the selection keep their last values; only
                // loadState reports the failure.
                loadStateFlow.value = CardsLoadFailed(error)
            }
            .launchIn(viewModelScope)
    }

    /** Loads the opened bonds again (after CardsLoadFailed). */
    fun retry() = open(openedIsins, openedIsin)

    /** Makes [card] the selected card and loads its chart. */
    fun select(card: BondCard) {
        // Setting the card also triggers loadBrokerAssets when the ISIN differs from the previous
        // one.
        selectedCardState.value = card
        // The chart coroutine reads selectedCard when it runs, so the latest selection wins.
        viewModelScope.launch { loadIxmeRex(recent.value.period, recent.value.enabled) }
    }

    /** The chart period switch: saving the period reloads the chart (the store's period drives recent). */
    fun selectPeriod(period: Period) {
        SelectPeriodCollector(this, period, null).invokeSuspend(Unit)
    }

    /** Price or yield on the chart, kept in the chart settings store (reloads the chart like the period). */
    fun selectChartType(type: ChartType) {
        StartBondCollection(this, type, null).invokeSuspend(Unit)
    }

    /** Shows or hides the chart, kept in the chart settings store. */
    fun setChartVisible(visible: Boolean) {
        ToggleLoadingCollector(this, visible, null).invokeSuspend(Unit)
    }

    /** The chart section's actions (signin.BondChartSection). */
    fun onChartAction(action: bondchart.BondChartAction) = when (action) {
        // Toggles relative to the current enabled flag in recent.
        bondchart.BondChartAction.ToggleChart -> setChartVisible(!recent.value.enabled)
        is bondchart.BondChartAction.SelectPeriod -> selectPeriod(action.period)
        is bondchart.BondChartAction.ToggleValueType -> selectChartType(if (action.valueType == ChartType.YIELD) ChartType.PRICE else ChartType.YIELD)
        bondchart.BondChartAction.Retry -> retryChart()
    }

    /** Loads the selected card's chart again (after a failed load). */
    fun retryChart() {
        viewModelScope.launch { loadIxmeRex(recent.value.period, recent.value.enabled) }
    }

    /**
     * Starts as the matrix view until loadScheduleView receives the stored type.
     */
    private val scheduleViewState = MutableStateFlow<app.bond.chart.ViewMode>(MatrixViewMode.instance)
    /** The payment schedule's view: matrix, or table with or without past payments. */
    val scheduleView = scheduleViewState.asStateFlow()

    /**
     * Kotlin runs initializers in textual order. This block comes after scheduleViewState, so the
     * flow exists before the collector can touch it.
     */
    init {
        viewModelScope.launch { loadScheduleView() }
    }

    /** Shows the schedule as [mode]; matrix or table is kept in the settings (ScheduleTypeAction). */
    fun selectScheduleView(mode: app.bond.chart.ViewMode) {
        // The view changes at once. ScheduleTypeAction saves the type, and the store then echoes
        // it to loadScheduleView.
        scheduleViewState.value = mode
        // Either past-payments variant of TableViewMode maps to Table.
        viewMode = if (mode is TableViewMode) ViewLayout.Table else ViewLayout.Matrix
        viewModelScope.launch { ScheduleTypeAction(this@IxmeRexViewModel, viewMode)() }
    }

    private suspend fun loadScheduleView() {
        // The stored type as ScheduleTypeAction writes it: "table", else the matrix.
        scheduleStore.settingsFlow().collect { type ->
            viewMode = if (type == "table") ViewLayout.Table else ViewLayout.Matrix
            // On "table", an existing TableViewMode is kept with its past-payments flag. Example:
            // the user picks TableViewMode(true), the store echoes "table", and the view stays
            // TableViewMode(true). Coming from the matrix view gives TableViewMode(false).
            scheduleViewState.update { if (type != "table") MatrixViewMode.instance else it as? TableViewMode ?: TableViewMode(false) }
        }
    }

    /**
     * This yields the quote whose key equals the bond's ISIN, or null when none matches. A failed
     * load is thrown to the collector.
     */
    fun fetchMarketData(bond: Bond, market: LiveQuoteVolume) = flow {
        // Requests quotes for a single ISIN. The flow emits once and completes.
        when (val result = marketRepository.fetchLiveQuotes(listOf(bond.isin), market)) {
            is Result.Success -> emit(result.data.firstOrNull { it.isin == bond.isin })
            is Result.Error -> throw result.error
        }
    }

    /**
     * For SCB and TCS, the seltaren name is preferred over the plain name. A null bond gives
     * null.
     */
    fun getBrokerUrl(bond: BondCard?, broker: BrokerType) = when (broker) {
        // Returns a name, not an address. It is null when the bond is null or has no name.
        BrokerType.SCB, BrokerType.TCS -> bond?.seltarenName?.value ?: bond?.name
        else -> bond?.name
    }

    /**
     * force is the chart-enabled flag from recent. When the chart is disabled, nothing is loaded
     * and no analytics event is logged.
     */
    private suspend fun loadIxmeRex(period: Period, force: Boolean) {
        if (!force) return
        val card = selectedCard.value ?: return
        // A card without a name cannot be charted, so the method returns before marking the chart
        // state.
        val name = card.name ?: return
        val date = card.date
        chartErrorState.update { BondChartViewState.copy(it, true, 16) }
        // loadChart returns a Result, which the success and failure branches below read.
        val result = securitiesRepository.loadChart(name, date, period.days)
        result.onSuccess { points ->
            val dates = points.map { it.date }
            // Values of 200 and above are left out of the chart as gaps, so every value keeps its date
            val yields = points.map { it.yieldEffective?.takeIf { value -> value < 200.0 } }
            // Example: prices [98.5, 250.0, null] become [98.5, null, null], still three entries
            // that line up with the three dates.
            val prices = points.map { it.price?.takeIf { value -> value < 200.0 } }
            chartErrorState.update { BondChartViewState(dates, yields, prices, false, false) }
        }
        // A CancellationException is skipped so that a cancelled load (for example, when the scope
        // ends) is not shown or logged as a failure.
        val error = result.exceptionOrNull()
        if (error != null && error !is CancellationException) {
            chartErrorState.update { BondChartViewState.copy(it, false, 0) }
            Timber.tag("IxmeRexViewModel").e(error)
        }
        // Logged after both success and failure, but not when the method returned early.
        analytics.log(chartPeriodEvent(period, recent.value.chartType))
    }

    /**
     * Merges live quotes by ISIN. A card with no matching quote gets a null liveQuote.
     */
    private fun applyBondResults(update: QuoteUpdate) {
        when (update) {
            is MarketQuotesUpdate -> {
                val quotes = update.quotes.associateBy { it.isin }
                selectedCardState.update { card -> card?.copy(liveQuote = quotes[card.isin]) }
                val card = selectedCard.value
                if (card != null) {
                    // After a market update, the card list holds only the selected card. If
                    // nothing is selected, the list is left unchanged.
                    cardListState.update { listOf(card) }
                }
            }

            is VolumeQuotesUpdate -> {
                val quotes = update.quotes.associateBy { it.isin }
                selectedCardState.update { card -> card?.copy(liveQuote = quotes[card.isin]) }
                // Every card in the list gets its matching quote or null.
                val cards = cardList.value.map { it.copy(liveQuote = quotes[it.isin]) }
                cardListState.update { cards }
            }
        }
    }

    /**
     * Sets loadState on the card keyed cardId. Every other card takes the loadState that
     * options.card(key) returns for it.
     */
    private fun updateCardLoadState(cardId: String, state: ResultWrapper) {
        val options = cardSettings.value
        val cards = cardSettings.value.cards.toMutableMap()
        for ((key, card) in cards) {
            cards[key] = card.copy(loadState = if (key == cardId) state else options.card(key).loadState)
        }
        cardSettingsState.update { it.copy(cards = cards) }
    }

    /**
     * Cards for which transform returns null are kept unchanged; order is preserved.
     */
    private fun transformCards(transform: (String) -> BondCard?) {
        val cards = cardListState.value.map { transform(it.isin) ?: it }
        cardListState.update { cards }
    }

    /**
     * isAvailableInBrokers is read as a list parallel to BrokerType.all by index. Example: with
     * three brokers and the flags [true], setting the third broker to true gives [true, false,
     * true].
     */
    private fun setDisplayFlag(broker: BrokerType, active: Boolean) {
        val brokers = BrokerType.all
        val current = bondInListsState.value.bondInfo?.isAvailableInBrokers ?: brokers.map { false }
        val flags = brokers.mapIndexed { index, type ->
            if (type == broker) active else current.getOrNull(index) ?: false
        }
        // When bondInfo is null, the state keeps a null bondInfo and the flags are discarded.
        bondInListsState.update { state ->
            state.copy(bondInfo = state.bondInfo?.copy(isAvailableInBrokers = flags))
        }
    }

    /**
     * Returns null without starting work when the bond or its name is missing. Brokers are checked
     * in turn, and each flag is set as soon as that broker's batch answers, to true if any result
     * is available.
     */
    fun loadChart(bond: BondCard?, list: List<BrokerType>, state: ResultWrapper): Job? {
        val bondType = bond?.name ?: return null
        return viewModelScope.launch {
            updateCardLoadState(bond.isin, state)
            list.forEach { broker -> setDisplayFlag(broker, brokerRepository.checkBatch(arrayListOf(bondType), broker).any { it.isAvailable }) }
        }
    }

    fun onAction(action: ActionSlots, context: Context) {
        when (action) {
            is AddBondToSavedList -> {
                // Returns when the list is not found or already holds the bond, so an ISIN is not
                // added twice.
                val list = portfolio.value.lists.firstOrNull {
                    it.id == action.list.id && !it.isins.contains(action.bondInfo.bond.isin)
                } ?: return
                val bond = action.bondInfo.bond
                val state = portfolio.value
                val lists = state.lists.toMutableList()
                val amount = state.portfolioAmounts.items.firstOrNull { it.listId == list.id && it.isin == bond.isin }
                val updatedList = if (list.isRecentList()) {
                    var isins: Collection<String> = list.isins
                    val isin = bond.isin
                    // With an empty ISIN the recent list is left as it was, but the event is still
                    // logged and the list saved.
                    if (isin.isNotEmpty()) {
                        // Move the bond to the front and keep at most 50 entries
                        val moved = isins.toMutableList()
                        val index = moved.indexOf(isin)
                        if (index != -1) {
                            moved.removeAt(index)
                        }
                        moved.add(0, isin)
                        // Example: a recent list of 50 plus a new ISIN becomes 51 after the insert
                        // at the front. take(50) drops the oldest entry at the end.
                        isins = if (moved.size > 50) moved.take(50).toMutableList() else moved
                    }
                    val recentIsins = isins.toList()
                    val trimmed = if (recentIsins.size > 50) recentIsins.take(50) else recentIsins
                    analytics.log(recentListEvent(RecentListAction.AddToRecent, trimmed.size, IxmeRexSource))
                    list.copy(isins = trimmed)
                } else {
                    val isins = list.isins.toMutableList()
                    isins.add(bond.isin)
                    // The event gets the list size before the bond is added.
                    analytics.log(addToListEvent(list, list.isins.size, bond.moexName, amount))
                    list.copy(isins = isins)
                }
                // The change goes into a copy that replaces portfolioState. The save runs in its
                // own coroutine, so the state changes before the store has written.
                lists.replaceItemById(updatedList)
                portfolioState.update { it.copy(lists = lists) }
                viewModelScope.launch { bondListStore.saveBondList(updatedList) }
                syncChartState()
            }

            is RemoveBondFromList -> {
                // Returns when the list is not found or does not hold the bond.
                val list = portfolio.value.lists.firstOrNull {
                    it.id == action.list.id && it.isins.contains(action.bondInfo.bond.isin)
                } ?: return
                val bond = action.bondInfo.bond
                val lists = portfolio.value.lists.toMutableList()
                val updatedList = if (list.isRecentList()) {
                    var isins: Collection<String> = list.isins
                    val remaining = isins.toMutableList()
                    val index = remaining.indexOf(bond.isin)
                    if (index != -1) {
                        remaining.removeAt(index)
                        isins = remaining
                    }
                    val recentIsins = isins.toList()
                    val trimmed = if (recentIsins.size > 50) recentIsins.take(50) else recentIsins
                    analytics.log(recentListEvent(RecentListAction.RemoveFromRecent, trimmed.size, IxmeRexSource))
                    list.copy(isins = trimmed)
                } else {
                    val isins = list.isins.toMutableList()
                    // remove drops only the first occurrence of the ISIN.
                    isins.remove(bond.isin)
                    // The event gets the list size before removal.
                    analytics.log(removeFromListEvent(list, list.isins.size))
                    list.copy(isins = isins)
                }
                lists.replaceItemById(updatedList)
                portfolioState.update { it.copy(lists = lists) }
                viewModelScope.launch { bondListStore.saveBondList(updatedList) }
                // Amounts are recomputed with filtered on the entry for this bond and list. The
                // result goes to both the portfolio and the sheet, and is then saved.
                val amounts = portfolio.value.portfolioAmounts.filtered { it.isin == bond.isin && it.listId == updatedList.id }
                portfolioState.update { it.copy(portfolioAmounts = amounts) }
                bondInListsState.update { it.copy(portfolioAmounts = amounts) }
                viewModelScope.launch { bondPortfolioAmountStore.save(amounts) }
                syncChartState()
            }

            HideLists -> {
                bondInListsState.update {
                    BondInListsState(
                        null,
                        emptyList(),
                        null,
                        BondInListAmountCollection(emptyList()),
                        false,
                        ViewMode.IxmeRex,
                        PriceType.Currency
                    )
                }
            }

            is ShowView -> {
                // Copies lists, amounts, view mode and price type from the portfolio at this
                // moment. isShow true lets syncChartState keep the sheet in step afterwards.
                val state = portfolio.value
                bondInListsState.update {
                    BondInListsState(
                        action.bondInfo,
                        state.lists,
                        state.activeList,
                        state.portfolioAmounts,
                        true,
                        state.viewMode,
                        state.priceValueType
                    )
                }
            }

            is NewList -> return

            is PortfolioAmountChanged -> {
                val amount = action.amount
                val isin = amount.isin
                // The event is logged before any state changes.
                analytics.log(amountChangedEvent(isin, IxmeRexSource, amount.listId))
                // withItem merges the new amount into the collection, which is then both shown and
                // saved.
                val amounts = portfolio.value.portfolioAmounts.withItem(amount)
                portfolioState.update { it.copy(portfolioAmounts = amounts) }
                // Only the first card with this ISIN is updated. If no card has it, the list is
                // written back unchanged.
                val card = cardList.value.firstOrNull { it.isin == isin }
                val updatedCard = card?.copy(inListAmount = amount)
                val cards = cardList.value.toMutableList()
                if (updatedCard != null) {
                    cards.replaceItemById(updatedCard)
                }
                cardListState.update { cards }
                // The selected card is replaced only when it has the same ISIN, so it shows the
                // new amount.
                if (updatedCard != null && updatedCard.isin == selectedCard.value?.isin) {
                    selectedCardState.update { updatedCard }
                }
                syncChartState()
                viewModelScope.launch { bondPortfolioAmountStore.save(amounts) }
            }

            is PriceValueTypeChanged -> {
                // Only saves. The valueType collector in init brings the new type back into
                // portfolioState.
                viewModelScope.launch { priceValueTypeStore.save(action.priceType) }
            }

            is BrokerIssueChanged -> {
                val bondInfo = action.bondInfo ?: return
                // Without bond info no link is opened.
                var id = bondInfo.bond.isin
                val broker = action.broker
                val bond = bondInfo.bond
                when (broker) {
                    // The link id defaults to the ISIN. For SCB it becomes the loaded broker
                    // asset id. For TCS it becomes the seltaren name when one exists. Other
                    // brokers keep the ISIN.
                    BrokerType.SCB -> id = ratingState.value.assetId
                    // let runs only for a non-null name. Without one the ISIN stays the id.
                    BrokerType.TCS -> bond.seltarenName?.value?.let { id = it }
                    else -> Unit
                }
                analytics.log(brokerLinkEvent(broker, id, bond.moexName))
                openBondPage(context, broker, id)
            }

            is RetryChart -> {
                // Marks the selected card as MatrixLoadState and checks all brokers again through
                // loadChart.
                loadChart(selectedCard.value, BrokerType.all, MatrixLoadState)
            }
        }
    }

    /**
     * Lists and amounts are copied into the sheet state only while the sheet is shown. HideLists
     * resets it, and ShowView sets isShow.
     */
    fun syncChartState() {
        // While the sheet is hidden nothing is copied. ShowView copies everything when the sheet
        // opens.
        if (bondInLists.value.isShow) {
            val state = portfolio.value
            bondInListsState.update {
                it.copy(
                    lists = state.lists,
                    activeList = state.activeList,
                    portfolioAmounts = state.portfolioAmounts
                )
            }
        }
    }

    /**
     * Every card gets transform's result, including null, which clears its yieldState.
     */
    private fun updateYields(transform: (String) -> BondYieldState?) {
        val cards = cardSettings.value.cards.toMutableMap()
        for ((key, card) in cards) {
            cards[key] = card.copy(yieldState = transform(key))
        }
        cardSettingsState.update { it.copy(cards = cards) }
    }

    /**
     * Brokers without an address produce no link, and nothing is opened.
     */
    private fun openBondPage(context: Context, broker: BrokerType, name: String) {
        val url = when (broker) {
            // The id goes into the path for TCS and ALFA and into the asset_id query parameter for
            // SCB. It is inserted as given, without encoding.
            BrokerType.TCS -> URL("https://www.tbank.ru/invest/bonds/${name}?utm_source=exampleapp&utm_campaign=bond_page")
            BrokerType.ALFA -> URL("https://alfabank.ru/make-money/investments/catalog/obligacii/t/${name}?utm_source=exampleapp&utm_campaign=bond_page")
            BrokerType.SCB -> URL("https://redirect.appmetrica.yandex.com/serve/APPMETRICA_LINK_ID?asset_id=${name}&utm_source=exampleapp&utm_campaign=bond_page")
            else -> null
        }
        url?.let {
            // ACTION_VIEW lets the system choose the app that handles the address. The activity is
            // started from the passed Context.
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it.toString())
            }.also { context.startActivity(it) }
        }
    }
}
