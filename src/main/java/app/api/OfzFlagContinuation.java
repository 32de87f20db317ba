package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of the static readOfzFlag. Resuming stores the result and calls it again with
 * the owner and this object.
 */
public final class OfzFlagContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BondListsRepository owner;

    public OfzFlagContinuation(final BondListsRepository bondListsRepository, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = bondListsRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return BondListsRepository.readOfzFlag(this.owner, this);
    }
}
