/*
 * Saved frame of BondListsRepository.saveBondList: on resume it records the result and calls
 * saveBondList again with a null list and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import bond.model.BondList;

public final class SaveBondListContinuation extends ContinuationImpl {
    /**
     * Mutable BondList slot on the frame, separate from the null list argument used at re-entry.
     */
    public BondList entry;
    public BondListsRepository firstOwner;
    public int label;
    public Object result;
    public final BondListsRepository owner;

    public SaveBondListContinuation(final BondListsRepository bondListsRepository, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = bondListsRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveBondList(null, this);
    }
}
