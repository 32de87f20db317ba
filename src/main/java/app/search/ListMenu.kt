package app.search

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bond.ui.ActionsGroup
import app.bond.ui.DialogActionWrapper
import app.bond.ui.ListMenuModel
import app.bond.ui.ListSeparator
import app.bond.ui.NationalRating
import app.bond.ui.SwapListItems
import app.bond.ui3.IxmeRexLayouts
import bond.model.BondList
import com.seltaren.garbevo.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The list menu (ListMenuModel) of the active list and the dialogs of list management: new list,
 * manage lists (drag to reorder, rename, delete) and rename. The menu's other actions (imports,
 * share, report, sorting) belong to their own jobs and go to [onOtherAction].
 */
@Composable
fun ListMenu(viewModel: SearchViewModel, activeList: BondList?, onOtherAction: (Any) -> Unit = {}) {
    val lists by viewModel.listsFlow.collectAsState()
    var expanded by remember { mutableStateOf(false) }
    var dialog by remember { mutableStateOf<NationalRating?>(null) }
    var renaming by remember { mutableStateOf<BondList?>(null) }
    IconButton(onClick = { expanded = true }, enabled = activeList != null) {
        Icon(Icons.Default.MoreVert, "lists menu")
    }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        if (activeList != null) {
            fun pick(action: NationalRating) {
                expanded = false
                when (action) {
                    NationalRating.AddNewList, NationalRating.ManageLists -> dialog = action
                    NationalRating.AddOfzList -> viewModel.addPresetList(ofz = true)
                    NationalRating.AddNewIssuesList -> viewModel.addPresetList(ofz = false)
                    else -> onOtherAction(action)
                }
            }
            for (item in ListMenuModel(activeList).buildMenuItems()) {
                when (item) {
                    is DialogActionWrapper -> DropdownMenuItem(text = { Text(stringResource(item.action.title.resId)) }, onClick = { pick(item.action) })
                    is ActionsGroup -> {
                        Text(stringResource(item.title.resId), style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(12.dp, 8.dp))
                        item.actions.filterIsInstance<NationalRating>().forEach { action ->
                            DropdownMenuItem(text = { Text(stringResource(action.title.resId)) }, onClick = { pick(action) })
                        }
                    }
                    is ListSeparator -> HorizontalDivider()
                    else -> {}
                }
            }
        }
    }
    when (dialog) {
        NationalRating.AddNewList -> ListNameDialog(stringResource(R.string.new_list), "", { dialog = null }) {
            dialog = null
            viewModel.createList(it)
        }
        NationalRating.ManageLists -> ManageListsDialog(
            // Shared lists are left out of management.
            lists.filterNot { IxmeRexLayouts.isShared(it) },
            onMove = viewModel::moveList,
            onRename = { renaming = it },
            onDelete = viewModel::deleteList,
            onDismiss = { dialog = null },
        )
        else -> {}
    }
    renaming?.let { list ->
        ListNameDialog(stringResource(R.string.rename_list), list.name, { renaming = null }) {
            renaming = null
            viewModel.renameList(list, it)
        }
    }
}

