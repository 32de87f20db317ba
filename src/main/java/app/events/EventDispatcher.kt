/*
 * Turns each UI callback into changes on a shared WatchlistViewModel. The integer fixed at
 * construction chooses one branch of a single `when` in invoke, and that branch casts the incoming
 * value to the type it expects. Most branches work in one of three ways: they rewrite one of the
 * view model's mutable state holders with `update`, they call a view model method directly, or
 * they start a coroutine on viewModelScope for suspend work. List edits all follow the same
 * sequence: copy the current lists, put the edited list into the copy, publish it to
 * searchResultsState, then persist it with saveList.
 */
package app.events

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.actions.BondActionClicked
import app.bond.ui.IxmeRexAction
import app.actions.BondClicked
import app.actions.BondRowClicked
import app.actions.BondSelected
import app.actions.ChangeCardOption
import app.actions.ChangeCardStyle
import app.actions.ChangeSorting
import app.actions.ChangeVolume
import app.actions.ClearRename
import app.actions.ClearSearchAction
import app.actions.DurationOption
import app.actions.ExportAction
import app.actions.ExportScb
import app.actions.ExportTcs
import app.actions.ExportVtb
import app.actions.FilterAction
import app.actions.ListSettingsAction
import app.actions.ListsAction
import app.actions.OpenBondRow
import app.actions.OpenWatchlistBondRow
import app.actions.PortfolioHeaderRequest
import app.actions.PriceOption
import app.actions.RatingOption
import app.actions.ReloadSearch
import app.bond.ui.RemoveIxmeRex
import app.actions.RenameAction
import app.bond.ui.RenameList
import app.actions.ReportHidden
import app.actions.ReportMessageAction
import app.actions.ReportShown
import app.actions.RequestPortfolioReport
import app.actions.ResetFilters
import app.actions.ResetFiltersAction
import app.actions.SearchAction
import app.actions.SearchRefresh
import app.actions.SelectWatchlistBond
import app.actions.ShareBond
import app.actions.ShareWatchlistBond
import app.actions.ShowBondSearch
import app.actions.ShowColumnsSettings
import app.actions.ToggleSpread
import app.actions.ToggleWatchlist
import app.actions.WatchlistAction
import app.actions.WatchlistBondAction
import app.actions.WatchlistMarker
import app.actions.WatchlistScreenAction
import app.analytics.AdviserOrigin
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.BondOrigin
import app.analytics.DefaultOrigin
import app.analytics.RecentOrigin
import app.analytics.SearchSource
import app.columns.withTypeAttributes
import app.home.AdviserEvent
import app.home.ChangeAdviserFilters
import app.home.ChangeAdviserVolume
import app.home.ChangeMarket
import app.home.ChangeRatingsOption
import app.ui.card.HideCard
import app.home.PortfolioBannerAction
import app.home.ResetCards
import app.home.SelectMatrix
import app.lists.createSharedSmallCard
import app.lists.isAdviser
import app.lists.isRecent
import bond.model.BondList
import bond.model.BrokerType
import app.model.Spread
import app.rows.toBondRowFromInfo
import garbevo.settings.BrokerChangedEvent
import app.settings.BrokerDeselected
import garbevo.settings.BrokerEvent
import app.settings.BrokerSelected
import app.settings.ToggleBannerVisibility
import app.viewstate.IdleViewState
import app.viewstate.LoadingViewState
import app.watchlist.BondsQuery
import app.search.IssuedBondSource
import app.search.ListedBondSource
import app.watchlist.MessageState
import app.search.OtcBondSource
import app.search.PortfolioReportBannersState
import app.watchlist.PriceTypeState
import app.watchlist.RatingsOption
import app.search.RenameBondListState
import app.search.ShowIxmeRexState
import app.watchlist.SortState
import app.watchlist.WatchlistViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Forwards UI callbacks to [viewModel]; [kind] selects which callback this instance handles.
 */
