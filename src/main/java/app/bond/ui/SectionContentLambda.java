/*
 * Two-argument callback that passes its stored boolean, data, callback, Function1 and content,
 * together with the first argument, to one of three drawing functions picked by kind. Kind 0 calls
 * w1_2.G with a UserProfile, kind 1 calls A_2.a with a BondNameItem and a BrokerType, and every
 * other kind calls A_2.e with a List. Each branch takes its key from M.d_2.V, but with a different
 * constant per kind. Stored values are untyped and cast in invoke, so a wrong type surfaces only
 * when invoke runs.
 */
package app.bond.ui;

import app.bonds.detail.BondNameItem;
import bond.model.BrokerType;
import bond.model.UserProfile;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    public final Object data;
    public final boolean enabled;
    public final Object callback;
    public final Function1 modifier;
    public final Y.o_2 content;

    /**
     * General constructor with kind from the last parameter; callback holds a Function0 that kinds
     * 0 and 2 cast back, and content must be a Y.l_2 for those kinds.
     */
    public SectionContentLambda(boolean z, Object obj, Function0 actionCallback, Function1 booleanCallback, Y.l_2 modifierCompanion, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.data = obj;
        this.callback = actionCallback;
        this.modifier = booleanCallback;
        this.content = modifierCompanion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                ((Number) obj2).intValue();
                int compositionKey = M.d_2.V(385);
                Function1 booleanCallback = this.modifier;
                Y.l_2 modifierCompanion = (Y.l_2) this.content;
                com.google.android.gms.internal.measurement.w1_2.G(this.enabled, (UserProfile) this.data, (Function0) this.callback, booleanCallback, modifierCompanion, composer, compositionKey);
                return Unit.INSTANCE;
            case 1:
                M.p_2 composer2 = (M.p_2) obj;
                ((Number) obj2).intValue();
                int compositionKey2 = M.d_2.V(1);
                Function1 booleanCallback2 = this.modifier;
                Y.o_2 modifier22 = this.content;
                // Kind 1 reads callback as BrokerType and passes the boolean second, whereas the
                // other kinds pass it first.
                app.bond.card.A_2.a((BondNameItem) this.data, this.enabled, (BrokerType) this.callback, booleanCallback2, modifier22, composer2, compositionKey2);
                return Unit.INSTANCE;
            default:
                M.p_2 composer3 = (M.p_2) obj;
                ((Number) obj2).intValue();
                // Any kind other than 0 and 1 reaches this branch and requires data to be a List.
                int compositionKey3 = M.d_2.V(3457);
                List items = (List) this.data;
                Function1 booleanCallback3 = this.modifier;
                Y.l_2 modifierCompanion2 = (Y.l_2) this.content;
                app.bond.card.A_2.e(this.enabled, items, (Function0) this.callback, booleanCallback3, modifierCompanion2, composer3, compositionKey3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1 and stores a BrokerType in callback, which only the kind 1 branch reads as that
     * type.
     */
    public SectionContentLambda(BondNameItem bondNameItem, boolean z, BrokerType brokerType, Function1 booleanCallback, Y.o_2 modifier2, int i) {
        this.kind = 1;
        this.data = bondNameItem;
        this.enabled = z;
        this.callback = brokerType;
        this.modifier = booleanCallback;
        this.content = modifier2;
    }
}