/** A list name field; the confirm button is enabled only for a name of 1 to 20 characters. */
@Composable
fun ListNameDialog(title: String, initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var name by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.list_name_hint)) }, singleLine = true) },
        confirmButton = { TextButton({ onConfirm(name) }, enabled = SearchViewModel.isValidListName(name)) { Text("OK") } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/**
 * The lists in their order: a long press on a row's handle and a drag moves it (SwapListItems swaps
 * it with each row it passes and reports each move); each row can be renamed or deleted.
 */
@Composable
fun ManageListsDialog(
    lists: List<BondList>,
    onMove: (Int, Int) -> Unit,
    onRename: (BondList) -> Unit,
    onDelete: (BondList) -> Unit,
    onDismiss: () -> Unit,
) {
    val holder = remember(lists) { Ref.ObjectRef<List<BondList>>().apply { element = lists.toMutableList() } }
    var shown by remember(lists) { mutableStateOf(lists) }
    val swap = remember(holder) { SwapListItems(holder) { move -> shown = holder.element.toList(); onMove(move.fromIndex, move.toIndex) } }
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()
    var dragged by remember { mutableStateOf<String?>(null) }
    var offset by remember { mutableFloatStateOf(0f) }
    val current by rememberUpdatedState(shown)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text("OK") } },
        title = { Text(stringResource(app.currency.ManageListsOption.INSTANCE.resId)) },
        text = {
            LazyColumn(state = state) {
                itemsIndexed(shown, key = { _, list -> list.id }) { _, list ->
                    ListItem(
                        headlineContent = { Text(list.name) },
                        leadingContent = {
                            Icon(Icons.Default.Menu, "move ${list.name}", Modifier.pointerInput(list.id) {
                                detectDragGesturesAfterLongPress(
                                    onDragStart = { dragged = list.id; offset = 0f },
                                    onDragEnd = { dragged = null },
                                    onDragCancel = { dragged = null },
                                ) { change, amount ->
                                    change.consume()
                                    offset += amount.y
                                    val items = state.layoutInfo.visibleItemsInfo
                                    val from = items.firstOrNull { it.index == current.indexOfFirst { l -> l.id == dragged } } ?: return@detectDragGesturesAfterLongPress
                                    val middle = from.offset + from.size / 2 + offset
                                    val to = items.firstOrNull { it.index != from.index && middle.toInt() in it.offset until it.offset + it.size }
                                    if (to != null) {
                                        offset -= to.offset - from.offset
                                        scope.launch { swap(from, to) }
                                    }
                                }
                            })
                        },
                        trailingContent = {
                            Row {
                                if (list.type == BondList.Type.User) {
                                    IconButton({ onRename(list) }) { Icon(Icons.Default.Edit, "rename ${list.name}") }
                                    IconButton({ onDelete(list) }) { Icon(Icons.Default.Delete, "delete ${list.name}") }
                                }
                            }
                        },
                    )
                }
            }
        },
    )
}

/** The list tabs with the list menu at their end. */
@Composable
fun ListTabsRow(listMenu: (@Composable () -> Unit)?, tabs: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { tabs() }
        listMenu?.invoke()
    }
}

/** Opens the bond-in-lists sheet for an ISIN; bond rows show a button for it where this is provided. */
val LocalShowBondInLists = compositionLocalOf<((String) -> Unit)?> { null }

/** The button of a bond row that opens the bond-in-lists sheet, or null where no sheet is provided. */
@Composable
fun bondInListsButton(isin: String, trailing: (@Composable () -> Unit)? = null): (@Composable () -> Unit)? {
    val show = LocalShowBondInLists.current ?: return trailing
    return { Row(verticalAlignment = Alignment.CenterVertically) { trailing?.invoke(); IconButton({ show(isin) }) { Icon(Icons.Default.Star, "in lists $isin") } } }
}

/**
 * The bond-in-lists sheet: each list the bond can be put in (not the adviser list or a shared
 * list) with a check box; checking adds the bond, unchecking
 * removes it.
 */
@Composable
fun BondInListsSheet(viewModel: SearchViewModel, content: @Composable () -> Unit) {
    val isin by viewModel.bondInListsState.collectAsState()
    val lists by viewModel.listsFlow.collectAsState()
    CompositionLocalProvider(LocalShowBondInLists provides viewModel::showBondInLists, content = content)
    val shown = isin ?: return
    AlertDialog(
        onDismissRequest = { viewModel.showBondInLists(null) },
        confirmButton = { TextButton({ viewModel.showBondInLists(null) }) { Text("OK") } },
        title = { Text(shown) },
        text = {
            LazyColumn {
                val editable = lists.filterNot { IxmeRexLayouts.isAdviser(it) || IxmeRexLayouts.isShared(it) }
                itemsIndexed(editable, key = { _, list -> list.id }) { _, list ->
                    val inList = shown in list.isins
                    ListItem(
                        headlineContent = { Text(list.name) },
                        trailingContent = {
                            Checkbox(inList, { add ->
                                if (add) viewModel.addBondToList(list, shown) else viewModel.removeBondFromList(list, shown)
                            })
                        },
                    )
                }
            }
        },
    )
}
