/*
 * Resume point for BondFlowLambda.invoke: the result is stored, the top bit of stateIndex is set,
 * and invoke is called again with null and this continuation.
 */
package app.ixmerex;

import app.bond.flow.BondFlowLambda;
import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;

public final class SecondSourceContinuation extends ContinuationImpl {
    public final BondFlowLambda source;
    public int stateIndex;
    public Object result;

    public SecondSourceContinuation(BondFlowLambda source, Continuation continuation2) {
        super(continuation2);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        stateIndex |= Integer.MIN_VALUE;
        return source.invoke(null, this);
    }
}
