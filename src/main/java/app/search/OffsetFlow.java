/*
 * Wraps a source Flow so that each value it yields passes through a SummaryFlowContinuation before
 * reaching the downstream collector. caseIndex, fixed at construction, picks the mode number
 * handed to that continuation. collect returns the suspension marker if the source suspended, and
 * Unit otherwise.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class OffsetFlow implements Flow {
    /**
     * Values 0 to 15 have their own branch. Any other value, including negatives, takes the
     * default branch.
     */
    public final int caseIndex;
    public final Flow source;

    public OffsetFlow(Flow flow, int selector) {
        this.caseIndex = selector;
        this.source = flow;
    }

    @Override
    public Object collect(FlowCollector flow, Continuation cont) {
        // The mode passed on is not always the selector. 0 to 3 map to themselves, then 4→8, 5→11,
        // 6→12, 7→13, 8→14, 9→15, 10→16, 11→17, 12→18, 13→19, 14→21, 15→22 and default→24. Modes 5
        // and 10 are not produced here; SuspendingFlow uses them.
        switch (caseIndex) {
            case 0: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 0), cont);
                // Any result from the source that is not the suspension marker is replaced by
                // Unit, so callers only ever see the marker or Unit.
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 1: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 1), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 2: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 2), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 3: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 3), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 4: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 8), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 5: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 11), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 6: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 12), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 7: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 13), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 8: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 14), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 9: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 15), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 10: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 16), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 11: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 17), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 12: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 18), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 13: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 19), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 14: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 21), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            case 15: {
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 22), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
            default: {
                // For example, caseIndex 16 and caseIndex -1 both pass mode 24.
                Object ok = this.source.collect(new SummaryFlowContinuation(flow, 24), cont);
                return ok == CoroutineSingletons.COROUTINE_SUSPENDED ? ok : Unit.INSTANCE;
            }
        }
    }
}
