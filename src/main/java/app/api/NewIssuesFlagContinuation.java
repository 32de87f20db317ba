package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of readNewIssuesFlag. Resuming stores the result and calls it again
 * on the owner with this object.
 */
public final class NewIssuesFlagContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BondListsRepository owner;

    public NewIssuesFlagContinuation(final BondListsRepository bondListsRepository, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = bondListsRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readNewIssuesFlag(this);
    }
}
