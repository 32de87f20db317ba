/*
 * Holds an action to run later, picked by kind, built from up to four stored objects that each
 * branch casts to the type it needs. Kind 0 passes three values to the callback's f: a value read
 * through state, the size of the data list, and the input string. Any kind above 1 hands E7.D_2.s
 * the callback as scope together with a new StartWorkerCoroutine built from state, data and input.
 */
package app.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import M.d0_2;

import y.C_2;

import bond.model.BondSorting;

import app.bond.ui.SortBy;

import app.bond.ui.ListMenuModel;

import app.bond.ui.StartWorkerCoroutine;

import app.bond.ui.CardTrailingActionConfig;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object data;
    public final Object input;
    public final Object state;

    /**
     * Arguments come as callback, state, data, input, then kind last.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.callback = obj;
        this.state = obj2;
        this.data = obj3;
        this.input = obj4;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object target = this.callback;
        switch (i) {
            case 0:
                ((k6.o_2) target).f(((d0_2) ((C_2) this.state).e.c).f(), Integer.valueOf(((List) this.data).size()), (String) this.input);
                return Unit.INSTANCE;
            // The callback gets false before the state function runs. The SortBy it receives pairs
            // the menu model's visibleData with the chosen sorting.
            case 1:
                ((Function1) target).invoke(Boolean.FALSE);
                ((Function1) this.state).invoke(new SortBy(((ListMenuModel) this.data).visibleData, (BondSorting) this.input));
                return Unit.INSTANCE;
            default:
                J7.c_2 scope = (J7.c_2) target;
                E7.D_2.s(scope, null, new StartWorkerCoroutine((s.w_2) this.state, (Function1) this.data, (CardTrailingActionConfig) this.input, null), 3);
                return Unit.INSTANCE;
        }
    }
}
