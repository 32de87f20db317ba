package app.search

import androidx.lifecycle.viewModelScope
import app.advice.ListingFetchAction
import app.bond.ui2.PriceState
import app.quarilor.ListingRepository
import app.ui.card.CardEvent
import app.ui.card.FiltersChange
import app.ui.card.MarketOptionChange
import app.ui.card.MatrixUpdate
import app.ui.card.RatingsOptionChange
import app.ui.card.VolumeChange
import bond.model.BondList
import bond.model.Currency
import bond.model.ItemType
import bond.model.ListItem
import bond.model.LiveQuoteVolume
import bond.model.LiveQuoteVolumes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/** The adviser list's id (BondListFactory.createAdviser). */
const val ADVISER_LIST_ID = "adviser"

/** How often the shown adviser list asks for its bonds again, and the active list for its live quotes. */
const val ADVISER_REFRESH_MS = 60_000L

/** The New issues list (BondListFactory.createNewIssues): its bonds are the new-issue listings. */
val BondList.isNewIssues: Boolean get() = card.style == ListItem.NewBondIssue

/** The adviser's state before anything is loaded: the default filters, volumes and options. */
fun initialAdviserState() = AdviserViewState(
    viewState = AdviserLoad.Loading, matrix = Matrix2.EMPTY, selection = NoSelection, filters = Filters.DEFAULT,
    ratingsOption = RatingsOption.ShowAboveCcc, bondInfos = emptyList(), volumeCcy = Currency.rub,
    volumes = LiveQuoteVolumes.defaultVolumes, marketOption = MarketOption.EffectiveYield, showBannerClueAdviserMatrix = false,
)

/**
 * Starts the view model's adviser and New issues work: while the Adviser list is the active one,
 * its bonds are asked for with the stored filters, again after each change of them and every
 * [ADVISER_REFRESH_MS]; while a New issues list is active, its stored filters are observed and
 * its listings loaded (ListingObserver).
 */
internal fun SearchViewModel.startAdviserAndListings() {
    viewModelScope.launch {
        // The stored volume, if one was set, before the first request.
        val storedVolumes = volumesStore.adviserVolumes.first()
        if (storedVolumes.values.isNotEmpty()) filtersState.update { it.copy(volumes = storedVolumes) }
        val storedFilters = adviserFiltersStore.filterRepository.filters.map { it ?: Filters.DEFAULT }
        combine(activeListFlow.map { it?.id == ADVISER_LIST_ID }.distinctUntilChanged(), storedFilters.distinctUntilChanged(), ::Pair)
            .collectLatest { (isAdviser, filters) ->
                filtersState.update { it.copy(filters = filters) }
                while (isAdviser) {
                    coroutineScope { reloadAdviser(filters) }
                    delay(ADVISER_REFRESH_MS)
                }
            }
    }
    viewModelScope.launch {
        activeListFlow.distinctUntilChangedBy { it?.id }.collectLatest { list ->
            if (list != null && list.isNewIssues) coroutineScope { ListingObserver(this@startAdviserAndListings, true, list)(this) }
        }
    }
}

private suspend fun SearchViewModel.reloadAdviser(filters: Filters = filtersFlow.value.filters) = coroutineScope {
    val state = filtersFlow.value
    MatrixCreator(this@reloadAdviser, filters, state.volumes, state.marketOption)(this)
}

// ---- Adviser events (the adviser list's filters, volume, options, matrix) -----------------------

/** Handles what the Adviser list asks for. */
fun SearchViewModel.onAdviserEvent(event: CardEvent) = when (event) {
    is FiltersChange -> changeFilters(event.filters)
    is VolumeChange -> changeVolume(event.volume)
    is MarketOptionChange -> changeMarket(event.marketOption)
    is RatingsOptionChange -> changeRatingsOption(event.ratingsOption)
    is MatrixUpdate -> changeMatrix(event.matrix)
}

/** Asks for the adviser's bonds again (after a failure). */
fun SearchViewModel.retryAdviser() {
    viewModelScope.launch { reloadAdviser() }
}