class EventDispatcher(
    val viewModel: WatchlistViewModel,
    val kind: Int
) : (Any?) -> Any {
    /**
     * Every branch returns Unit, so the declared `Any` result carries nothing. The value must have
     * the type that matches kind, because each unchecked `as` cast throws ClassCastException on
     * any other type. Kinds 0 to 17 have their own branches, and any other kind, including
     * negative numbers, falls through to the FilterAction branch at the end.
     */
    override fun invoke(value: Any?): Any {
        // The branches share no local state. They talk to each other only through the view model's
        // flows, so the order in which different dispatchers fire matters only through those
        // flows.
        when (kind) {
            0 -> {
                // Portfolio banner actions: ResetCards clears all filters, and HideCard records
                // one more banner as already shown.
                val action = value as PortfolioBannerAction
                when (action) {
                    ResetCards -> viewModel.onFilterAction(ResetFilters)
                    is HideCard -> {
                        // The new id set is computed from the flow's current value before update
                        // runs. For example, shown ids {a} plus a hidden card on list b gives {a,
                        // b}.
                        val listIds =
                            viewModel.searchResultsFlow.value.portfolioReportBannersState.shownBannerListIds +
                                action.list.id
                        // The whole banner state is replaced with a new instance built from the
                        // combined ids, and every other part of the search results state is kept
                        // by copy.
                        viewModel.searchResultsState.update {
                            it.copy(portfolioReportBannersState = PortfolioReportBannersState(listIds))
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // The report message has two states, and each object maps directly to a boolean
                // MessageState: hidden gives false and shown gives true.
                val action = value as ReportMessageAction
                when (action) {
                    ReportHidden -> viewModel.messageState.update {
                        MessageState(false)
                    }

                    ReportShown -> viewModel.messageState.update {
                        MessageState(true)
                    }
                }
                return Unit
            }

            2 -> {
                // A bare Boolean reports whether the search panel is shown. Only that flag
                // changes, and the query and results stay as they are.
                val shown = value as Boolean
                viewModel.ixmeRexState.update {
                    it.copy(
                        isSearchShown = shown
                    )
                }
                return Unit
            }

            3 -> {
                // ClearSearchAction is matched as a single object. Only viewState goes back to
                // idle, so lists, the active list and bond infos are left untouched.
                val action = value as ClearSearchAction
                when (action) {
                    ClearSearchAction -> viewModel.searchResultsState.update {
                        it.copy(
                            viewState = IdleViewState
                        )
                    }
                }
                return Unit
            }

            4 -> {
                // Broker events. The first three hand off to suspend functions, so each one
                // launches on viewModelScope and returns before that work finishes.
                val action = value as BrokerEvent
                when (action) {
                    is BrokerSelected -> {
                        viewModel.viewModelScope.launch {
                            viewModel.selectBroker(action)
                        }
                    }

                    is BrokerChangedEvent -> {
                        viewModel.viewModelScope.launch {
                            viewModel.changeBroker(action)
                        }
                    }

                    is BrokerDeselected -> {
                        viewModel.viewModelScope.launch {
                            viewModel.deselectBroker(action)
                        }
                    }

                    is ToggleBannerVisibility -> {
                        // The new visibility is the inverse of the flag read right now. For
                        // example, currently true gives a saved value of false. Two quick taps
                        // both read the same flag if the first save has not yet reached
                        // displayOptionsFlow.
                        val on =
                            !viewModel.displayOptionsFlow.value.isShowBannerTradedBondsVisibility
                        viewModel.viewModelScope.launch {
                            viewModel.saveShowBannerTradedBondsVisibility(on)
                        }
                    }
                }
                return Unit
            }

            5 -> {
                // Search panel actions on a single bond. Every origin here is BondOrigin, and each
                // action is routed to the view model method that matches its kind.
                val action = value as IxmeRexAction
                when (action) {
                    is BondClicked -> {
                        // A click is reported against the list that is active in the search
                        // results at the moment of the click.
                        val list = viewModel.searchResultsFlow.value.activeList
                        viewModel.onBondClick(action.bondInfo, list, BondOrigin)
                    }

                    is BondSelected -> viewModel.onBondSelected(action.bondInfo, BondOrigin)
                    is BondActionClicked -> viewModel.onBondAction(action.bondInfo, BondOrigin)
                    is OpenBondRow -> {
                        val bondInfo = action.bondInfo
                        // Listed and OTC bonds open as a row only when conversion gives a non-null
                        // row. A null result, and any issued bond, does nothing.
                        when (bondInfo.source) {
                            is ListedBondSource -> {
                                val bondRow = bondInfo.toBondRowFromInfo()
                                if (bondRow != null) {
                                    viewModel.onAction(BondRowClicked(bondRow))
                                }
                            }

                            is OtcBondSource -> {
                                val bondRow = bondInfo.toBondRowFromInfo()
                                if (bondRow != null) {
                                    viewModel.onAction(BondRowClicked(bondRow))
                                }
                            }

                            is IssuedBondSource -> {}
                        }
                    }

                    is ShareBond -> {
                        val imageSource = action.imageSource
                        val context: Context = action.context
                        // The image share runs on the IO dispatcher, while the analytics event
                        // below is logged at once on the caller's thread without waiting for the
                        // share.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.shareWatermark(imageSource, context)
                        }
                        val bondInfo = action.bondInfo
                        // The issuer name is used when present, otherwise the bond id. The
                        // exchange name may be null and is passed on as null.
                        val name = bondInfo.issuerName ?: bondInfo.id
                        val exchange = bondInfo.exchange?.name
                        val smallCard = createSharedSmallCard(name, exchange)
                        viewModel.analytics.log(smallCard)
                    }
                }
                return Unit
            }

            6 -> {
                // A plain BondList means the user picked a list tab.
                val list = value as BondList
                val viewState1 = viewModel.searchResultsFlow.value
                // Picking the list that is already active, compared by id, does nothing at all: no
                // log, no state change and no selectList call.
                if (list.id != viewState1.activeList.id) {
                    // Spread and rating are read from the card of the newly chosen list. The
                    // coupon type comes from the current filter.
                    val card = list.card
                    // The search is logged against the newly chosen list before any state changes,
                    // so the logged values never depend on the update that follows.
                    viewModel.logSearch(
                        list,
                        card.options.spread.visible.toString(),
                        card.options.rating.key,
                        viewModel.listFlow.value.currentFilter.couponType.key
                    )
                    // Old results are dropped together with the switch of activeList, so the new
                    // list never briefly shows the previous list's bonds. selectList is called
                    // only after this.
                    viewModel.searchResultsState.update {
                        it.copy(
                            activeList = list,
                            bondInfos = emptyList()
                        )
                    }
                    viewModel.selectList(list)
                }
                return Unit
            }

            7 -> {
                // Watchlist screen actions. Plain objects forward to view model methods or start
                // coroutines, and data actions carry the list, context or URI they need.
                val action = value as WatchlistScreenAction
                when (action) {
                    ToggleWatchlist -> viewModel.onWatchlistAction(WatchlistMarker)
                    ReloadSearch -> viewModel.onSearchAction(SearchRefresh, SearchSource)
                    ExportAction -> {
                        viewModel.viewModelScope.launch {
                            viewModel.exportList()
                        }
                    }

                    is ChangeSorting -> {
                        val viewState1 = viewModel.searchResultsFlow.value
                        // The edited list is taken from the action rather than from the active
                        // list, so sorting can change on a list that is not active.
                        val list = action.list.copy(sorting = action.sorting)
                        val copyList = viewState1.lists.toMutableList()
                        Y5.G.k0(copyList, list)
                        // activeList is replaced only when the edited list has the active id.
                        // Otherwise the active copy would keep its old sorting while lists held
                        // the new one.
                        val isActive = list.id == viewState1.activeList.id
                        if (isActive) {
                            viewModel.searchResultsState.update {
                                it.copy(
                                    lists = copyList,
                                    activeList = list
                                )
                            }
                        } else {
                            viewModel.searchResultsState.update {
                                it.copy(
                                    lists = copyList
                                )
                            }
                        }
                        // The list is saved after the in-memory state is published, so the screen
                        // shows the new sorting without waiting for storage.
                        viewModel.saveList(list)
                    }

                    PortfolioHeaderRequest -> {
                        viewModel.viewModelScope.launch {
                            viewModel.loadMyPortfolioReportBond()
                        }
                    }

                    is RequestPortfolioReport -> {
                        val list = action.list
                        val context = action.context
                        // The context from the action goes into the coroutine, which starts on
                        // viewModelScope's default dispatcher.
                        viewModel.viewModelScope.launch {
                            viewModel.requestPortfolioReport(list, context)
                        }
                    }

                    ResetFiltersAction -> viewModel.onFilterAction(ResetFilters)
                    is ExportVtb -> viewModel.exportToFile(BrokerType.VTB, action.uri, action.context.contentResolver)
                    is ExportTcs -> viewModel.exportToFile(BrokerType.TCS, action.uri, action.context.contentResolver)
                    is ExportScb -> viewModel.exportToFile(BrokerType.SCB, action.uri, action.context.contentResolver)
                }
                return Unit
            }

            8 -> {
                val bondsQuery = value as BondsQuery
                // A query equal to the stored one is ignored, so repeated emissions of the same
                // text do not clear results or restart loading.
                if (bondsQuery != viewModel.ixmeRexFlow.value.query) {
                    // Three characters is the threshold. For example, "ab" stores the query and
                    // empties the results without a loading state, while "abc" also switches the
                    // view to loading. In both cases the old bond infos are cleared.
                    if (bondsQuery.value.length >= 3) {
                        viewModel.ixmeRexState.update {
                            it.copy(
                                viewState = LoadingViewState(false),
                                query = bondsQuery,
                                bondInfos = emptyList()
                            )
                        }
                    } else {
                        viewModel.ixmeRexState.update {
                            it.copy(
                                query = bondsQuery,
                                bondInfos = emptyList()
                            )
                        }
                    }
                }
                return Unit
            }

            9 -> {
                // Actions on a single bond inside a watchlist.
                val action = value as WatchlistBondAction
                when (action) {
                    is RemoveIxmeRex -> viewModel.onBondSelected(action.bondInfo, null)
                    is SelectWatchlistBond -> {
                        val list = viewModel.searchResultsFlow.value.activeList
                        // The origin comes from the active list. Recent is checked first, so a
                        // list that is both recent and adviser reports RecentOrigin, and any other
                        // list reports DefaultOrigin.
                        val origin = when {
                            list.isRecent -> RecentOrigin
                            list.isAdviser -> AdviserOrigin
                            else -> DefaultOrigin
                        }
                        viewModel.onBondAction(action.bondInfo, origin)
                    }

                    is OpenWatchlistBondRow -> {
                        val bondInfo = action.bondInfo
                        // Same routing as in kind 5: listed and OTC bonds open as a row only if
                        // conversion succeeds, and issued bonds are ignored.
                        when (bondInfo.source) {
                            is ListedBondSource -> {
                                val bondRow = bondInfo.toBondRowFromInfo()
                                if (bondRow != null) {
                                    viewModel.onAction(BondRowClicked(bondRow))
                                }
                            }

                            is OtcBondSource -> {
                                val bondRow = bondInfo.toBondRowFromInfo()
                                if (bondRow != null) {
                                    viewModel.onAction(BondRowClicked(bondRow))
                                }
                            }

                            is IssuedBondSource -> {}
                        }
                    }

                    is ShareWatchlistBond -> {
                        val imageSource = action.imageSource
                        val context: Context = action.context
                        // Sharing from a watchlist repeats the kind 5 steps: the watermark share
                        // runs on IO and the small card event is logged at once.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.shareWatermark(imageSource, context)
                        }
                        val bondInfo = action.bondInfo
                        val name = bondInfo.issuerName ?: bondInfo.id
                        val exchange = bondInfo.exchange?.name
                        val smallCard = createSharedSmallCard(name, exchange)
                        viewModel.analytics.log(smallCard)
                    }

                    is ShowBondSearch -> {
                        val list = viewModel.searchResultsFlow.value.activeList
                        val viewState1by = viewModel.searchResultsFlow
                        // Spread and rating come from the active list's card. The coupon type
                        // comes from the action's own filters, not from listFlow's current filter
                        // as in kind 6.
                        val spread = viewState1by.value.activeList.card.options.spread.visible.toString()
                        val rating = viewState1by.value.activeList.card.options.rating.key
                        val filters = action.filters
                        viewModel.logSearch(
                            list,
                            spread,
                            rating,
                            filters.couponType.key
                        )
                        // Navigation uses the id of the list carried by the action, which may
                        // differ from the active list used for logging above.
                        val listId = action.list.id
                        viewModel.viewModelScope.launch {
                            viewModel.goToBondSearch(filters, listId)
                        }
                    }
                }
                return Unit
            }

            10 -> {
                val action = value as SearchAction
                // Every search action is tagged with SearchSource before being passed on.
                viewModel.onSearchAction(action, SearchSource)
                return Unit
            }

            11 -> {
                val action = value as RenameAction
                when (action) {
                    is RenameList -> {
                        // The rename state is reset first, so the rename UI is dismissed even
                        // before the new name is applied.
                        viewModel.shareListState.update {
                            RenameBondListState(null, false)
                        }
                        val list = action.list
                        val oldName = list.name
                        val newName = action.newName
                        // Only the name changes. The id stays the same, which is what lets the
                        // renamed list replace the old entry in the copied lists.
                        val listInfo = list.copy(name = newName)
                        val activeList = viewModel.searchResultsFlow.value.activeList
                        val copyList = viewModel.searchResultsFlow.value.lists.toMutableList()
                        Y5.G.k0(copyList, listInfo)
                        // Both names are captured before any state change, so OLD_NAME is the
                        // stored name even though listInfo already holds the new one.
                        val params = mapOf(
                            AnalyticsParam.OLD_NAME to oldName,
                            AnalyticsParam.NEW_NAME to newName
                        )
                        viewModel.analytics.log(
                            AnalyticsEvent(
                                "rename_watchlist",
                                params
                            )
                        )
                        // activeList is refreshed only when the renamed list is the active one,
                        // which keeps the active copy's name in step with lists.
                        val isActive = activeList.id == listInfo.id
                        if (isActive) {
                            viewModel.searchResultsState.update {
                                it.copy(
                                    lists = copyList,
                                    activeList = listInfo
                                )
                            }
                        } else {
                            viewModel.searchResultsState.update {
                                it.copy(
                                    lists = copyList
                                )
                            }
                        }
                        // The search restarts after the save, so it runs against state that
                        // already holds the new name.
                        viewModel.saveList(listInfo)
                        viewModel.restartSearch()
                    }

                    // Cancelling a rename resets the same state as a completed rename but leaves
                    // every list unchanged.
                    ClearRename -> viewModel.shareListState.update { RenameBondListState(null, false) }
                }
                return Unit
            }

            12 -> {
                val action = value as WatchlistAction
                viewModel.onWatchlistAction(action)
                return Unit
            }

            13 -> {
                val visible = value as Boolean
                viewModel.bannerState.update {
                    // The banner source is kept and only its visibility is replaced by the
                    // incoming Boolean.
                    ShowIxmeRexState(
                        it.source, visible
                    )
                }
                return Unit
            }

            14 -> {
                // Card and column settings. Unlike ChangeSorting, these always edit the active
                // list and ignore any other list.
                val action = value as ListSettingsAction
                when (action) {
                    is ChangeCardStyle -> {
                        val viewState1 = viewModel.searchResultsFlow.value
                        val list = viewState1.activeList
                        // The old style is read before the copy, so the event carries both keys,
                        // for example an old key and a new key that differ only by the chosen
                        // style.
                        val oldStyle = list.card.style
                        val newStyle = action.style
                        viewModel.analytics.log(
                            AnalyticsEvent(
                                "change_type_of_cards",
                                mapOf(
                                    AnalyticsParam.LIST_ID to list.id,
                                    AnalyticsParam.OLD_CARD_TYPE to oldStyle.key,
                                    AnalyticsParam.NEW_CARD_TYPE to newStyle.key
                                )
                            )
                        )
                        val activeList = viewState1.activeList
                        // Only the card style changes. The card options and the rest of the list
                        // are copied as they are.
                        val listInfo = activeList.copy(card = activeList.card.copy(style = newStyle))
                        val copyList = viewState1.lists.toMutableList()
                        Y5.G.k0(copyList, listInfo)
                        viewModel.searchResultsState.update {
                            it.copy(
                                lists = copyList,
                                activeList = listInfo
                            )
                        }
                        // Sort columns are rebuilt from the restyled list and the current search
                        // volumes. That read happens after the update above, but the update does
                        // not change volumes.
                        viewModel.sortState.update {
                            listInfo.withTypeAttributes(viewModel.searchResultsFlow.value.volumes)
                        }
                        viewModel.saveList(listInfo)
                    }

                    is ChangeCardOption -> {
                        val viewState1 = viewModel.searchResultsFlow.value
                        val option = action.option
                        // Each option branch logs its change and returns a copy of the active
                        // card's options with one field replaced. The `when` therefore yields the
                        // new options for the shared steps below.
                        val options = when (option) {
                            is PriceOption -> {
                                val list = viewState1.activeList
                                val oldOption = list.card.options.price
                                val newOption = option.price
                                viewModel.analytics.log(
                                    AnalyticsEvent(
                                        "change_type_of_price",
                                        mapOf(
                                            AnalyticsParam.LIST_ID to list.id,
                                            AnalyticsParam.OLD_OPTION to oldOption.key,
                                            AnalyticsParam.NEW_OPTION to newOption.key
                                        )
                                    )
                                )
                                viewState1.activeList.card.options.copy(price = option.price)
                            }

                            is DurationOption -> {
                                val list = viewState1.activeList
                                val oldOption = list.card.options.duration
                                val newOption = option.duration
                                viewModel.analytics.log(
                                    AnalyticsEvent(
                                        "change_type_of_duration",
                                        mapOf(
                                            AnalyticsParam.LIST_ID to list.id,
                                            AnalyticsParam.OLD_OPTION to oldOption.key,
                                            AnalyticsParam.NEW_OPTION to newOption.key
                                        )
                                    )
                                )
                                viewState1.activeList.card.options.copy(duration = option.duration)
                            }

                            is RatingOption -> {
                                val list = viewState1.activeList
                                // A rating change is logged through logSearch with the new rating
                                // key, while spread visibility stays the list's current one.
                                viewModel.logSearch(
                                    list,
                                    list.card.options.spread.visible.toString(),
                                    option.rating.key,
                                    viewModel.listFlow.value.currentFilter.couponType.key
                                )
                                viewState1.activeList.card.options.copy(rating = option.rating)
                            }

                            is ToggleSpread -> {
                                val list = viewState1.activeList
                                val currentOptions = list.card.options
                                // Spread visibility is flipped from the current card. For example,
                                // visible true gives false, and "false" is the value logged and
                                // stored in the new Spread.
                                val visible = !currentOptions.spread.visible
                                val newSpread = Spread(visible)
                                val rating = currentOptions.rating.key
                                val couponType = viewModel.listFlow.value.currentFilter.couponType.key
                                viewModel.logSearch(
                                    list,
                                    visible.toString(),
                                    rating,
                                    couponType
                                )
                                viewState1.activeList.card.options.copy(spread = newSpread)
                            }
                        }
                        // The new card is built from the snapshot taken before the branch. A
                        // change published between that read and this update would be overwritten.
                        val card = viewState1.activeList.card.copy(options = options)
                        val listInfo = viewState1.activeList.copy(card = card)
                        val lists = viewState1.lists.toMutableList()
                        Y5.G.k0(lists, listInfo)
                        viewModel.searchResultsState.update {
                            it.copy(
                                lists = lists.toList(),
                                activeList = listInfo
                            )
                        }
                        viewModel.sortState.update {
                            listInfo.withTypeAttributes(viewModel.searchResultsFlow.value.volumes)
                        }
                        // Unlike a style change, an option change also calls refreshBonds after
                        // the save, so the bond data is reloaded for the new options.
                        viewModel.saveList(listInfo)
                        viewModel.refreshBonds()
                    }

                    is ShowColumnsSettings -> {
                        val activeList = viewModel.searchResultsFlow.value.activeList
                        // Adviser lists read their volumes from filtersFlow, and other lists read
                        // them from the search results.
                        val volumes = if (activeList.isAdviser) {
                            viewModel.filtersFlow.value.volumes
                        } else {
                            viewModel.searchResultsFlow.value.volumes
                        }
                        viewModel.sortState.update {
                            // Hiding the settings resets the sort state to a default SortState
                            // instead of keeping the last columns.
                            if (action.isShow) activeList.withTypeAttributes(volumes) else SortState()
                        }
                    }

                    is ChangeVolume -> {
                        // the adviser list keeps its volumes in the adviser state
                        val isAdviser = viewModel.searchResultsFlow.value.activeList.id == "adviser"
                        // The adviser branch matches the list by the literal id, while
                        // ShowColumnsSettings uses isAdviser. Both checks decide where volumes
                        // live.
                        val volume = action.volume
                        if (isAdviser) {
                            // The adviser's new volumes are published to adviserState first.
                            // changeVolumes then runs in a coroutine with the same value.
                            val volumes = viewModel.filtersFlow.value.volumes.withVolume(volume)
                            viewModel.adviserState.update {
                                it.copy(
                                    volumes = volumes
                                )
                            }
                            viewModel.viewModelScope.launch { viewModel.changeVolumes(volumes) }
                        } else {
                            // For other lists, volumes live in the search results state, and
                            // refreshWithVolumes is launched with the new value after it is
                            // published.
                            val volumes0 = viewModel.searchResultsFlow.value.volumes.withVolume(volume)
                            viewModel.searchResultsState.update {
                                it.copy(
                                    volumes = volumes0
                                )
                            }
                            viewModel.viewModelScope.launch { viewModel.refreshWithVolumes(volumes0) }
                        }
                    }
                }
                return Unit
            }

            15 -> {
                val action = value as ListsAction
                // List actions are passed to onAction unchanged.
                viewModel.onAction(action)
                return Unit
            }

            16 -> {
                val event = value as AdviserEvent
                when (event) {
                    is ChangeAdviserVolume -> {
                        // Same update as the adviser branch of ChangeVolume: combine the volume
                        // with the filter volumes, publish it to adviserState, then launch
                        // changeVolumes.
                        val volumes = viewModel.filtersFlow.value.volumes.withVolume(
                            event.volume
                        )
                        viewModel.adviserState.update {
                            it.copy(
                                volumes = volumes
                            )
                        }
                        viewModel.viewModelScope.launch { viewModel.changeVolumes(volumes) }
                    }

                    is ChangeAdviserFilters -> {
                        val filters = event.filters
                        viewModel.viewModelScope.launch {
                            viewModel.changeFilters(filters)
                        }
                    }

                    is ChangeMarket -> {
                        val marketOption = event.marketOption
                        viewModel.viewModelScope.launch {
                            viewModel.changeMarket(marketOption)
                        }
                    }

                    is SelectMatrix -> {
                        val matrix = event.matrix
                        // Matrix and selection are set together, and the selection is taken from
                        // the matrix itself, so the two cannot disagree right after this update.
                        viewModel.adviserState.update {
                            it.copy(
                                matrix = matrix,
                                selection = matrix.selection
                            )
                        }
                        // The two coroutines are started without any ordering between them. The
                        // matrix load runs on the Default dispatcher, so changeMatrixSelection may
                        // finish before or after it.
                        viewModel.viewModelScope.launch { viewModel.changeMatrixSelection() }
                        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.loadMatrix(matrix) }
                    }

                    is ChangeRatingsOption -> {
                        viewModel.adviserState.update {
                            it.copy(
                                ratingsOption = event.ratingsOption
                            )
                        }
                        // Every ratings option is stored, but the analytics event is sent only
                        // when ShowAll is chosen.
                        if (event.ratingsOption == RatingsOption.ShowAll) {
                            viewModel.analytics.log(
                                AnalyticsEvent(
                                    "show_all_ratings",
                                    emptyMap()
                                )
                            )
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val state = value as PriceTypeState
                // The incoming PriceTypeState replaces the old one whole, and nothing from the
                // previous state is kept.
                viewModel.priceTypeState.update { state }
                return Unit
            }

            else -> {
                // Every kind without its own branch is treated as a filter action, so a mistyped
                // kind fails here with a ClassCastException unless the value happens to be a
                // FilterAction.
                val action = value as FilterAction
                viewModel.onFilterAction(action)
                return Unit
            }
        }
    }
}
