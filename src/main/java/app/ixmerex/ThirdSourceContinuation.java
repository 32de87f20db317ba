/*
 * A further resume point for BrokerResultFlow.collect, separate from the extra and last ones: it
 * stores the result, sets the top bit of stateIndex and calls collect with null and itself.
 */
package app.ixmerex;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;

public final class ThirdSourceContinuation extends ContinuationImpl {
    public final BrokerResultFlow source;
    public int stateIndex;
    public Object result;

    public ThirdSourceContinuation(BrokerResultFlow source, Continuation continuation2) {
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
