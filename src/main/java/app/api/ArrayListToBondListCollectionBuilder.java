package app.api;

import com.google.android.gms.internal.measurement.w1_2;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Suspend lambda of arity two. It ignores its DTO argument and returns a new collection DTO built
 * from the captured ArrayList.
 */
public final class ArrayListToBondListCollectionBuilder extends SuspendLambda implements Function2 {
    public final ArrayList items;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        BondListCollectionDtoV2 argument = (BondListCollectionDtoV2) obj;
        // The DTO argument is not kept. A fresh instance per call carries only the captured list
        // and the caller's continuation.
        ArrayListToBondListCollectionBuilder continuation = (ArrayListToBondListCollectionBuilder) l((Continuation) obj2, argument);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    public ArrayListToBondListCollectionBuilder(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.items = arrayList;
    }

    @Override // SuspendLambda
    public final Continuation l(Continuation continuation, Object obj) {
        // The new instance holds the same ArrayList reference, not a copy.
        ArrayListToBondListCollectionBuilder function = new ArrayListToBondListCollectionBuilder(this.items, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        w1_2.o0(result);
        ArrayList arrayList = this.items;
        B7.c_2 persistentList = Y5.G.p0(arrayList);
        return new BondListCollectionDtoV2(persistentList);
    }
}