/** Stores new adviser filters; the stored filters' change reloads the adviser's bonds. */
fun SearchViewModel.changeFilters(filters: Filters) {
    viewModelScope.launch { FiltersSaveLauncher(this@changeFilters, filters)(this) }
}

/** The amount (in its currency) the advised bonds are priced for, stored; the bonds are asked for again. */
fun SearchViewModel.changeVolume(volume: LiveQuoteVolume) {
    val volumes = filtersFlow.value.volumes.withVolume(volume)
    filtersState.update { it.copy(volumes = volumes) }
    viewModelScope.launch { volumesStore.saveAdviserVolumes(volumes) }
    retryAdviser()
}

/** The value the matrix and cards show; EffectivePremium only while cells are selected. */
fun SearchViewModel.changeMarket(option: MarketOption) {
    if (option == MarketOption.EffectivePremium && filtersFlow.value.matrix.selection == NoSelection) return
    rebuildMatrix { it.copy(marketOption = option) }
}

/** Which rating rows the matrix shows. */
fun SearchViewModel.changeRatingsOption(option: RatingsOption) = rebuildMatrix { it.copy(ratingsOption = option) }

/**
 * The matrix with another selection: the cards narrow to the selected cells' bonds. With no cell
 * left selected, the list's EffectiveYieldSwitchEffect turns EffectivePremium back to EffectiveYield.
 */
fun SearchViewModel.changeMatrix(matrix: Matrix2) {
    filtersState.update { state -> state.copy(matrix = matrix, selection = matrix.selection, bondInfos = matrix.cards(state.marketOption)) }
}

/** Hides an advised bond's card (while the view model lives). */
fun SearchViewModel.hideCard(id: String) {
    filtersState.update { state ->
        val matrix = state.matrix.copy(hidden = state.matrix.hidden + id)
        state.copy(matrix = matrix, bondInfos = matrix.cards(state.marketOption))
    }
}

private fun SearchViewModel.rebuildMatrix(change: (AdviserViewState) -> AdviserViewState) {
    filtersState.update { old ->
        val state = change(old)
        val bonds = state.matrix.cells.values.flatMap { (it as? FilledCell)?.bonds.orEmpty() }
        val matrix = MatrixCreator.build(bonds, state.matrix.today, state.ratingsOption, state.marketOption, state.matrix.selection).copy(names = state.matrix.names, hidden = state.matrix.hidden)
        state.copy(matrix = matrix, selection = matrix.selection, bondInfos = matrix.cards(state.marketOption))
    }
}

// ---- New issues (ListingObserver, FilterSaver) --------------------------------------------------

/** Loads which coupon types the listings hold (ANY always); a failure leaves every type offered. */
suspend fun SearchViewModel.refreshBondsFromRepository() {
    val types = (listingDataSource as ListingRepository).loadPaymentFrequencies()
        .onFailure { if (it is CancellationException) throw it; Timber.tag("SearchViewModel").e(it, "ListingRepository filters") }
        .getOrNull()
    listState.update { state -> state.copy(couponTypesWithAvailability = ItemType.entries.associateWith { it == ItemType.ANY || types == null || it in types }) }
}

/** The New issues list's listings for [filters] (the backend applies them); a failure is shown. */
suspend fun SearchViewModel.searchBondsInList(list: BondList, filters: bond.model.Filters) {
    listState.update { it.copy(loadState = PriceState.Loading(true)) }
    val result = ListingFetchAction(listingDataSource as ListingRepository, filters).fetch()
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    listState.update { state ->
        result.fold({ state.copy(loadState = PriceState.Idle, listings = it) }, { state.copy(loadState = PriceState.Error(it)) })
    }
}

/** Loads the New issues list's listings again (after a failure). */
fun SearchViewModel.retryListings(list: BondList) {
    viewModelScope.launch { searchBondsInList(list, listFlow.value.filters) }
}

/** Stores the New issues list's coupon-type filter; the stored change reloads its listings. */
fun SearchViewModel.changeListingFilters(list: BondList, filters: bond.model.Filters) {
    viewModelScope.launch { saveFiltersContinuation(this@changeListingFilters, filters, list.id) }
}
