package app.ixmerex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.search.SummaryFlowContinuation;

/**
 * Continuation that hands the resumed result back to SummaryFlowContinuation.emit.
 */
public final class QueryRetryContinuation extends ContinuationImpl {
    public final SummaryFlowContinuation source;
    public int stateIndex;
    public Object result;

    public QueryRetryContinuation(SummaryFlowContinuation source, Continuation continuation2) {
        super(continuation2);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        // The result is stored before re-entering, so the resumed value is in place when the call
        // runs.
        result = result2;
        // Flag the state as resumed before re-entering the suspending call.
        stateIndex |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
