package app.search;

/**
 * Resume frame for SummaryFlowContinuation.invoke. Setting the high label bit marks this as a
 * resumed call, not a new one.
 */
public final class CollectMergeContinuation extends d6.ContinuationImpl {
    public Object result;
    public int label;
    public final SummaryFlowContinuation collector;

    public CollectMergeContinuation(SummaryFlowContinuation collector, app.coroutines.Continuation k) {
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
