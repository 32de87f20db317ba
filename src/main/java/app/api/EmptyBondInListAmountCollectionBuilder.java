/*
 * Suspend lambda that ignores the BondInListAmountCollectionDto it is given and returns a new one
 * with an empty persistent list. invoke clones it through create and runs invokeSuspend with Unit,
 * which completes without suspending.
 */
package app.api;

import kotlin.ResultKt;
import com.seltaren.garbevo.api.seltaren.dto.BondInListAmountCollectionDto;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyBondInListAmountCollectionBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        BondInListAmountCollectionDto argument = (BondInListAmountCollectionDto) obj;
        // A first argument of another type fails the cast even though its value is never used.
        EmptyBondInListAmountCollectionBuilder continuation = (EmptyBondInListAmountCollectionBuilder) create(argument, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    public EmptyBondInListAmountCollectionBuilder(int arity, Continuation continuation) {
        // The constructor takes any arity, but copies from create always use 2 to match the
        // two-argument invoke.
        super(arity, continuation);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        EmptyBondInListAmountCollectionBuilder function = new EmptyBondInListAmountCollectionBuilder(2, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Each call builds a new DTO; the shared EmptyList only supplies zero elements.
        kotlinx.collections.immutable.PersistentList persistentList = kotlinx.collections.immutable.ExtensionsKt.toPersistentList(emptyList);
        return new BondInListAmountCollectionDto(persistentList);
    }
}
