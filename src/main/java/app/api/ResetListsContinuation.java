/*
 * Saved frame of BondListsRepository.resetListsState; resuming stores the result and re-enters
 * that method with this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetListsContinuation extends ContinuationImpl {
    /**
     * Mutable repository slot, distinct from the final owner used for re-entry.
     */
    public BondListsRepository cachedOwner;
    public int label;
    public Object result;
    public final BondListsRepository owner;

    public ResetListsContinuation(final BondListsRepository bondListsRepository, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = bondListsRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Kept here since the re-entry passes no result.
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetListsState(this);
    }
}
