package app.search;

/**
 * Resume frame for SummaryFlowContinuation.invoke. The high label bit marks a resumed call, not a
 * new one.
 */
public final class CollectFlowContinuation extends d6.ContinuationImpl {
    public Object result;
    public int label;
    public final SummaryFlowContinuation collector;

    public CollectFlowContinuation(SummaryFlowContinuation collector, app.coroutines.Continuation k) {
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
