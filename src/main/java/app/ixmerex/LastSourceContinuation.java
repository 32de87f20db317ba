/*
 * Another resume point for BrokerResultFlow.collect; resuming records the result, marks stateIndex
 * with its top bit and calls collect again with a null collector and this continuation.
 */
package app.ixmerex;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;

public final class LastSourceContinuation extends ContinuationImpl {
    public final BrokerResultFlow source;
    public int stateIndex;
    public Object result;

    public LastSourceContinuation(BrokerResultFlow source, Continuation continuation2) {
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
