/*
 * Suspend lambda that discards the BondListCollectionDtoV2 it receives and returns a fresh one
 * with no entries. invoke gets a copy from create tied to the caller's continuation and runs its
 * body with Unit; nothing suspends, so the DTO is returned directly.
 */
package app.api;

import kotlin.ResultKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyBondListCollectionBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        BondListCollectionDtoV2 argument = (BondListCollectionDtoV2) obj;
        // The cast still requires a BondListCollectionDtoV2 even though create ignores it.
        EmptyBondListCollectionBuilder continuation = (EmptyBondListCollectionBuilder) create(argument, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    public EmptyBondListCollectionBuilder(int arity, Continuation continuation) {
        // Arity comes from the caller here, while create always passes 2, the number of invoke's
        // arguments.
        super(arity, continuation);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        EmptyBondListCollectionBuilder function = new EmptyBondListCollectionBuilder(2, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Converting EmptyList gives an empty persistent list, so the result is empty but not
        // null.
        PersistentList persistentList = ExtensionsKt.toPersistentList(emptyList);
        return new BondListCollectionDtoV2(persistentList);
    }
}
