/*
 * Saved frame for SummaryFlowContinuation.emit: on resume it stores the result and calls emit
 * again with a null value and this object.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.search.SummaryFlowContinuation;

public final class SummaryCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Target of the re-entry; set once in the constructor.
     */
    public final SummaryFlowContinuation owner;

    public SummaryCollectContinuation(final SummaryFlowContinuation summaryFlowContinuation, final Continuation continuation) {
        super(continuation);
        this.owner = summaryFlowContinuation;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
