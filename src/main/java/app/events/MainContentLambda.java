/*
 * Captures the inputs for a full screen and forwards them all to W1_2.j each time it is invoked
 * with a composer. These are two formatters, a series of view-state objects each followed by the
 * Function1 callbacks that serve it, two booleans, four Function0 actions, a ListingViewState and
 * an int. Nothing is computed from the captured values except the two trailing ints: M.d_2.V(1)
 * and M.d_2.V(changedFlags) are passed after the composer. The fields are final and set once in
 * the constructor, so every invoke forwards the same references.
 */
package app.events;

import app.common.DateFormatter;
import app.common.PriceFormatter;
import app.bond.ui.BondInListsState;
import app.bond.ui.ListingViewState;
import app.search.AdviserViewState;
import app.search.EmptyPortfolioAmountsState;
import app.search.ErrorToastState;
import app.search.ListsViewState;
import app.search.ManageBondListsState;
import app.search.NewBondListState;
import app.search.RenameBondListState;
import app.search.RequestPortfolioReportState;
import app.search.SearchViewState;
import app.search.SettingsViewState;
import app.search.ShowIxmeRexState;
import app.search.TelegramAdviseViewState;
import app.search.TransformCollector;
import garbevo.settings.UserSettingsViewState;

import com.google.android.gms.internal.measurement.W1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * As a two-argument Kotlin function type, the first argument must be an M.p_2 composer and the
 * second a Number. Otherwise invoke throws ClassCastException before W1_2.j is reached.
 */
public final class MainContentLambda implements Function2 {
    public final PriceFormatter priceFormatter;
    public final DateFormatter dateFormatter;
    /**
     * From here, each view state is followed by its callbacks. searchViewState and listsViewState
     * each have three, and each other state object has one or two. This order is the order in
     * which W1_2.j receives them.
     */
    public final SearchViewState searchViewState;
    public final Function1 onSearchEvent;
    public final Function1 onSearchItemEvent;
    public final Function1 onSearchMenuEvent;
    public final ListsViewState listsViewState;
    public final Function1 onListsEvent;
    public final Function1 onListItemEvent;
    public final Function1 onListMenuEvent;
    public final NewBondListState newBondListState;
    public final Function1 onNewBondListEvent;
    public final RenameBondListState renameBondListState;
    public final Function1 onRenameBondListEvent;
    public final ManageBondListsState manageBondListsState;
    public final Function1 onManageBondListsEvent;
    /**
     * transformCollector is stored and forwarded like the states and is followed by its single
     * callback, onTransformEvent.
     */
    public final TransformCollector transformCollector;
    public final Function1 onTransformEvent;
    /**
     * enabled and visible are the only primitive booleans among the captured values and are
     * forwarded unchanged. enabled sits just before onToggleEvent, and visible just before
     * showIxmeRexState.
     */
    public final boolean enabled;
    public final Function1 onToggleEvent;
    public final boolean visible;
    public final ShowIxmeRexState showIxmeRexState;
    public final Function1 onShowIxmeRexEvent;
    public final SettingsViewState settingsViewState;
    public final Function1 onSettingsEvent;
    public final BondInListsState bondInListsState;
    public final Function1 onBondInListsEvent;
    public final AdviserViewState adviserViewState;
    public final Function1 onAdviserEvent;
    /**
     * errorToastState, requestPortfolioReportState and emptyPortfolioAmountsState each carry two
     * Function1 values, an event callback followed by an action callback. Keeping each pair in
     * order matters, since both share the raw Function1 type.
     */
    public final ErrorToastState errorToastState;
    public final Function1 onErrorToastEvent;
    public final Function1 onErrorToastAction;
    public final RequestPortfolioReportState requestPortfolioReportState;
    public final Function1 onRequestPortfolioReportEvent;
    public final Function1 onPortfolioReportAction;
    public final EmptyPortfolioAmountsState emptyPortfolioAmountsState;
    public final Function1 onEmptyPortfolioAmountsEvent;
    public final Function1 onEmptyPortfolioAmountsAction;
    public final TelegramAdviseViewState telegramAdviseViewState;
    public final Function1 onTelegramAdviseEvent;
    public final UserSettingsViewState userSettingsViewState;
    public final Function1 onUserSettingsEvent;
    /**
     * The four Function0 actions take no argument. They reach W1_2.j after onUserSettingsEvent, in
     * the order primary, secondary, tertiary, extra.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function0 extraAction;
    public final ListingViewState listingViewState;
    /**
     * changedFlags is the one constructor int that invoke reads. It is not passed as it is but
     * goes through M.d_2.V before reaching W1_2.j as its last argument.
     */
    public final int changedFlags;

