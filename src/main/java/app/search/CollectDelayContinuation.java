package app.search;

/**
 * Resume frame for SummaryFlowContinuation.invoke. The high label bit makes invoke pick up its
 * saved state instead of starting over.
 */
public final class CollectDelayContinuation extends d6.ContinuationImpl {
    public Object result;
    public int label;
    public final SummaryFlowContinuation collector;

    public CollectDelayContinuation(SummaryFlowContinuation collector, app.coroutines.Continuation k) {
        super(k);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return collector.invoke(null, this);
    }
}
