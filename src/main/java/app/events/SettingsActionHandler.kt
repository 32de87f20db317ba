package app.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.ShareSuccess
import bond.model.BondList
import app.bond.ui.DismissAdvise
import app.bond.ui.OpenTelegram
import app.bond.ui.SheetContentMarker
import app.bond.ui.UiEvent
import app.search.ListsViewState
import app.search.ResetStateCoroutine
import app.search.SearchStartCoroutine
import app.search.SearchViewModel
import app.search.TelegramAdviseViewState
import app.ui.card.DeleteList
import app.ui.card.LifecycleServiceBinder
import app.ui.card.SaveList
import garbevo.settings.UserSettingsViewState
import com.google.android.gms.internal.measurement.W1_2
import com.seltaren.garbevo.ui.about.AboutActivity

// Handles settings, advise and list actions; kind selects which one.
class SettingsActionHandler(
    val viewModel: SearchViewModel,
    val context: Context,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * The receiver is reused for several callbacks, and kind picks which one runs. Each branch
     * casts arg to its own type, so the wrong type for a kind throws ClassCastException.
     */
    override fun invoke(arg: Any?): Unit = when (this.kind) {
        0 -> {
            val action = arg as SheetContentMarker
            // Markers are compared by equality. Any marker other than DismissAdvise or
            // OpenTelegram throws NoWhenBranchMatchedException.
            if (action == DismissAdvise) {
                val state = this.viewModel.progressState
                var current: TelegramAdviseViewState
                // Retries until h returns true for the value just read, so the update goes through
                // even if another writer changes progressState between the read and the write.
                do {
                    current = state.value
                } while (!state.h(current, TelegramAdviseViewState(progressShown = false)))

            } else {
                if (action != OpenTelegram) throw NoWhenBranchMatchedException()
                SearchViewModel.openLink(context, "https://t.me/product_channel")
            }

            Unit
        }

        1 -> {
            val userAction = arg as UiEvent
            when (userAction) {
                UiEvent.NAVIGATE_FEEDBACK -> {
                    // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The
                    // recipient goes in EXTRA_EMAIL as an array, not in the URI.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@product.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, W1_2.F(context, 2131820600))
                    intent.putExtra(Intent.EXTRA_TEXT, W1_2.F(context, 2131820601))
                    // A null chooser title leaves the system default title.
                    context.startActivity(Intent.createChooser(intent, null))
                }

                UiEvent.NAVIGATE_ABOUT -> {
                    context.startActivity(Intent(context, AboutActivity::class.java))
                }

                UiEvent.LOGOUT -> {
                    // With no selected list, logout does nothing: no event is logged and no reset
                    // is started.
                    if ((this.viewModel.selectedListState).value != null) {
                        this.viewModel.analytics.logEvent(
                            AnalyticsEvent(
                                "log_out", mapOf<AnalyticsParam, Any>(
                                    AnalyticsParam.ACCOUNT_TYPE to "google"
                                )
                            )
                        )

                        E7.D_2.s(
                            this.viewModel.viewModelScope,
                            null,
                            ResetStateCoroutine(this.viewModel, context, null),
                            3
                        )
                    }
                }

                UiEvent.NAVIGATE_TELEGRAM -> {
                    SearchViewModel.openLink(
                        context,
                        "https://t.me/product_channel"
                    )
                }

                UiEvent.NAVIGATE_FAQ -> {
                    SearchViewModel.openLink(
                        context,
                        "https://product.example/faq"
                    )
                }

                UiEvent.TOGGLE_NAMING -> {
                    // Records the setting before toggling it, so previousNameIssuerAndIssue holds
                    // the value from before the change. Swapping these two lines would store the
                    // new value.
                    this.viewModel.previousNameIssuerAndIssue =
                        (this.viewModel.displayOptionsFlow.p.value as UserSettingsViewState).isNameIssuerAndIssue
                    this.viewModel.toggleDisplayName()
                }

                else -> {
                    // UiEvent values without a branch here throw instead of being ignored.
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }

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
            val action = arg as LifecycleServiceBinder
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
}
