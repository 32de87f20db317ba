/*
 * Preferences edit block that writes the captured string under a string key named by the captured
 * ListId, or removes that key when the string is null. invoke obtains a copy through create, which
 * stores the MutablePreferences in collected. It then runs the copy's body once and returns Unit.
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
import androidx.datastore.preferences.core.PreferencesKeys;

public final class TaggedStringCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Reaches invokeSuspend only through create; a copy not made by create would fail with
     * NullPointerException on the null preferences.
     */
    public Object collected;
    public final String tag;
    public final ListId source;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences argument = (MutablePreferences) obj;
        TaggedStringCollector continuation = (TaggedStringCollector) create(argument, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        // Returns Unit whatever the body returned; the body never suspends.
        return unit;
    }

    public TaggedStringCollector(String str, ListId listId, Continuation continuation) {
        super(2, continuation);
        this.tag = str;
        this.source = listId;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        TaggedStringCollector function = new TaggedStringCollector(this.tag, this.source, continuation);
        function.collected = obj;
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.collected;
        String str = this.tag;
        // A null value removes the stored entry.
        if (str != null) {
            String asString = this.source.asString();
            // Both branches build the key the same way, so a later null removes exactly what an
            // earlier write stored for that ListId.
            Preferences.Key key = PreferencesKeys.stringKey(asString);
            preferences.set(key, str);
        } else {
            String asString2 = this.source.asString();
            preferences.remove(PreferencesKeys.stringKey(asString2));
        }
        return Unit.INSTANCE;
    }
}
