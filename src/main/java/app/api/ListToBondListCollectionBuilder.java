package app.api;

import com.google.android.gms.internal.measurement.w1_2;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Suspend lambda of arity two. It ignores its DTO argument and returns a new collection DTO built
 * from the captured list.
 */
public final class ListToBondListCollectionBuilder extends SuspendLambda implements Function2 {
    public final List items;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        BondListCollectionDtoV2 argument = (BondListCollectionDtoV2) obj;
        // The DTO argument is dropped. Each call gets a fresh instance carrying only the captured
        // list and the caller's continuation.
        ListToBondListCollectionBuilder continuation = (ListToBondListCollectionBuilder) l((Continuation) obj2, argument);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    public ListToBondListCollectionBuilder(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override // SuspendLambda
    public final Continuation l(Continuation continuation, Object obj) {
        // The same list reference is handed on, not a copy.
        ListToBondListCollectionBuilder function = new ListToBondListCollectionBuilder(this.items, continuation);
        return function;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        w1_2.o0(result);
        List list = this.items;
        B7.c_2 persistentList = Y5.G.p0(list);
        return new BondListCollectionDtoV2(persistentList);
    }
}
