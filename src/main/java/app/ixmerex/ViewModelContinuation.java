package app.ixmerex;

import app.coroutines.internal.ContinuationImpl;
import bond.model.ChartPeriod;

public final class ViewModelContinuation extends ContinuationImpl {
    public final IxmeRexViewModel viewModel;
    public int stateIndex;
    public IxmeRexViewModel model;
    public ChartPeriod period;
    public Object result;

    public ViewModelContinuation(IxmeRexViewModel viewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        result = result2;
        // Sets the sign bit and keeps the lower bits, so 1 becomes -2147483647.
        stateIndex |= Integer.MIN_VALUE;
        // Re-enters loadIxmeRex on the same view model with null, false and this continuation.
        // The result is stored first.
        return IxmeRexViewModel.loadIxmeRex(viewModel, null, false, this);
    }
}
