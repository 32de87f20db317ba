package app.search;

/**
 * Resume frame for SummaryFlowContinuation.emit; it re-enters emit with a null value. The
 * hand-written emit keeps no saved state, so the high label bit is not read.
 */
public final class CollectFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SummaryFlowContinuation collector;

    public CollectFlowContinuation(SummaryFlowContinuation collector, kotlin.coroutines.Continuation k) {
        super(k);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
