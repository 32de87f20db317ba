/*
 * Suspension state for IxmeRexViewModel.fetchSecurities. On resume it stores the result, sets the
 * top bit of stateIndex and re-enters fetchSecurities with the view model, three nulls and itself.
 */
package app.ixmerex;

import app.coroutines.internal.ContinuationImpl;
import app.search.Filters;
import bond.model.AdvisedBond;
import bond.model.LiveQuoteVolumes;

public final class LoadBondDataContinuation extends ContinuationImpl {
    public final IxmeRexViewModel viewModel;
    public int stateIndex;
    public AdvisedBond settings;
    public Filters chart;
    public LiveQuoteVolumes config;
    public IxmeRexViewModel viewModel2;
    public Object result;

    public LoadBondDataContinuation(IxmeRexViewModel viewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        // The lower 31 bits of stateIndex are left as they were.
        stateIndex |= Integer.MIN_VALUE;
        return IxmeRexViewModel.fetchSecurities(viewModel, null, null, null, this);
    }
}
