/*
 * Wraps a source Flow so that values collected from it pass through a SummaryFlowContinuation
 * before reaching the downstream collector. caseIndex 0 uses mode 5, and any other caseIndex uses
 * mode 10.
 */
package app.search;

import kotlin.coroutines.Continuation;

public final class SuspendingFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Only 0 is checked. Every other value, negative included, picks mode 10.
     */
    public final int caseIndex;
    public final kotlinx.coroutines.flow.Flow source;

    public SuspendingFlow(kotlinx.coroutines.flow.Flow flow, int index) {
        this.caseIndex = index;
        this.source = flow;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector flow, Continuation cont) {
        // Collecting this source never completes normally, so the call always reports suspension.
        switch (caseIndex) {
            case 0: {
                this.source.collect(new SummaryFlowContinuation(flow, 5), cont);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                this.source.collect(new SummaryFlowContinuation(flow, 10), cont);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
