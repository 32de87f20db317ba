/*
 * Builds the bond-list screen in Jetpack Compose from state objects and callbacks supplied by the
 * caller. The invoke operator turns the current list into tabs, a per-list set of card actions and
 * a list of rows. It passes them to BondListScreen and draws a loading or error overlay over it in
 * the same Box. After the Box it shows whichever dialogs, sheets and toast have visible state.
 * State comes in through the constructor, and changes go back out only through the callbacks, so
 * nothing changes until the caller supplies new state.
 */
package app.events

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bond.ui.AdviserRow
import app.bond.ui.BondInListsState
import app.bond.ui.BondRow
import app.bond.ui.EmptyRow
import app.bond.ui.ListTab
import app.bond.ui.ListingViewState
import app.bond.ui.PortfolioBannerRow
import app.bond.ui.SharedListRow
import app.bond.ui.ViewState
import app.currency.DateFormatter
import app.currency.EmptyListMessage
import app.currency.NoRecentBonds
import app.currency.NumberFormatter
import app.currency.ScreenError
import app.dialogs.RenameListDialog
import app.errors.ErrorMessage
import app.lists.FullScreenLoading
import app.lists.LoadingIndicator
import app.lists.ManageListsDialog
import app.lists.NewListDialog
import app.lists.isAdviserList
import app.lists.isCustomList
import app.lists.isPortfolio
import app.lists.isSharedList
import app.lists.isSystemList
import app.lists.listKind
import app.loading.Failure
import app.loading.Loaded
import app.loading.Loading
import app.screens.BondListScreen
import app.screens.TelegramAdviseDialog
import app.search.AdviserViewState
import app.search.ErrorToastState
import app.search.ListsViewState
import app.search.ManageBondListsState
import app.search.NewBondListState
import app.search.RenameBondListState
import app.search.SettingsViewState
import app.search.TelegramAdviseViewState
import app.sheets.BondInListsSheet
import app.sheets.SettingsSheet
import app.ui.card.AdviserCardState
import app.ui.card.CardAction
import app.ui.card.PortfolioReportBanner
import app.bond.ui.SharedListCard
import app.ui.card.createCardItem
import bond.model.BondList
import garbevo.settings.UserSettingsViewState
import com.google.android.gms.internal.measurement.C1_2

/**
 * Every property is a read-only val. Most UI pieces are driven by a state object paired with a
 * callback that receives its replacement, and the caller owns both, so this class never stores an
 * update itself.
 */
