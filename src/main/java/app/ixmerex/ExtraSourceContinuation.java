/*
 * Suspension state for a BrokerResultFlow.collect call: resuming saves the result, sets the top
 * bit of stateIndex and re-enters collect with a null collector and this continuation.
 */
package app.ixmerex;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;

public final class ExtraSourceContinuation extends ContinuationImpl {
    public final BrokerResultFlow source;
    public int stateIndex;
    public Object result;

    public ExtraSourceContinuation(BrokerResultFlow source, Continuation continuation2) {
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
