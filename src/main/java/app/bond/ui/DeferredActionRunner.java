/*
 * Recomposition callback that re-runs one of two composable sections from values held in fields
 * whose meaning depends on the constructor used. The ArrayList constructor sets kind 0, which
 * calls DurationUtils.listMenu. The SettingsViewState constructor sets kind 1, and every kind
 * other than 0 calls DateMath.settingsSection. The incoming integer is unboxed but not used, and
 * the changed value comes from a fixed constant in each branch.
 */
package app.bond.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.composition.Modifier2;
import app.composition.ModifierCompanion;
import app.currency.NumberFormatter;
import app.date.DateMath;
import app.filters.FilterSet;
import app.kotlin.FunctionBase;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerKt;
import app.search.SearchOptions;
import app.search.SettingsViewState;
import app.util.DurationUtils;

public final class DeferredActionRunner implements Function2 {
    public final int kind;
    /**
     * Holds the ArrayList for kind 0 or the SettingsViewState for kind 1. list, state, modifier
     * and scope are cast back in invoke, so each must hold what its constructor put there.
     */
    public final Object list;
    public final Object state;
    /**
     * For kind 1 this holds the action callback and is passed on as a Function0; for kind 0 it
     * holds the second boolean callback and is passed on as a Function1.
     */
    public final FunctionBase onClick;
    public final Function1 onAction;
    public final Object modifier;
    public final Modifier2 scope;

    public DeferredActionRunner(SettingsViewState settingsViewState, NumberFormatter numberFormatter, Function0 actionCallback, Function1 booleanCallback, SearchOptions searchOptions, ModifierCompanion modifierCompanion, int n) {
        this.kind = 1;
        this.list = settingsViewState;
        this.state = numberFormatter;
        this.onClick = actionCallback;
        this.onAction = booleanCallback;
        this.modifier = searchOptions;
        this.scope = modifierCompanion;
    }

    public DeferredActionRunner(ArrayList arrayList, ListMenuModel listMenuModel, Function1 booleanCallback, FilterSet filterSet, Function1 booleanCallback2, Modifier2 modifier2, int n) {
        this.kind = 0;
        this.list = arrayList;
        this.state = listMenuModel;
        // The first Function1 is kept in onAction and the second in onClick; listMenu gets
        // onAction before the filter set and onClick after it.
        this.onAction = booleanCallback;
        this.modifier = filterSet;
        this.onClick = booleanCallback2;
        this.scope = modifier2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changed = ComposerKt.updateChangedFlags(196609);
                ArrayList arrayList = (ArrayList)this.list;
                ListMenuModel listMenuModel = (ListMenuModel)this.state;
                Function1 booleanCallback2 = (Function1)this.onClick;
                Modifier2 modifier2 = this.scope;
                DurationUtils.listMenu(arrayList, listMenuModel, this.onAction, (FilterSet)this.modifier, booleanCallback2, modifier2, composer, changed);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int changed = ComposerKt.updateChangedFlags(1);
        SearchOptions searchOptions = (SearchOptions)this.modifier;
        ModifierCompanion modifierCompanion = (ModifierCompanion)this.scope;
        DateMath.settingsSection((SettingsViewState)this.list, (NumberFormatter)this.state, (Function0)this.onClick, this.onAction, searchOptions, modifierCompanion, composer, changed);
        return Unit.INSTANCE;
    }
}
