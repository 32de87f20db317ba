/*
 * Suspension state for SwitchingFlowCollector.handleBondResult: on resume it saves the result,
 * sets the top bit of stateIndex, and calls handleBondResult again with a null first argument and
 * itself. currentSource and settings are not touched here.
 */
package app.ixmerex;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.search.SwitchingFlowCollector;

public final class ResultContinuation extends ContinuationImpl {
    public final SwitchingFlowCollector source;
    public int stateIndex;
    public SwitchingFlowCollector currentSource;
    public CardIssuerInfo settings;
    public Object result;

    public ResultContinuation(SwitchingFlowCollector source, Continuation continuation2) {
        super(continuation2);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        stateIndex |= Integer.MIN_VALUE;
        return source.handleBondResult(null, this);
    }
}
