package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.bond.ui.SearchBar
import app.bonds.Bond
import bond.model.BondList
import androidx.compose.ui.platform.LocalContext
import com.seltaren.garbevo.ui.bond.IxmeRexActivity

/**
 * The search screen's surface (app/events/SearchScreenContent2 kind 1): material3's Surface in the
 * theme's surface colour around [content]. Written as source because Java cannot call Surface.
 */
@Composable
fun SearchSurface(content: @Composable () -> Unit) {
    Surface(color = MaterialTheme.colorScheme.surface, content = content)
}

/**
 * The search bar, always open; below it the search results while [showResults] (the query is long
 * enough to be searched), else the list tabs and the active list's bonds. Each bond is a row with
 * its name and ISIN.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchContent(
    query: Query,
    showResults: Boolean,
    onQueryChange: (String) -> Unit,
    isSearching: Boolean,
    foundBonds: Map<String?, List<Bond>>,
    searchError: Throwable?,
    onRetry: () -> Unit,
    lists: List<BondList>,
    activeList: BondList?,
    activeListBonds: List<Bond>,
    onSelectList: (BondList) -> Unit,
    modifier: Modifier,
    userMenu: (@Composable () -> Unit)? = null,
    listMenu: (@Composable () -> Unit)? = null,
    rowTrailing: (@Composable (Bond) -> Unit)? = null,
    /** The active list's own content (Adviser, New issues) in place of its bond rows. */
    activeListContent: (@Composable () -> Unit)? = null,
    banner: (@Composable () -> Unit)? = null,
    isRefreshing: Boolean = false,
    onRefresh: (() -> Unit)? = null,
) {
    // The field keeps its own selection; the view model gets the text of each change.
    // A query changed elsewhere (e.g. emptied on logout) replaces the field's text.
    var field by remember { mutableStateOf(TextFieldValue(query.value)) }
    val shown = if (field.text == query.value) field else TextFieldValue(query.value, TextRange(query.value.length))
    SearchBar(
        query = shown,
        onQueryChange = {
            field = it
            onQueryChange(it.text)
        },
        onSearch = { onRetry() },
        onActiveChange = {},
        modifier = modifier.fillMaxWidth(),
        placeholder = null,
        leadingIcon = null,
        trailingIcon = userMenu,
        tonalElevation = 0.dp,
    ) {
        if (showResults) {
            SearchResults(isSearching, foundBonds, searchError, onRetry)
        } else {
            banner?.invoke()
            ListTabsRow(listMenu) { ListTabs(lists, activeList, onSelectList) }
            // Pulling the list down loads its bonds and quotes again.
            if (activeListContent != null) activeListContent()
            else if (onRefresh == null) BondRows(activeListBonds, Modifier.fillMaxSize(), activeList, rowTrailing)
            else PullToRefreshBox(isRefreshing, onRefresh, Modifier.fillMaxSize()) { BondRows(activeListBonds, Modifier.fillMaxSize(), activeList, rowTrailing) }
        }
    }
}

/** The found bonds grouped by issuer, a progress indicator while searching, a retry after a failure. */
@Composable
fun SearchResults(
    isSearching: Boolean,
    foundBonds: Map<String?, List<Bond>>,
    searchError: Throwable?,
    onRetry: () -> Unit,
) {
    when {
        isSearching && foundBonds.isEmpty() ->
            CircularProgressIndicator(Modifier.padding(16.dp))
        searchError != null ->
            TextButton(onClick = onRetry, modifier = Modifier.padding(16.dp)) { Text(searchError.message ?: searchError.toString()) }
        else -> LazyColumn(Modifier.fillMaxSize()) {
            foundBonds.forEach { (issuer, bonds) ->
                if (issuer != null) {
                    item(key = "issuer:$issuer") {
                        Text(issuer, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp, 8.dp))
                    }
                }
                items(bonds, key = { "bond:${issuer}:${it.isin}" }) { bond -> SwipeBondRow(bond, null, bonds.map { it.isin }) { BondRow(bond) } }
            }
        }
    }
}

/** One tab per list; selecting a tab makes its list the active one. */
@Composable
fun ListTabs(lists: List<BondList>, activeList: BondList?, onSelectList: (BondList) -> Unit) {
    if (lists.isEmpty()) return
    val selected = lists.indexOfFirst { it.id == activeList?.id }.coerceAtLeast(0)
    // A new row for another number of tabs: the row's indicator would otherwise be recomposed
    // with a new list's index before the tabs are measured again.
    key(lists.size) {
        ScrollableTabRow(selectedTabIndex = selected, edgePadding = 0.dp) {
            lists.forEachIndexed { index, list ->
                Tab(selected = index == selected, onClick = { onSelectList(list) }, text = { Text(list.name) })
            }
        }
    }
}

/** The bonds as rows, in the given order; the rows of a watchlist ([list]) can remove their bond from it. */
@Composable
fun BondRows(bonds: List<Bond>, modifier: Modifier, list: BondList? = null, trailing: (@Composable (Bond) -> Unit)? = null) {
    LazyColumn(modifier) {
        items(bonds, key = { it.isin }) { bond -> SwipeBondRow(bond, list, bonds.map { it.isin }) { BondRow(bond, trailing = trailing?.let { { it(bond) } }) } }
    }
}

/** A bond's name (Russian name first, as the bond card shows it; its ISIN when it has no data) over its ISIN. */
@Composable
fun BondRow(bond: Bond, onClick: (() -> Unit)? = null, trailing: (@Composable () -> Unit)? = null) {
    val display = LocalRowDisplay.current
    val name = rowName(bond, display.nameIssuerAndIssue)
    val context = LocalContext.current
    ListItem(
        headlineContent = { Text(name) },
        supportingContent = { Text(bond.isin) },
        trailingContent = bondInListsButton(bond.isin) {
            Row(verticalAlignment = Alignment.CenterVertically) { Text(rowQuote(bond, display.priceType, display.quotes[bond.isin])); trailing?.invoke() }
        },
        // Without a handler of the caller's, a tap opens the bond's card.
        modifier = Modifier.clickable(onClick = onClick ?: { context.startActivity(IxmeRexActivity.intent(context, listOf(bond.isin))) }),
    )
    HorizontalDivider()
}
