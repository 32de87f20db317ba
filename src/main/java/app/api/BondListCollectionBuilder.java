/*
 * Two-argument suspend lambda that discards the BondListCollectionDtoV2 it receives and returns a
 * new one built from the captured ArrayList, turned into a persistent list. invoke asks create for
 * a copy tied to the caller's continuation and runs its invokeSuspend with Unit; the body never
 * suspends, so the DTO is returned directly.
 */
package app.api;

import kotlin.ResultKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class BondListCollectionBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed by reference to each copy create makes; its contents are read at invokeSuspend time.
     */
    public final ArrayList items;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for any other argument type even though the value is
        // unused.
        BondListCollectionDtoV2 argument = (BondListCollectionDtoV2) obj;
        BondListCollectionBuilder continuation = (BondListCollectionBuilder) create(argument, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    public BondListCollectionBuilder(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.items = arrayList;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        BondListCollectionBuilder function = new BondListCollectionBuilder(this.items, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = this.items;
        PersistentList persistentList = ExtensionsKt.toPersistentList(arrayList);
        return new BondListCollectionDtoV2(persistentList);
    }
}
