package app.events

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.ShareSuccess
import bond.model.BondList
import app.search.ListsViewState
import app.search.SearchStartCoroutine
import app.ui.card.DeleteList
import app.ui.card.ListEvent
import app.ui.card.SaveList

/**
 * Kinds 2 and 3 of SettingsActionHandler (the refresh request, and deleting or saving a list), moved out of
 * SettingsActionHandler.kt: they use list state (ListsViewState, messageState, shareResults) and
 * coroutines that stand nowhere in the built tree. Not built: see README.
 */
internal fun settingsActionHandlerCase(handler: SettingsActionHandler, arg: Any?): Unit = with(handler) { when (this.kind) {
        2 -> {
            val refresh = arg as Boolean
            val refreshingState = this.viewModel.refreshingState

            var value: Boolean
            // refreshingState is always reset to false, even when refresh is false or no list is
            // selected.
            do {
                value = refreshingState.value
            } while (!refreshingState.h(value, false))

            // A new search starts only on a real refresh request with a selected list.
            if (refresh && (this.viewModel.selectedListState).value != null) {
                E7.D_2.s(
                    this.viewModel.viewModelScope,
                    null,
                    SearchStartCoroutine(this.viewModel, context, null),
                    3
                )
            }

            Unit
        }

        else -> {
            val action = arg as ListEvent
            val dataFlow = this.viewModel.listsFlow
            val messageStateFlow = this.viewModel.messageState
            val listsState: ListsViewState

            if (action is DeleteList) {
                listsState = dataFlow.p.value as ListsViewState
                val deletedList = action.list
                val oldActiveList = listsState.activeList
                val updatedLists = listsState.lists.toMutableList()
                // Removes only the first equal entry. If the list is absent, the copy keeps the
                // same contents.
                updatedLists.remove(deletedList)

                // The active list is matched by id, not by equality, so a deleted list with
                // changed fields still counts as active.
                if (oldActiveList.id == deletedList.id) {
                    var newActiveList = Y5.q_2.r1(updatedLists) as BondList?

                    newActiveList = newActiveList ?: BondList.createRecent()

                    var messageState: ListsViewState
                    // Each retry rebuilds the copy from the latest messageState. Only lists,
                    // activeList and selectedItems are replaced.
                    do {
                        messageState = messageStateFlow.value
                    } while (!messageStateFlow.h(
                            messageState,
                            messageState.copy(
                                lists = updatedLists,
                                activeList = newActiveList,
                                selectedItems = Y5.y_2.p
                            )
                        )
                    )

                    // The new active list is set before the old one is deleted.
                    this.viewModel.setActiveList(newActiveList)
                    this.viewModel.deleteList(deletedList)
                } else {
                    var messageState: ListsViewState
                    do {
                        messageState = messageStateFlow.value
                    } while (!messageStateFlow.h(
                            messageState,
                            messageState.copy(lists = updatedLists)
                        )
                    )

                    this.viewModel.deleteList(deletedList)
                }
            } else {
                if (action !is SaveList) {
                    throw NoWhenBranchMatchedException()
                }
                listsState = dataFlow.p.value as ListsViewState
                // copy() gives the saved list its own instance, so later changes to action.list do
                // not reach the stored one.
                val savedList = action.list.copy()
                val oldActiveList = listsState.activeList
                val updatedLists = listsState.lists.toMutableList()
                Y5.G.k0(updatedLists, savedList)
                val sharedMap = this.viewModel.shareResults
                val shareId = sharedMap[savedList.id]
                // Without a ShareSuccess for this id, including when there is no entry at all, sid
                // is logged as an empty string.
                val sid = if (shareId is ShareSuccess) shareId.sid else ""
                val count = savedList.cards.size
                this.viewModel.analytics.logEvent(
                    AnalyticsEvent(
                        "save_shared_list", mapOf<AnalyticsParam, Any>(
                            AnalyticsParam.SID to sid, AnalyticsParam.COUNT to count
                        )
                    )
                )

                // If the saved list is active (matched by id), activeList is also replaced with
                // the saved copy. Otherwise only lists changes.
                if (oldActiveList.id == savedList.id) {
                    var messageState: ListsViewState
                    do {
                        messageState = messageStateFlow.value
                    } while (!messageStateFlow.h(
                            messageState,
                            messageState.copy(lists = updatedLists, activeList = savedList)
                        )
                    )

                    this.viewModel.saveList(savedList)
                } else {
                    var messageState: ListsViewState
                    do {
                        messageState = messageStateFlow.value
                    } while (!messageStateFlow.h(
                            messageState,
                            messageState.copy(lists = updatedLists)
                        )
                    )

                    this.viewModel.saveList(savedList)
                }
            }

            Unit
        }
    }
} }
