package app.ui.card;

import app.search.MarketOption;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Switches the mode from effective premium to effective yield when premium is not allowed.
public final class EffectiveYieldSwitchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean premiumAllowed;
    public final MarketOption calcMode;
    public final Function1 onEvent;

    public EffectiveYieldSwitchEffect(boolean premiumAllowed, MarketOption calcMode, Function1 onEvent, Continuation continuation) {
        super(2, continuation);
        this.premiumAllowed = premiumAllowed;
        this.calcMode = calcMode;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, using the continuation from the second
        // argument, and runs it. The first argument is passed to create but not kept.
        return ((EffectiveYieldSwitchEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EffectiveYieldSwitchEffect(this.premiumAllowed, this.calcMode, this.onEvent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No event fires when premium is allowed or when the mode is anything other than
        // EffectivePremium.
        if (!this.premiumAllowed) {
            MarketOption calcMode = this.calcMode;
            if (calcMode == MarketOption.EffectivePremium) {
                calcMode = MarketOption.EffectiveYield;
                // The event carries EffectiveYield, not the original mode.
                MarketOptionChange change = new MarketOptionChange(calcMode);
                this.onEvent.invoke(change);
            }
        }
        // The body never returns the suspension marker, so it always completes in one step.
        return Unit.INSTANCE;
    }
}
