/*
 * Preferences edit block that writes the captured Boolean under a key named by the captured
 * ListId's string form. invoke gets a copy through create, which stores the MutablePreferences
 * argument in collected. It then runs the copy's body once and returns Unit.
 */
package app.api;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BoolGatedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it back to MutablePreferences, so running the body
     * on an instance not made by create fails with NullPointerException at set.
     */
    public Object collected;
    public final Boolean enabled;
    public final ListId source;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences argument = (MutablePreferences) obj;
        BoolGatedCollector continuation = (BoolGatedCollector) create(argument, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        // Returns Unit whatever the body returns; the body never suspends.
        return unit;
    }

    public BoolGatedCollector(ListId listId, Continuation continuation, Boolean bool) {
        super(2, continuation);
        this.enabled = bool;
        this.source = listId;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        final Boolean boolean2 = this.enabled;
        BoolGatedCollector function = new BoolGatedCollector(this.source, continuation, boolean2);
        function.collected = obj;
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.collected;
        String asString = this.source.asString();
        // The key comes from the list id's string, so each ListId has its own entry and writing
        // the same id again overwrites it.
        Preferences.Key key = new Preferences.Key(asString);
        Boolean bool2 = this.enabled;
        preferences.set(key, bool2);
        return Unit.INSTANCE;
    }
}
