/*
 * Flow that adapts an upstream flow: collect wraps the downstream collector in a BrokerResultFlow
 * built from the transform and a mode number, then collects the upstream into that wrapper. A kind
 * of 0 or 1 picks mode 0 or 1; every other kind picks mode 2.
 */
package app.ixmerex;

import app.bond.result.BondResult;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingleton;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.lang.Unit;

public final class MappedFlow implements Flow {
    /**
     * Example: a kind of 5 or -1 falls to the default branch and behaves like kind 2.
     */
    public final int kind;
    public final Flow upstream;
    public final BondResult transform;

    public MappedFlow(Flow flow, BondResult bondResult, int i) {
        this.kind = i;
        this.upstream = flow;
        this.transform = bondResult;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                BrokerResultFlow resultFlow = new BrokerResultFlow(collector, transform, 0);
                Object result = upstream.collect(resultFlow, continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends as well; any
                // other upstream result is replaced by Unit.
                return result == CoroutineSingleton.COROUTINE_SUSPENDED ? result : Unit.instance;
            }
            case 1: {
                BrokerResultFlow resultFlow = new BrokerResultFlow(collector, transform, 1);
                Object result = upstream.collect(resultFlow, continuation);
                return result == CoroutineSingleton.COROUTINE_SUSPENDED ? result : Unit.instance;
            }
            default: {
                BrokerResultFlow resultFlow = new BrokerResultFlow(collector, transform, 2);
                Object result = upstream.collect(resultFlow, continuation);
                return result == CoroutineSingleton.COROUTINE_SUSPENDED ? result : Unit.instance;
            }
        }
    }
}
