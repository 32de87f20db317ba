/*
 * Saved frame of PreferenceEditAdapter.emit: on resume it stores the result and calls emit again
 * with itself as the continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceEditAdapter owner;

    public PreferenceEmitContinuation(final PreferenceEditAdapter preferenceEditAdapter, final Continuation continuation) {
        super(continuation);
        this.owner = preferenceEditAdapter;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on re-entry; this object is the only non-null state handed to
        // the call.
        return this.owner.emit(null, this);
    }
}
