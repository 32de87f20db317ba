package app.events;

import K.h0_2;
import K.j0_2;
import K.s2;

import app.search.SearchViewModel;
import app.theme.TextMeasureUtils;

import com.google.android.gms.internal.measurement.W1_2;
import com.seltaren.garbevo.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Indices nest. Any index other than 0 or 1 wraps an index-1 instance, index 1 wraps an index-0
 * instance, and index 0 draws the search screen from the activity's view model.
 */
public final class SearchScreenContent2 implements Function2 {
    public final int index;
    public final SearchActivity activity;

    public SearchScreenContent2(SearchActivity searchActivity, int i) {
        this.index = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        M.p_2 composer = (M.p_2) obj;
        SearchActivity searchActivity = this.activity;
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    TextMeasureUtils.render(U.b_2.c(1737452574, new SearchScreenContent2(searchActivity, 1), composer), composer, 6);
                }
            } else if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                composer.S();
            } else {
                s2.a(null, null, ((h0_2) composer.k(j0_2.a)).p, 0L, 0.0f, 0.0f, U.b_2.c(-938138119, new SearchScreenContent2(searchActivity, 0), composer), composer, 12582912, 123);
            }
        } else {
            if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                composer.S();
            } else {
                int stableFlags = SearchActivity.stableFlags;
                // The view model is read from viewModelState on each pass that is not skipped, so
                // a replaced value is picked up on the next pass.
                W1_2.i((SearchViewModel) searchActivity.viewModelState.getValue(), null, composer, 0);
            }
        }
        return unit;
    }
}
