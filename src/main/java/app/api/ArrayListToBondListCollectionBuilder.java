/*
 * Suspend lambda of two arguments that ignores the BondListCollectionDtoV2 it is given and yields
 * a new one holding a persistent list of the ArrayList it captured. invoke makes a fresh instance
 * through create, bound to the caller's continuation, then runs invokeSuspend with Unit, which
 * returns the DTO without ever suspending.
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

public final class ArrayListToBondListCollectionBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same list reference is handed to every copy create makes, and it is only read when
     * invokeSuspend runs.
     */
    public final ArrayList items;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        BondListCollectionDtoV2 argument = (BondListCollectionDtoV2) obj;
        ArrayListToBondListCollectionBuilder continuation = (ArrayListToBondListCollectionBuilder) create(argument, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    public ArrayListToBondListCollectionBuilder(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.items = arrayList;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayListToBondListCollectionBuilder function = new ArrayListToBondListCollectionBuilder(this.items, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = this.items;
        // An empty list gives a DTO with an empty persistent list, never null.
        PersistentList persistentList = ExtensionsKt.toPersistentList(arrayList);
        return new BondListCollectionDtoV2(persistentList);
    }
}
