package app.api;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.google.android.gms.internal.measurement.w1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.CommonUiUtils;

/**
 * Preferences edit block. It stores the captured tag under a key derived from the list id, or
 * deletes that key when the tag is null.
 */
public final class TaggedStringCollector extends SuspendLambda implements Function2 {
    public Object collected;
    public final String tag;
    public final ListId source;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences argument = (MutablePreferences) obj;
        TaggedStringCollector continuation = (TaggedStringCollector) l((Continuation) obj2, argument);
        Unit unit = Unit.INSTANCE;
        // The invokeSuspend result is ignored. The body always returns Unit, so nothing is lost.
        continuation.invokeSuspend(unit);
        return unit;
    }

    public TaggedStringCollector(String str, ListId listId, Continuation continuation) {
        super(2, continuation);
        this.tag = str;
        this.source = listId;
    }

    @Override // SuspendLambda
    public final Continuation l(Continuation continuation, Object obj) {
        TaggedStringCollector function = new TaggedStringCollector(this.tag, this.source, continuation);
        // The MutablePreferences argument is kept for invokeSuspend to edit.
        function.collected = obj;
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        w1_2.o0(result);
        MutablePreferences preferences = (MutablePreferences) this.collected;
        String str = this.tag;
        // A null value removes the stored entry.
        if (str != null) {
            // Both branches build the key the same way. A later null tag therefore removes exactly
            // the entry an earlier tag wrote.
            String asString = this.source.asString();
            Preferences.Key key = CommonUiUtils.preferenceKey(asString);
            preferences.f(key, str);
        } else {
            String asString2 = this.source.asString();
            preferences.remove(CommonUiUtils.preferenceKey(asString2));
        }
        return Unit.INSTANCE;
    }
}
