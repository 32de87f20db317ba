/*
 * Captures eleven screen inputs at construction and, when invoked with a composer, passes them all
 * to W1_2.h in a single call, then returns Unit. The state objects, formatters, event callbacks,
 * actions and modifier are stored as final fields, so one instance always forwards the same
 * references.
 */
package app.events;

import app.common.DateFormatter;
import app.common.PriceFormatter;
import app.search.ListsViewState;
import app.search.SearchViewState;
import garbevo.settings.UserSettingsViewState;

import com.google.android.gms.internal.measurement.W1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final SearchViewState searchViewState;
    public final UserSettingsViewState userSettingsViewState;
    public final ListsViewState listsViewState;
    public final PriceFormatter priceFormatter;
    public final DateFormatter dateFormatter;
    public final Function1 onSearchEvent;
    public final Function0 primaryAction;
    public final Function1 onItemEvent;
    public final Function1 onMenuEvent;
    public final Function0 secondaryAction;
    public final Y.o_2 modifier;

    public ContentLambda(SearchViewState searchViewState, UserSettingsViewState userSettingsViewState, ListsViewState listsViewState, PriceFormatter priceFormatter, DateFormatter dateFormatter, Function1 onSearchEvent, Function0 primaryAction, Function1 onItemEvent, Function1 onMenuEvent, Function0 secondaryAction, Y.o_2 modifier, int flags) {
        this.searchViewState = searchViewState;
        this.userSettingsViewState = userSettingsViewState;
        this.listsViewState = listsViewState;
        this.priceFormatter = priceFormatter;
        this.dateFormatter = dateFormatter;
        this.onSearchEvent = onSearchEvent;
        this.primaryAction = primaryAction;
        this.onItemEvent = onItemEvent;
        this.onMenuEvent = onMenuEvent;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Number) obj2).intValue();
        // The last argument to W1_2.h comes from M.d_2.V(1) on every call, whatever the second
        // argument held.
        int changed = M.d_2.V(1);
        // The arguments follow field declaration order. Several are raw Function1 or Function0, so
        // swapping two of them still compiles but sends events to the wrong handler.
        W1_2.h(this.searchViewState, this.userSettingsViewState, this.listsViewState, this.priceFormatter, this.dateFormatter, this.onSearchEvent, this.primaryAction, this.onItemEvent, this.onMenuEvent, this.secondaryAction, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
