package app.ui.card;

import app.search.CalcMode;
import com.google.android.gms.internal.measurement.w1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Switches the mode from effective premium to effective yield when premium is not allowed.
public final class EffectiveYieldSwitchEffect extends d6.j_2 implements Function2 {
    public final boolean premiumAllowed;
    public final CalcMode calcMode;
    public final Function1 onEvent;

    public EffectiveYieldSwitchEffect(boolean premiumAllowed, CalcMode calcMode, Function1 onEvent, Continuation continuation) {
        super(2, continuation);
        this.premiumAllowed = premiumAllowed;
        this.calcMode = calcMode;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through l, using the continuation from the second
        // argument, and runs it. The first argument is cast to E7.A_2 but not kept.
        return ((EffectiveYieldSwitchEffect) l((Continuation) obj2, (E7.A_2) obj)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        return new EffectiveYieldSwitchEffect(this.premiumAllowed, this.calcMode, this.onEvent, continuation);
    }

    @Override
    public final Object o(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w1_2.o0(obj);
        // No event fires when premium is allowed or when the mode is anything other than
        // EffectivePremium.
        if (!this.premiumAllowed) {
            CalcMode calcMode = this.calcMode;
            if (calcMode == CalcMode.EffectivePremium) {
                calcMode = CalcMode.EffectiveYield;
                // The event carries EffectiveYield, not the original mode.
                MarketOptionChange change = new MarketOptionChange(calcMode);
                this.onEvent.invoke(change);
            }
        }
        // The body never returns the suspension marker, so it always completes in one step.
        return Unit.INSTANCE;
    }
}
