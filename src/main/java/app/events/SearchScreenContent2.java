/*
 * Builds the search screen as three nested layers chosen by index, each inner layer created as
 * another instance on the same activity. For example, an instance with index 2 calls
 * TextMeasureUtils.Container with a composableLambda wrapping index 1. That layer calls
 * SearchContentKt.SearchSurface with one wrapping index 0, which draws SearchScreenKt.SearchScreen
 * with the activity's view model. Each layer calls only skipToGroupEnd when the second argument's
 * low two bits equal 2 and the composer is skipping.
 */
package app.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.search.SearchContentKt;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import app.theme.TextMeasureUtils;

import com.seltaren.garbevo.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        Composer composer = (Composer) obj;
        SearchActivity searchActivity = this.activity;
        int i = this.index;
        // Any index other than 0 and 1, negatives included, is treated as the outer Container
        // layer.
        if (i != 0) {
            if (i != 1) {
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextMeasureUtils.Container(false, (Function2) ComposableLambdaKt.composableLambda(composer, 1737452574, true, new SearchScreenContent2(searchActivity, 1)), composer, 54);
                }
            } else if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                SearchContentKt.SearchSurface((Function2) ComposableLambdaKt.composableLambda(composer, -938138119, true, new SearchScreenContent2(searchActivity, 0)), composer, 6);
            }
        } else {
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                int stableFlags = SearchActivity.stableFlags;
                // The view model is read from viewModelState (created on its first read) on each
                // pass that is not skipped.
                SearchScreenKt.SearchScreen((SearchViewModel) searchActivity.viewModelState.getValue(), null, composer, 0);
            }
        }
        return unit;
    }
}
