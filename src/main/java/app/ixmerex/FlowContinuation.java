/*
 * Resumes SwitchingFlowCollector.collect: the incoming result is kept in result, stateIndex gets
 * its top bit set, and collect is re-entered with null and this object as continuation.
 */
package app.ixmerex;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.search.SwitchingFlowCollector;

public final class FlowContinuation extends ContinuationImpl {
    public final SwitchingFlowCollector source;
    public int stateIndex;
    public Object result;

    public FlowContinuation(SwitchingFlowCollector source, Continuation continuation2) {
        super(continuation2);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        stateIndex |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
