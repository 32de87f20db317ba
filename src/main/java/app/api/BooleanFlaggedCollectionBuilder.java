/*
 * Three-argument suspend lambda that takes a ListsData and a Boolean, stores the Boolean on it
 * through setNewIssuesListInstalled and returns that same object. invoke builds a new instance
 * with arity 3 per call, fills both fields, and runs the body at once.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanFlaggedCollectionBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ListsData collection;
    public boolean enabled;

    public BooleanFlaggedCollectionBuilder(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override // Function3
    public final Object invoke(final Object collection, final Object o, final Object o2) {
        final ListsData listsData = (ListsData) collection;
        // Unboxing throws NullPointerException if the second argument is null.
        final boolean booleanValue = (Boolean) o;
        final BooleanFlaggedCollectionBuilder booleanFlaggedCollectionBuilder = new BooleanFlaggedCollectionBuilder(3, (Continuation) o2);
        booleanFlaggedCollectionBuilder.collection = listsData;
        booleanFlaggedCollectionBuilder.enabled = booleanValue;
        return booleanFlaggedCollectionBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons collectSafe = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Changes the incoming object in place rather than copying it, so the caller's reference
        // sees the new flag too.
        this.collection.setNewIssuesListInstalled(this.enabled);
        return this.collection;
    }
}
