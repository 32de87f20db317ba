/*
 * Collects the search view model's state flows as Compose state and hands them to SearchContent,
 * inside BondInListsSheet and a LocalRowDisplay provider that the bond rows read. The tabs get the
 * user's lists with any unsaved shared list appended at the end. The Adviser and New issues lists
 * put their own content in place of bond rows. PortfolioOverlays follows, outside that provider.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.cards.CardHolderComposables
import app.events.SettingsActionHandler
import app.ui.card.CardListHolder
import app.ui.card.ListEvent

/**
 * The search screen of [viewModel]: collects its state flows and hands them, with the view model's
 * handlers, to [SearchContent]. [modifier] null means the plain Modifier (Java callers pass null).
 */
@Composable
fun SearchScreen(viewModel: SearchViewModel, modifier: Modifier?) {
    // Besides filling the field, the query decides showResults: its trimmed length must reach
    // MIN_QUERY_LENGTH (3). So "  ab " (2) keeps the tabs, the same cut runSearch makes before
    // sending a request.
    val query by viewModel.updateFlow.collectAsState()
    val isSearching by viewModel.isSearchingState.collectAsState()
    val foundBonds by viewModel.foundBondsState.collectAsState()
    val searchError by viewModel.searchErrorState.collectAsState()
    val lists by viewModel.listsFlow.collectAsState()
    val activeList by viewModel.activeListFlow.collectAsState()
    val sharedList by viewModel.sharedListState.collectAsState()
    val activeListBonds by viewModel.sortedActiveListBondsFlow.collectAsState()
    val refreshing by viewModel.refreshingState.collectAsState()
    val telegramAdvise by viewModel.progressFlow.collectAsState()
    val displayOptions by viewModel.displayOptionsFlow.collectAsState()
    val priceType by viewModel.priceValueTypeFlow.collectAsState()
    val liveQuotes by viewModel.liveQuotesState.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model and context, so the banner's handler is built once per pair rather
    // than on each recomposition.
    val onAdvise = remember(viewModel, context) { SettingsActionHandler(viewModel, context, 0) }
    // BondRow reads the naming setting, price type and live quotes from here rather than through
    // each composable's parameters.
    CompositionLocalProvider(LocalRowDisplay provides RowDisplay(displayOptions.isNameIssuerAndIssue, priceType, liveQuotes)) {
    BondInListsSheet(viewModel) { SearchContent(
        query = query,
        showResults = query.value.trim().length >= SearchViewModel.MIN_QUERY_LENGTH,
        onQueryChange = viewModel::onQueryChange,
        isSearching = isSearching,
        foundBonds = foundBonds,
        searchError = searchError,
        onRetry = viewModel::restartSearch,
        lists = lists.toList() + listOfNotNull(sharedList),
        activeList = activeList,
        activeListBonds = activeListBonds,
        onSelectList = viewModel::setActiveList,
        modifier = modifier ?: Modifier,
        userMenu = { UserMenu(viewModel) },
        listMenu = { Row { SortMenu(activeList, viewModel::setSorting); ListMenu(viewModel, activeList, rememberPortfolioActions(viewModel, activeList)) } },
        rowTrailing = { bond -> AmountButton(viewModel, activeList, bond) },
        activeListContent = when {
            // The Adviser id wins over the New issues flag. A list that is neither, or no list,
            // gives null and so the plain bond rows.
            activeList?.id == ADVISER_LIST_ID -> { { AdviserList(viewModel) } }
            activeList?.isNewIssues == true -> activeList?.let { list -> { NewIssuesList(viewModel, list) } }
            else -> null
        },
        banner = {
            if (telegramAdvise.isShow) TelegramAdviseBanner(onAdvise)
            sharedList?.takeIf { it.id == activeList?.id }?.let { CardHolderComposables.CardHolder(CardListHolder(it), { event -> viewModel.onListEvent(event as ListEvent) }, Modifier) }
        },
        isRefreshing = refreshing,
        onRefresh = viewModel::refresh,
    ) }
    }
    PortfolioOverlays(viewModel)
}
