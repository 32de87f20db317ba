/*
 * Holds a suspended BondFlowLambda.invoke call; resuming records the result, sets the top bit of
 * stateIndex and re-enters invoke with a null first argument and itself.
 */
package app.ixmerex;

import app.bond.flow.BondFlowLambda;
import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;

public final class SourceCollectContinuation extends ContinuationImpl {
    public final BondFlowLambda source;
    public int stateIndex;
    public Object result;

    public SourceCollectContinuation(BondFlowLambda source, Continuation continuation2) {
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