    /**
     * Parameters are assigned to the fields of the same name, in order. Because many share the raw
     * Function1 type, a caller that swaps two callbacks gets no compile error, and the two
     * handlers are simply exchanged.
     */
    public MainContentLambda(PriceFormatter priceFormatter, DateFormatter dateFormatter, SearchViewState searchViewState, Function1 onSearchEvent, Function1 onSearchItemEvent, Function1 onSearchMenuEvent, ListsViewState listsViewState, Function1 onListsEvent, Function1 onListItemEvent, Function1 onListMenuEvent, NewBondListState newBondListState, Function1 onNewBondListEvent, RenameBondListState renameBondListState, Function1 onRenameBondListEvent, ManageBondListsState manageBondListsState, Function1 onManageBondListsEvent, TransformCollector transformCollector, Function1 onTransformEvent, boolean enabled, Function1 onToggleEvent, boolean visible, ShowIxmeRexState showIxmeRexState, Function1 onShowIxmeRexEvent, SettingsViewState settingsViewState, Function1 onSettingsEvent, BondInListsState bondInListsState, Function1 onBondInListsEvent, AdviserViewState adviserViewState, Function1 onAdviserEvent, ErrorToastState errorToastState, Function1 onErrorToastEvent, Function1 onErrorToastAction, RequestPortfolioReportState requestPortfolioReportState, Function1 onRequestPortfolioReportEvent, Function1 onPortfolioReportAction, EmptyPortfolioAmountsState emptyPortfolioAmountsState, Function1 onEmptyPortfolioAmountsEvent, Function1 onEmptyPortfolioAmountsAction, TelegramAdviseViewState telegramAdviseViewState, Function1 onTelegramAdviseEvent, UserSettingsViewState userSettingsViewState, Function1 onUserSettingsEvent, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, Function0 extraAction, ListingViewState listingViewState, int defaultFlags, int changedFlags) {
        this.priceFormatter = priceFormatter;
        this.dateFormatter = dateFormatter;
        this.searchViewState = searchViewState;
        this.onSearchEvent = onSearchEvent;
        this.onSearchItemEvent = onSearchItemEvent;
        this.onSearchMenuEvent = onSearchMenuEvent;
        this.listsViewState = listsViewState;
        this.onListsEvent = onListsEvent;
        this.onListItemEvent = onListItemEvent;
        this.onListMenuEvent = onListMenuEvent;
        this.newBondListState = newBondListState;
        this.onNewBondListEvent = onNewBondListEvent;
        this.renameBondListState = renameBondListState;
        this.onRenameBondListEvent = onRenameBondListEvent;
        this.manageBondListsState = manageBondListsState;
        this.onManageBondListsEvent = onManageBondListsEvent;
        this.transformCollector = transformCollector;
        this.onTransformEvent = onTransformEvent;
        this.enabled = enabled;
        this.onToggleEvent = onToggleEvent;
        this.visible = visible;
        this.showIxmeRexState = showIxmeRexState;
        this.onShowIxmeRexEvent = onShowIxmeRexEvent;
        this.settingsViewState = settingsViewState;
        this.onSettingsEvent = onSettingsEvent;
        this.bondInListsState = bondInListsState;
        this.onBondInListsEvent = onBondInListsEvent;
        this.adviserViewState = adviserViewState;
        this.onAdviserEvent = onAdviserEvent;
        this.errorToastState = errorToastState;
        this.onErrorToastEvent = onErrorToastEvent;
        this.onErrorToastAction = onErrorToastAction;
        this.requestPortfolioReportState = requestPortfolioReportState;
        this.onRequestPortfolioReportEvent = onRequestPortfolioReportEvent;
        this.onPortfolioReportAction = onPortfolioReportAction;
        this.emptyPortfolioAmountsState = emptyPortfolioAmountsState;
        this.onEmptyPortfolioAmountsEvent = onEmptyPortfolioAmountsEvent;
        this.onEmptyPortfolioAmountsAction = onEmptyPortfolioAmountsAction;
        this.telegramAdviseViewState = telegramAdviseViewState;
        this.onTelegramAdviseEvent = onTelegramAdviseEvent;
        this.userSettingsViewState = userSettingsViewState;
        this.onUserSettingsEvent = onUserSettingsEvent;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.extraAction = extraAction;
        this.listingViewState = listingViewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Number) obj2).intValue();
        int changed = M.d_2.V(1);
        int changedExtra = M.d_2.V(this.changedFlags);
        // The 47 captured fields go in declaration order, then the composer, then the two computed
        // ints. Any change to W1_2.j's parameters needs the same change here and in the field
        // list.
        W1_2.j(this.priceFormatter, this.dateFormatter, this.searchViewState, this.onSearchEvent, this.onSearchItemEvent, this.onSearchMenuEvent, this.listsViewState, this.onListsEvent, this.onListItemEvent, this.onListMenuEvent, this.newBondListState, this.onNewBondListEvent, this.renameBondListState, this.onRenameBondListEvent, this.manageBondListsState, this.onManageBondListsEvent, this.transformCollector, this.onTransformEvent, this.enabled, this.onToggleEvent, this.visible, this.showIxmeRexState, this.onShowIxmeRexEvent, this.settingsViewState, this.onSettingsEvent, this.bondInListsState, this.onBondInListsEvent, this.adviserViewState, this.onAdviserEvent, this.errorToastState, this.onErrorToastEvent, this.onErrorToastAction, this.requestPortfolioReportState, this.onRequestPortfolioReportEvent, this.onPortfolioReportAction, this.emptyPortfolioAmountsState, this.onEmptyPortfolioAmountsEvent, this.onEmptyPortfolioAmountsAction, this.telegramAdviseViewState, this.onTelegramAdviseEvent, this.userSettingsViewState, this.onUserSettingsEvent, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.extraAction, this.listingViewState, composer, changed, changedExtra);
        // Always returns Unit, so callers get no result from the drawing call.
        return Unit.INSTANCE;
    }
}
