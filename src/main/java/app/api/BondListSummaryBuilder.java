/*
 * Three-argument suspend lambda that joins a list and a Boolean with the captured
 * BondListCollectionDtoV2 into a new ListsData. Each invoke builds a fresh instance, stores the
 * two values on it and runs invokeSuspend immediately, so the captured DTO is the only state kept
 * across calls.
 */
package app.api;

import kotlin.ResultKt;
import com.seltaren.garbevo.api.seltaren.dto.BondListCollectionDtoV2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class BondListSummaryBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BondListCollectionDtoV2 dto;
    /**
     * flag and items are set by invoke on the copy before its body runs.
     */
    public boolean flag;
    public List items;

    public BondListSummaryBuilder(final BondListCollectionDtoV2 dto, final Continuation continuation) {
        super(3, continuation);
        this.dto = dto;
    }

    @Override // Function3
    public final Object invoke(final Object items, final Object o, final Object o2) {
        final Continuation continuation = (Continuation) o2;
        final List items2 = (List) items;
        // A null second argument fails here with NullPointerException on unboxing.
        final boolean flag = (Boolean) o;
        final BondListSummaryBuilder bondListSummaryBuilder = new BondListSummaryBuilder(this.dto, continuation);
        bondListSummaryBuilder.items = items2;
        bondListSummaryBuilder.flag = flag;
        return bondListSummaryBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons collectSafe = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return new ListsData(this.dto, this.items, this.flag);
    }
}
