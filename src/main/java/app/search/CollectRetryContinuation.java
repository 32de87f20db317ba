/*
 * Resume frame for ForwardCollector.invoke: on resume it stores the result, sets the high label
 * bit and re-enters invoke with a null value.
 */
package app.search;

public final class CollectRetryContinuation extends d6.ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardCollector collector;

    public CollectRetryContinuation(ForwardCollector collector, app.coroutines.Continuation k) {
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
