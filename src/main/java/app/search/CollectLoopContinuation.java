package app.search;

/**
 * Another resume frame for SummaryFlowContinuation.invoke. Setting the high label bit makes invoke
 * continue, not restart.
 */
public final class CollectLoopContinuation extends d6.ContinuationImpl {
    public Object result;
    public int label;
    public final SummaryFlowContinuation collector;

    public CollectLoopContinuation(SummaryFlowContinuation collector, app.coroutines.Continuation k) {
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
