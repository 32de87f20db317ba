/*
 * Suspension state for IxmeRexViewModel.fetchMarketData: on resume it stores the result, sets the
 * top bit of stateIndex and calls fetchMarketData on the same view model with two null arguments
 * and itself.
 */
package app.ixmerex;

import app.coroutines.internal.ContinuationImpl;
import bond.model.Bond;

public final class FetchBondContinuation extends ContinuationImpl {
    public final IxmeRexViewModel viewModel;
    public int stateIndex;
    public Bond settings;
    public Object result;

    public FetchBondContinuation(IxmeRexViewModel viewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        stateIndex |= Integer.MIN_VALUE;
        return IxmeRexViewModel.fetchMarketData(viewModel, null, null, this);
    }
}
