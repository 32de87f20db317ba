package app.search;

import app.coroutines.Continuation;

public final class SuspendingFlow implements H7.Flow {
    public final int caseIndex;
    public final H7.d0_2 source;

    public SuspendingFlow(H7.d0_2 flow, int index) {
        this.caseIndex = index;
        this.source = flow;
    }

    @Override
    public Object collect(H7.FlowCollector flow, Continuation cont) {
        // Collecting this source never completes normally, so the call always reports suspension.
        switch (caseIndex) {
            case 0: {
                // The value returned by collect is dropped, since the suspension marker is
                // reported either way.
                this.source.collect(new SummaryFlowContinuation(flow, 5), cont);
                return c6.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Index 0 uses selector 5, and every other index uses 10.
            default: {
                this.source.collect(new SummaryFlowContinuation(flow, 10), cont);
                return c6.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
