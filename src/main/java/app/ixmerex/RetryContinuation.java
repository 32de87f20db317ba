package app.ixmerex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.search.SummaryFlowContinuation;

public final class RetryContinuation extends ContinuationImpl {
    public final SummaryFlowContinuation source;
    public int stateIndex;
    public Object result;

    public RetryContinuation(SummaryFlowContinuation source, Continuation continuation2) {
        super(continuation2);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        // Sets the sign bit while keeping the lower bits, so 2 becomes -2147483646.
        stateIndex |= Integer.MIN_VALUE;
        // Calls emit again with a null first argument after the result has been stored.
        return source.emit(null, this);
    }
}
