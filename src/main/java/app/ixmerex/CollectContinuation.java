/*
 * Holds the suspended state of BondSummaryCollector.collect. On resume it keeps the result, sets
 * the top bit of stateIndex and calls collect again with a null collector and this object as the
 * continuation.
 */
package app.ixmerex;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public final BondSummaryCollector source;
    public FlowCollector currentFlow;
    public BondSummaryCollector currentSource;
    public int stateIndex;
    public Object result;

    public CollectContinuation(BondSummaryCollector source, Continuation continuation2) {
        super(continuation2);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the lower 31 bits unchanged.
        stateIndex |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