class BondListContent(
  val newListState: NewBondListState,
  val onNewListStateChange: (NewBondListState) -> Unit,
  val manageListsState: ManageBondListsState,
  val onManageListsStateChange: (ManageBondListsState) -> Unit,
  val renameListState: RenameBondListState,
  val onRenameListStateChange: (RenameBondListState) -> Unit,
  val showDialog: Boolean,
  val onDialogResult: (Boolean) -> Unit,
  val settingsState: SettingsViewState,
  val numberFormatter: NumberFormatter,
  val onSettingsStateChange: (SettingsViewState) -> Unit,
  val adviserState: AdviserViewState,
  val userSettingsState: UserSettingsViewState,
  val onUserSettingsAction: () -> Unit,
  val onUserSettingsChange: (UserSettingsViewState) -> Unit,
  val onUserSettingsDismiss: () -> Unit,
  val bondInListsState: BondInListsState,
  val onBondInListsStateChange: (BondInListsState) -> Unit,
  val errorToastState: ErrorToastState,
  val onErrorToastStateChange: (ErrorToastState) -> Unit,
  val telegramAdviseState: TelegramAdviseViewState,
  val onTelegramAdviseStateChange: (TelegramAdviseViewState) -> Unit,
  val listState: ListsViewState,
  val listingState: ListingViewState,
  val dateFormatter: DateFormatter,
  val onItemClick: (BondList) -> Unit,
  val onShare: (BondList) -> Unit,
  val onRemove: (BondList) -> Unit,
  val onSelectBond: (String) -> Unit,
  val onShowCard: (String) -> Unit,
  val onAdviserClick: (AdviserViewState) -> Unit,
  val listAction: () -> Unit,
  val onFilterChange: () -> Unit,
  val onSecondaryAction: (BondList) -> Unit,
  val onErrorAction: (Boolean) -> Unit,
  val appContext: Context,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // The Box stacks its children, so the loading and error overlays composed after BondListScreen
    // draw on top of it.
    Box {
      val lists = listState.lists
      val tabs = lists.map { list -> ListTab(list) }
      val current = listState.currentList
      val currentTab = ListTab(current)
      // Share is always offered. A list that is custom and not a system list gets [Share,
      // BondInLists, RemoveFromList, AddToList, ShowIxmeRex], in that order. A system list gets
      // only Share.
      val actions = mutableListOf(CardAction.Share)
      if (!current.isSystemList()) {
        actions.add(CardAction.BondInLists)
      }
      if (current.isCustomList()) {
        actions.addAll(listOf(CardAction.RemoveFromList, CardAction.AddToList))
      }
      if (!current.isSystemList()) {
        actions.add(CardAction.ShowIxmeRex)
      }
      val loadState = listState.loadState
      val profile = adviserState.profile
      // There are three branches. No lists gives no rows. An adviser list gives an AdviserRow
      // followed by its bonds. Any other list gives either a single empty-message row, or an
      // optional header and banner followed by its bonds.
      val rows = if (lists.isEmpty()) {
        emptyList()
      } else if (current.isAdviserList()) {
        buildList {
          // The summary is not remembered, so it is rebuilt from the portfolio on every
          // composition of this branch.
          val summary = adviserState.summaryBuilder.build(adviserState.portfolio)
          add(
            AdviserRow(
              AdviserCardState(
                adviserState.loadState,
                adviserState.recommendations,
                adviserState.period,
                adviserState.stats,
                adviserState.filters,
                summary,
                current,
                profile
              )
            )
          )
          // distinctBy keeps the first bond for each id, so bonds with ids a, b, a produce two
          // rows, a then b.
          addAll(
            adviserState.bonds.distinctBy { it.id }.map { bond ->
              BondRow(createCardItem(bond, current, actions = actions, date = listState.date))
            }
          )
        }
      } else {
        val isLoading = loadState is Loading
        val bonds = listState.bonds
        // The empty message appears only once loading has finished. A shared list never gets it;
        // it falls through and still gets its SharedListRow header with no bond rows. While
        // loading with no bonds, the branch below yields an empty list and the overlay shows
        // progress.
        if (bonds.isEmpty() && !isLoading && !current.isSharedList()) {
          // The list kind key "recent" picks NoRecentBonds; every other kind uses the generic
          // EmptyListMessage.
          if (current.listKind().key == "recent") {
            listOf(EmptyRow(NoRecentBonds))
          } else {
            listOf(EmptyRow(EmptyListMessage))
          }
        } else {
          buildList {
            if (current.isSharedList()) {
              add(SharedListRow(SharedListCard(current)))
            }
            if (!isLoading) {
              // The report banner is held back while loading. It appears only for a portfolio
              // whose id is in reportBanners.listIds.
              if (current.isPortfolio() && listState.reportBanners.listIds.contains(current.id)) {
                add(PortfolioBannerRow(PortfolioReportBanner(current)))
              }
            }
            addAll(
              bonds.distinctBy { it.id }.map { bond ->
                BondRow(createCardItem(bond, current, actions = actions, date = listState.date))
              }
            )
          }
        }
      }
      val visualState = ViewState(tabs, currentTab, rows)

      // HandlerCall turns a handler into a no-argument callback; the number selects the call it makes.
      val onItemClickCall = remember(onItemClick) { HandlerCall(onItemClick, 5) }
      // BondListScreen gets the wrapped item-click callback, while the other list callbacks are
      // passed through unchanged.
      BondListScreen(
        visualState,
        listingState,
        userSettingsState,
        adviserState,
        numberFormatter,
        dateFormatter,
        Modifier,
        paddingValues,
        onItemClickCall,
        onShare,
        onRemove,
        onSelectBond,
        onShowCard,
        onAdviserClick,
        listAction,
        onFilterChange,
        onSecondaryAction,
      )

      when (loadState) {
        is Loading -> {
          // An initial load shows a centered indicator; any later load covers the whole screen
          // instead.
          if (loadState.isInitial) {
            LoadingIndicator(Modifier.align(Alignment.Center))
          } else {
            FullScreenLoading(Modifier.fillMaxSize())
          }
        }
        is Failure -> {
          val error = loadState.error
          // Only a ScreenError produces a visible message with a retry callback; any other failure
          // shows nothing over the list.
          if (error is ScreenError) {
            val onRetry = remember(onErrorAction) { HandlerCall(onErrorAction, 6) }
            ErrorMessage(error, onRetry, null)
          }
        }
        is Loaded -> {}
      }
    }

    // The dialogs and sheets below sit outside the Box and are checked one by one, so several can
    // be composed at once if their states are all visible. Each wrapper is remembered per handler,
    // so it is rebuilt only when a different handler is passed.
    if (newListState.isVisible) {
      val onDismiss = remember(onNewListStateChange) { HandlerCall(onNewListStateChange, 7) }
      NewListDialog(newListState.input, onDismiss, onNewListStateChange, null)
    }

    if (manageListsState.isVisible) {
      // Shared lists are left out of the manage dialog, and the dialog is skipped entirely while
      // lists is null.
      val editableLists = manageListsState.lists?.filterNot { it.isSharedList() }
      if (editableLists != null) {
        val onDismiss = remember(onManageListsStateChange) { HandlerCall(onManageListsStateChange, 8) }
        ManageListsDialog(editableLists, onDismiss, onManageListsStateChange, null)
      }
    }

    if (renameListState.isVisible) {
      val bondList = renameListState.bondList
      // Rename needs a target list; a visible state without one shows nothing.
      if (bondList != null) {
        val onDismiss = remember(onRenameListStateChange) { HandlerCall(onRenameListStateChange, 9) }
        RenameListDialog(bondList, onDismiss, onRenameListStateChange, null)
      }
    }

    if (showDialog) {
      // Both wrappers wrap onDialogResult and differ only in their selector number, so dismiss and
      // confirm report through the same handler.
      val onDismiss = remember(onDialogResult) { HandlerCall(onDialogResult, 10) }
      val onConfirm = remember(onDialogResult) { HandlerCall(onDialogResult, 11) }
      C1_2.c(null, onDismiss, onConfirm)
    }

    if (settingsState.isVisible) {
      val onDismiss = remember(onSettingsStateChange) { HandlerCall(onSettingsStateChange, 12) }
      SettingsSheet(settingsState, numberFormatter, onDismiss, onSettingsStateChange, adviserState.profile, null)
    }

    if (userSettingsState.isVisible) {
      // Unlike the other dialogs and sheets, the user-settings callbacks are passed as given,
      // without HandlerCall wrappers.
      C1_2.i(userSettingsState, onUserSettingsAction, onUserSettingsChange, onUserSettingsDismiss, null)
    }

    if (bondInListsState.isVisible) {
      val onDismiss = remember(onBondInListsStateChange) { HandlerCall(onBondInListsStateChange, 13) }
      BondInListsSheet(bondInListsState, onDismiss, onBondInListsStateChange, numberFormatter, null)
    }

    if (errorToastState.isVisible) {
      val message = errorToastState.message
      if (message != null) {
        // The toast is shown directly during composition using the stored context; a null message
        // skips it.
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
      }
      // Resetting to a hidden state with no message stops the next recomposition from showing the
      // same toast again, as long as the caller applies it.
      onErrorToastStateChange(ErrorToastState(null, false))
    }

    if (telegramAdviseState.isVisible) {
      // The dialog receives only callbacks; nothing else is read from telegramAdviseState beyond
      // its visibility.
      val onDismiss = remember(onTelegramAdviseStateChange) { HandlerCall(onTelegramAdviseStateChange, 14) }
      TelegramAdviseDialog(onDismiss, onTelegramAdviseStateChange, null)
    }
  }
}
