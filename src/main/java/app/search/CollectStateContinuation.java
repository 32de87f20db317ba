/*
 * Resume frame for StateCollector.collect: on resume it records the result, raises the high label
 * bit and calls collect again with a null value.
 */
package app.search;

public final class CollectStateContinuation extends d6.ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector collector;

    public CollectStateContinuation(StateCollector collector, app.coroutines.Continuation k) {
        super(k);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return collector.collect(null, this);
    }
}
