/*
 * Flow that collects its upstream through a PreferenceEditAdapter wrapping the downstream
 * collector and the captured ListId. Mode 0 builds the adapter with 0, and any other mode builds
 * it with 1. The value from upstream collect is normalised: COROUTINE_SUSPENDED passes up so the
 * caller suspends, and anything else becomes Unit.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DualModeCollector implements Flow {
    public final ListId listId;
    /**
     * Only 0 is distinct; e.g. 1, 2 or -1 all take the default branch.
     */
    public final int mode;
    public final Flow upstream;

    public DualModeCollector(Flow flow, ListId listId, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.listId = listId;
    }

    @Override // Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The mode is passed on to the adapter that wraps the downstream collector.
        switch (this.mode) {
            case 0:
                Flow flow = this.upstream;
                PreferenceEditAdapter collector = new PreferenceEditAdapter(flowCollector, listId, 0);
                Object collectResult = flow.collect(collector, continuation);
                Unit unit = Unit.INSTANCE;
                // Example: a synchronous finish returning any value gives Unit after both checks;
                // a COROUTINE_SUSPENDED return is passed up unchanged.
                if (collectResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collectResult = unit;
                }
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : unit;
            default:
                Flow flow2 = this.upstream;
                PreferenceEditAdapter collector2 = new PreferenceEditAdapter(flowCollector, listId, 1);
                Object collectResult2 = flow2.collect(collector2, continuation);
                Unit unit2 = Unit.INSTANCE;
                if (collectResult2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collectResult2 = unit2;
                }
                return collectResult2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult2 : unit2;
        }
    }
}
